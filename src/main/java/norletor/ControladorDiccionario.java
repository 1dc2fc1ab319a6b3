package norletor;

import Modelo.FuenteDeDatos;

import Otros.Diccionario;

import java.util.ArrayList;

import seldeRa.seldeRa_2;

 public class ControladorDiccionario {
    private VistaDiccionario mivista;
    //Se copia el diccionario de FuenteDeDatos al actualizar.
    private static Diccionario dic = new Diccionario(new ArrayList<String>(),new ArrayList<String>(),new ArrayList<String>());

    /**
     * Constructor de la clase ControladorDiccionario.
     * @param mivista parametro para modificar los atributos de la vista.
     */
    public ControladorDiccionario(VistaDiccionario mivista){
        this.mivista = mivista;
    }
    /**
     * procesa los cambios cuando se cancela la creación del diccionario.
     */
    public static void procesaCancelar(){
        // Only the working copy is emptied. The dictionary already stored in FuenteDeDatos stays
        // as it was.
        dic = new Diccionario(new ArrayList<String>(),new ArrayList<String>(),new ArrayList<String>());
        seldeRa_2.interfaz();
    }
    /**
     * Procesa el evento cuando se añade un registro en el diccionario. Clase para obtener los datos de la interfaz y procesarlos mediante
     * condicionales para añadirlos en en ArrayList diccionario y visualizarlo en la vista.
     */
    public void procesaAñadir(){

        boolean error = false;
        String nombre = mivista.getNombre();
        String codigo = mivista.getCodigo();
        String descripcion = mivista.getDescripcion();

        // Only the first failing field is marked, checked in the order name, code, description.
        // "Error" is rejected because it is the text the view writes into a field after a failed
        // check. Names and descriptions need at least 3 characters, so "ab" fails.
        if(nombre.length()<3 || nombre.equals("Error")){
            mivista.errorNombre();
            error = true;
        }else if(codigo.equals("") || codigo.equals(" ") || codigo.equals("Error")){
            mivista.errorCodigo();
            error = true;
        }else if(descripcion.length()<3 || descripcion.equals("Error")){
            mivista.errorDescripcion();
            error = true;
        }

        // All three values are added together so the lists keep the same length and indices. The
        // name field is not cleared afterwards.
        if(!error){
            dic.getNombres().add(nombre);
            dic.getCodigos().add(codigo);
            dic.getDescripciones().add(descripcion);
            mivista.nuevoRegistro();
            mivista.actualizaDiccionario(dic.getNombres(),dic.getCodigos(),dic.getDescripciones());
        }
    }
/**
    *Procesa el evento cuando se hace click en la casilla nombre.
*/
    public void limpiaNombre(){
        mivista.limpiaNombre();
    }
    /**
    *Procesa el evento cuando se hace click en la casilla codigo.
    */
    public void limpiaCodigo(){
        String codigo = mivista.getCodigo();
        // Clears the field only when it holds nothing, a single space or "Error". A code the user
        // has typed survives a click.
        if(codigo.equals("") || codigo.equals(" ")|| codigo.equals("Error")) {
            mivista.limpiaCodigo();
        }
    }

    /**
      *Procesa el evento cuando se hace click en la casilla descripcion.
    */
    public void limpiaDescripcion(){
        String descripcion = mivista.getDescripcion();
        if(descripcion.length()<3 || descripcion.equals("Error")) {
            mivista.limpiaDescripcion();
        }
    }

   /**
         Procesa el evento cuando se pulsa el boton aceptar de la vista del diccionario.
         Realiza las comprobaciones necesarias,rellena el diccionario de la FuenteDeDatos
         y despues pasa a la siguiente interfaz.
   */
    public void procesaAceptar(){
        // With no records, a fresh empty dictionary is stored and the flag is turned off.
        // Otherwise the working copy itself is handed over and the flag is turned on.
        if(!dic.getNombres().isEmpty()){

            FuenteDeDatos.setDiccionario(dic);
            FuenteDeDatos.setExisteDTrue();
            seldeRa_2.interfaz();
        }else{
            FuenteDeDatos.setDiccionario(new Diccionario());
            FuenteDeDatos.setExisteDFalse();

            seldeRa_2.interfaz();
        }

    }

    /**
         Copia el diccionario de FuenteDeDatos y lo muestra en la vista.
   */
    public void actualizar(){
        ArrayList<String> nombres = FuenteDeDatos.getDiccionario().getNombres();
        ArrayList<String> codigos = FuenteDeDatos.getDiccionario().getCodigos();
        ArrayList<String> descripciones = FuenteDeDatos.getDiccionario().getDescripciones();

        // Builds a new copy, so edits made here do not reach FuenteDeDatos until Aceptar. Assumes
        // codigos and descripciones are at least as long as nombres.
        dic = new Diccionario();
        for(int i=0;i<nombres.size();i++){
            dic.añadeNombre(nombres.get(i));
            dic.añadeCodigo(codigos.get(i));
            dic.añadeDescripcion(descripciones.get(i));
        }
        mivista.actualizaDiccionario(dic.getNombres(),dic.getCodigos(),dic.getDescripciones());
    }

    /**
         * Elimina un registro del diccionario en funcion de la poscion Y donde se haga doble click.
   */
    public void eliminaPorPos(int x,int y){
        int indice = obtenerIndice(y);
        // An index at or past the end, such as a click on the empty line after the last record,
        // removes nothing.
        if(!dic.getNombres().isEmpty() && dic.getNombres().size()>indice){
            dic.getNombres().remove(indice);
            dic.getCodigos().remove(indice);
            dic.getDescripciones().remove(indice);
            mivista.actualizaDiccionario(dic.getNombres(),dic.getCodigos(),dic.getDescripciones());
        }
    }
    /**
    *Obtiene el indice del array cuyo valor se corresponde con la posicion "y" donde se ha pulsado el raton.
    */
    public int obtenerIndice(int y){
        //Cada registro ocupa dos lineas en el area de texto.
        return mivista.lineaEn(y) / 2;

  }
}
