/*
 * Stores dictionary entries as three parallel lists, where index i of nombres, codigos and
 * descripciones forms one entry. Each add method appends to one list only, so callers must add to
 * all three to keep them aligned.
 */
package Otros;

import java.util.ArrayList;

public class Diccionario {
    private ArrayList<String> nombres;
    private ArrayList<String> codigos;
    private ArrayList<String> descripciones;

    /**
     * Keeps the given lists themselves, not copies.
     */
    public Diccionario(ArrayList<String> n,ArrayList<String> c,ArrayList<String> d){
        nombres = n;
        codigos = c;
        descripciones = d;
    }
    public Diccionario(){
        nombres = new ArrayList<String>();
        codigos = new ArrayList<String>();
        descripciones = new ArrayList<String>();
    }

    public ArrayList<String> getNombres(){return nombres;}
    public ArrayList<String> getCodigos(){return codigos;}
    public ArrayList<String> getDescripciones(){return descripciones;}
    public void añadeNombre(String nombre){nombres.add(nombre);}
    public void añadeCodigo(String codigo){codigos.add(codigo);}
    public void añadeDescripcion(String descripcion){descripciones.add(descripcion);}
}
