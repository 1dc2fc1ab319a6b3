package Main;

import seldeRa.seldeRa_2;

public class Main_2 {
    private static seldeRa_2 seldeRa_3;
    public static void main(String[] args) {

         seldeRa_3 = new seldeRa_2();
         seldeRa_3.start();
    }
}
