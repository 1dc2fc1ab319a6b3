/*
 * Holds five strings, tipo, medida, vrespuesta, vCruceUno and vCruceDos, assigned in the
 * constructor and read back through getters; FuenteDeDatos keeps a list of these objects.
 */
package Otros;

public class Visualizacion{

    String tipo;
    String medida;
    String vrespuesta;
    String vCruceUno;
    String vCruceDos;



    public Visualizacion(String tipo,String medida,String vrespuesta,String vCruceUno,String vCruceDos){

        this.tipo = tipo;
        this.medida=medida;
        this.vrespuesta=vrespuesta;
        this.vCruceUno=vCruceUno;
        this.vCruceDos=vCruceDos;

    }

    public String getTipo(){return tipo;}
    public String getMedida(){return medida;}
    public String getvrespuesta(){return vrespuesta;}
    public String getvCruceUno(){return vCruceUno;}
    public String getvCruceDos(){return vCruceDos;}

}
