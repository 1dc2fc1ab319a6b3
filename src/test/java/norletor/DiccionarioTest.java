/*
 * Checks the dictionary window opened from the interface. It covers rejecting a bad name, deleting
 * an entry by double click, and Aceptar storing the entries in FuenteDeDatos and marking the
 * dictionary as created, while Cancelar or closing the window keeps nothing. Returning to the
 * interface must keep what was already typed there.
 */
package norletor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static seldeRa.Ventanas.abreInterfaz;
import static seldeRa.Ventanas.campo;
import static seldeRa.Ventanas.clic;
import static seldeRa.Ventanas.enEdt;
import static seldeRa.Ventanas.espera;
import static seldeRa.Ventanas.hasta;
import static seldeRa.Ventanas.pulsa;

import Modelo.FuenteDeDatos;

import interfazusuario.VistaInterfaz;

import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DiccionarioTest {

    @Test
    void aceptarGuardaElDiccionarioYLaInterfazLoMuestra() throws Exception {
        VistaInterfaz interfaz = abreInterfaz();
        enEdt(() -> {
            ((JTextField) campo(interfaz, "variableRespuesta")).setText("p1");
            ((JTextField) campo(interfaz, "variableCruce1")).setText("sexo");
        });
        pulsa(interfaz, "botonAñadir");
        // Lo escrito en la interfaz sigue alli al volver del diccionario
        enEdt(() -> {
            interfaz.setElevacion("peso");
            interfaz.setNombreD("encuesta");
        });
        VistaDiccionario dic = abreDiccionario(interfaz);
        añade(dic, "se", "1", "Hombre");
        // The name se is rejected, and the name field shows Error.
        assertEquals("Error", dic.getNombre());
        // Pulsar otra vez no toma el texto de error por nombre
        pulsa(dic, "botonAñadir");
        // The second press finds Error in the name field and still adds nothing.
        assertEquals("", ((JTextArea) campo(dic, "campoDiccionario")).getText());
        // A mouse click in the name field clears the error text.
        clic(campo(dic, "campoNombre"), 20, 20, 1);
        hasta(() -> dic.getNombre().isEmpty(), 10);
        añade(dic, "sexo", "1", "Hombre");
        añade(dic, "sexo", "2", "Mujer");
        añade(dic, "zona", "1", "Norte");
        JTextArea area = campo(dic, "campoDiccionario");
        // Primera linea de la tercera entrada (dos lineas cada una)
        Rectangle2D linea = area.modelToView2D(area.getLineStartOffset(4));
        // Double-clicking near the top of that line removes the zona entry and keeps both sexo
        // entries.
        clic(area, 30, (int) linea.getY() + 3, 2);
        hasta(() -> !area.getText().contains("Norte"), 10);
        assertTrue(area.getText().contains("Mujer"));
        pulsa(dic, "botonAceptar");
        VistaInterfaz vuelta = espera(VistaInterfaz.class);
        // Only the two remaining entries reach FuenteDeDatos, in the order they were added.
        assertEquals(List.of("sexo", "sexo"), FuenteDeDatos.getDiccionario().getNombres());
        assertEquals(List.of("Hombre", "Mujer"), FuenteDeDatos.getDiccionario().getDescripciones());
        assertTrue(FuenteDeDatos.getExisteD());
        // The label reports the dictionary as created.
        assertEquals("SÍ CREADO", ((JLabel) campo(vuelta, "labelDiccionario")).getText());
        assertTrue(((JTextArea) campo(vuelta, "listaVisualizaciones")).getText().contains("VARIABLE RESPUESTA: p1"));
        assertEquals("peso", vuelta.getElevacion());
        assertEquals("encuesta", vuelta.getNombreD());
        // Al volver a abrirlo muestra lo guardado
        assertTrue(((JTextArea) campo(abreDiccionario(vuelta), "campoDiccionario")).getText().contains("Mujer"));
    }

    @Test
    void cancelarOCerrarLaVentanaDescartaLosCambios() throws Exception {
        VistaDiccionario dic = abreDiccionario(abreInterfaz());
        añade(dic, "sexo", "1", "Hombre");
        pulsa(dic, "botonCancelar");
        // Cancelar returns to the interface, and reopening the dictionary shows nothing of the
        // entry added before.
        dic = abreDiccionario(espera(VistaInterfaz.class));
        assertEquals("", ((JTextArea) campo(dic, "campoDiccionario")).getText());
        añade(dic, "sexo", "1", "Hombre");
        // dic is reassigned above, so the lambda needs this effectively final copy.
        VistaDiccionario cerrada = dic;
        // Sending WINDOW_CLOSING acts like the close button in the title bar.
        enEdt(() -> cerrada.dispatchEvent(new WindowEvent(cerrada, WindowEvent.WINDOW_CLOSING)));
        VistaInterfaz interfaz = espera(VistaInterfaz.class);
        // Closing keeps nothing either: there are no names, the dictionary is not marked as
        // existing and the label shows NO CREADO.
        assertTrue(FuenteDeDatos.getDiccionario().getNombres().isEmpty());
        assertFalse(FuenteDeDatos.getExisteD());
        assertEquals("NO CREADO", ((JLabel) campo(interfaz, "labelDiccionario")).getText());
    }

    /**
     * Presses the dictionary button and returns the window once it is showing.
     */
    private static VistaDiccionario abreDiccionario(VistaInterfaz interfaz) throws Exception {
        pulsa(interfaz, "botonDiccionario");
        return espera(VistaDiccionario.class);
    }

    /**
     * Fills the three fields on the event thread and then presses Añadir.
     */
    private static void añade(VistaDiccionario dic, String nombre, String codigo, String descripcion) {
        enEdt(() -> {
            ((JTextField) campo(dic, "campoNombre")).setText(nombre);
            ((JTextField) campo(dic, "campoCodigo")).setText(codigo);
            ((JTextField) campo(dic, "campoDescripcion")).setText(descripcion);
        });
        pulsa(dic, "botonAñadir");
    }
}
