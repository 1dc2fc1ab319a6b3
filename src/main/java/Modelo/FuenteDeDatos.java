/*
 * Holds the settings shared between screens: the source and destination paths, the separator, the
 * output format, the dictionary and its flag, and three further strings. Every field except the
 * visualization list is static, so all instances and static accessors see the same values. Each
 * call to the constructor resets those values to the defaults, discarding anything set before. The
 * visualization list belongs to each instance and changes only through the add and remove methods.
 */
package Modelo;

import Otros.Diccionario;
import Otros.Visualizacion;

import java.util.ArrayList;

public class FuenteDeDatos {

    private static String rutaOrigen;
    private static String separador;
    private static String formatoDestino;
    private static String rutaDestino;
    private ArrayList<Visualizacion> visualizaciones;
    private static Diccionario diccionario;
    private static boolean existeDiccionario;
    private static String rutaR;
    private static String factorE;
    private static String nombreD;


    public FuenteDeDatos(){
        // Stays null until setrutaOrigen is called, so getrutaOrigen can return null.
        rutaOrigen = null;
        separador = "punto y coma";
        formatoDestino = "Excel";
        rutaDestino = ".";
        visualizaciones = new ArrayList<Visualizacion>();
        diccionario = new Diccionario();
        existeDiccionario=false;
        rutaR = null;
        factorE = null;
        nombreD = "informe";

    }
    public static String getSeparador( ) {  return separador; }
    public static String getrutaOrigen() {  return rutaOrigen; }
    public static String getformatoDestino( ) { return formatoDestino ; }
    public static String getrutaDestino( ) { return rutaDestino ;  }
    /**
     * Returns a shallow copy: changing the returned list leaves the stored one alone, but the
     * Visualizacion objects inside are shared.
     */
    public ArrayList<Visualizacion> getVisualizaciones(){  return (ArrayList<Visualizacion>) this.visualizaciones.clone(); }
    /**
     * Returns the live Diccionario; ControladorDiccionario.actualizar copies its entries instead
     * of editing them in place.
     */
    public static Diccionario getDiccionario(){return diccionario;}
    public static boolean getExisteD(){return existeDiccionario;}
    public static void setSeparador(String separador){ FuenteDeDatos.separador = separador;}
    public static void setExisteDTrue(){existeDiccionario = true;}
    public static void setExisteDFalse(){existeDiccionario = false;}
    public static void setrutaOrigen(String rutaOrigen){ FuenteDeDatos.rutaOrigen = rutaOrigen; }
    public static void setformatoDestino(String formatoDestino) { FuenteDeDatos.formatoDestino = formatoDestino; }
    public static void setrutaDestino(String rutaDestino) { FuenteDeDatos.rutaDestino = rutaDestino; }
    public void añadeVisualizaciones(Visualizacion vis){ this.visualizaciones.add(vis); }
    public void eliminaVisualizaciones(int i){ this.visualizaciones.remove(i); }
    public static void setDiccionario(Diccionario dic){FuenteDeDatos.diccionario = dic;}
    public static void setRutaR(String rutaR){FuenteDeDatos.rutaR = rutaR;}
    public static String getRutaR(){return rutaR;}
    public static void setElevacion(String e){FuenteDeDatos.factorE = e;}
    public static String getElevacion(){return factorE;}
    public static void setNombreD(String nD){FuenteDeDatos.nombreD = nD;}
    public static String getNombreD(){return nombreD;}

}
