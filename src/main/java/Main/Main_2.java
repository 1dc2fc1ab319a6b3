/*
 * Entry point: creates a seldeRa_2, stores it statically and starts it.
 */
package Main;

import seldeRa.seldeRa_2;

public class Main_2 {
    private static seldeRa_2 maquinaEstados;
    public static void main(String[] args) {

         maquinaEstados = new seldeRa_2();
         maquinaEstados.start();
    }
}
