package cyroRia;

import Otros.Imagen;

import seldeRa.seldeRa_2;

public class ControladorPortada {

    private VistaPortada mivista;

    public ControladorPortada(VistaPortada mivista){

        this.mivista = mivista;
    }

    public void devuelveImagen(){

        Imagen Imagen1 = new Imagen();

        mivista.añadeImagen(Imagen1);
    }

    public void comenzar(){

        seldeRa_2.interfaz();
        
    }

}
