/*
 * Controller for the cover view: places a new Imagen in it and, on comenzar, calls
 * seldeRa_2.interfaz.
 */
package cyroRia;

import Otros.Imagen;

import seldeRa.seldeRa_2;

public class ControladorPortada {

    private VistaPortada mivista;

    public ControladorPortada(VistaPortada mivista){

        this.mivista = mivista;
    }

    public void devuelveImagen(){

        mivista.añadeImagen(new Imagen());
    }

    public void comenzar(){

        seldeRa_2.interfaz();
        
    }

}
