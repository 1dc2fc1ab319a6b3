/*
 * Exercises the main interface: choosing the R, data and destination paths through file choosers,
 * the selectors that store their choice in FuenteDeDatos, adding and deleting visualizations, and
 * the error texts that Aceptar puts in each empty field. Each test starts from abreInterfaz, which
 * closes every window, empties the model and reopens the interface from the cover.
 */
package interfazusuario;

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

import Otros.Visualizacion;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seldeRa.seldeRa_2;

class InterfazTest {

    private VistaInterfaz vista;

    @BeforeEach
    void abre() throws Exception {
        vista = abreInterfaz();
    }

    @Test
    void losTresBotonesEligenLasRutas(@TempDir Path carpeta) throws Exception {
        // Pressing Aceptar with everything empty first puts the R field into its error state, so
        // the later colour check shows that choosing a path clears it.
        pulsa(vista, "botonAceptar");
        Path r = Files.createFile(carpeta.resolve("Rscript"));
        Path datos = Files.createFile(carpeta.resolve("datos.csv"));
        elige("botonR", r);
        elige("botonOrigen", datos);
        elige("botonDestino", carpeta);
        // The last choice may reach the view after its dialog has closed, so the test waits for it
        // before reading the fields.
        hasta(() -> carpeta.toString().equals(vista.getRutaDestino()), 10);
        assertEquals(r.toString(), vista.getRutaR());
        // La ruta elegida ya no se muestra en el rojo del error
        assertEquals(Color.black, ((JTextField) campo(vista, "rutaR")).getForeground());
        assertEquals(r.toString(), FuenteDeDatos.getRutaR());
        assertEquals(datos.toString(), vista.getRutaOrigen());
        assertEquals(datos.toString(), FuenteDeDatos.getrutaOrigen());
        assertEquals(carpeta.toString(), FuenteDeDatos.getrutaDestino());
    }

    private void elige(String boton, Path archivo) throws Exception {
        JButton b = campo(vista, boton);
        // This uses invokeLater, not invokeAndWait, because the click opens a modal dialog that
        // would keep the event-thread call from returning until the dialog closes.
        SwingUtilities.invokeLater(b::doClick);
        JDialog dialogo = espera(JDialog.class);
        // The chooser is the first component of the dialog's content pane.
        JFileChooser selector = (JFileChooser) dialogo.getContentPane().getComponent(0);
        // Selecting a file and approving it on the event thread acts as a user picking the file
        // and pressing the approve button.
        enEdt(() -> {
            selector.setSelectedFile(archivo.toFile());
            selector.approveSelection();
        });
        hasta(() -> !dialogo.isShowing(), 10);
    }

    @Test
    void losSelectoresGuardanSuEleccionYLosSectoresDeshabilitanElCruce2() {
        JComboBox<String> separador = campo(vista, "boxSeparador");
        JComboBox<String> formato = campo(vista, "boxFormato");
        JComboBox<String> tipo = campo(vista, "boxVisualizacion");
        JComboBox<String> medida = campo(vista, "boxMedida");
        JTextField cruce2 = campo(vista, "variableCruce2");
        enEdt(() -> {
            separador.setSelectedItem("tabulador");
            formato.setSelectedItem("HTML");
            tipo.setSelectedItem("Grafico de sectores");
        });
        // These asserts follow the enEdt call directly, so the selectors' listeners must update
        // FuenteDeDatos while they handle the selection.
        assertEquals("tabulador", FuenteDeDatos.getSeparador());
        assertEquals("HTML", FuenteDeDatos.getformatoDestino());
        // With Grafico de sectores, the second cross field is disabled and emptied, and the
        // measure selector offers three items.
        assertFalse(cruce2.isEnabled());
        assertEquals("", cruce2.getText());
        assertEquals(3, medida.getItemCount());
        enEdt(() -> tipo.setSelectedItem("Tabla"));
        assertTrue(cruce2.isEnabled());
    }

    @Test
    void añadirCompruebaLasVariablesYListaLaVisualizacion() throws Exception {
        pulsa(vista, "botonAñadir");
        // Pulsar otra vez no toma los textos de error por variables
        pulsa(vista, "botonAñadir");
        // Empty fields get these error texts instead of a visualization, and the model stays empty
        // after both presses.
        assertEquals("Falta la variable respuesta", vista.getVrespuesta());
        assertEquals("Falta la variable de cruce", vista.getVcruce1());
        assertTrue(seldeRa_2.getModelo().getVisualizaciones().isEmpty());
        // A real mouse click on each field clears its error text, so the test waits for both
        // fields to become empty.
        clic(campo(vista, "variableRespuesta"), 20, 20, 1);
        clic(campo(vista, "variableCruce1"), 20, 20, 1);
        hasta(() -> vista.getVrespuesta().isEmpty() && vista.getVcruce1().isEmpty(), 10);
        añade("p1");
        Visualizacion v = seldeRa_2.getModelo().getVisualizaciones().get(0);
        // Without touching the type selector, a visualization is a bar chart, and the unset second
        // cross is stored as -.
        assertEquals("Grafico de barras", v.getTipo());
        assertEquals("p1", v.getvrespuesta());
        assertEquals("sexo", v.getvCruceUno());
        assertEquals("-", v.getvCruceDos());
        assertTrue(((JTextArea) campo(vista, "listaVisualizaciones")).getText().contains("VARIABLE RESPUESTA: p1"));
    }

    private void añade(String respuesta) {
        enEdt(() -> {
            ((JTextField) campo(vista, "variableRespuesta")).setText(respuesta);
            ((JTextField) campo(vista, "variableCruce1")).setText("sexo");
        });
        pulsa(vista, "botonAñadir");
    }

    @Test
    void dobleClicEliminaLaVisualizacionBajoElPuntero() throws Exception {
        añade("r1");
        añade("r2");
        añade("r3");
        JTextArea lista = campo(vista, "listaVisualizaciones");
        // Primera linea de la tercera visualizacion (seis lineas cada una)
        Rectangle2D linea = lista.modelToView2D(lista.getLineStartOffset(12));
        // Thirty pixels in and three below the top of that line puts the double click on the third
        // entry's first line.
        clic(lista, 30, (int) linea.getY() + 3, 2);
        hasta(() -> seldeRa_2.getModelo().getVisualizaciones().size() == 2, 10);
        List<String> quedan = new ArrayList<>();
        for (Visualizacion v : seldeRa_2.getModelo().getVisualizaciones()) {
            quedan.add(v.getvrespuesta());
        }
        assertEquals(List.of("r1", "r2"), quedan);
        assertFalse(lista.getText().contains("r3"));
    }

    @Test
    void aceptarSinDatosMarcaCadaHueco() throws Exception {
        Path principal = Path.of("temporales", "principal.txt");
        // Deleting the file first lets the final check show that Aceptar wrote nothing.
        Files.deleteIfExists(principal);
        enEdt(() -> vista.setNombreD("encuesta"));
        // El aviso del factor de elevacion ocupa el campo del nombre, que no se pierde ni se toma por nombre
        pulsa(vista, "botonAceptar");
        pulsa(vista, "botonAceptar");
        assertEquals("Introduce factor de elevacion", vista.getNombreD());
        assertEquals("Introduce alguna visualizacion", ((JTextArea) campo(vista, "listaVisualizaciones")).getText());
        assertEquals("Introduce ruta origen", vista.getRutaOrigen());
        assertEquals("Introduce la ruta de R", vista.getRutaR());
        assertEquals("encuesta", FuenteDeDatos.getNombreD());
        // Clicking the name label clears the error text from the field.
        clic(campo(vista, "labelNombreD"), 20, 20, 1);
        hasta(() -> vista.getNombreD().isEmpty(), 10);
        // Con todo salvo el archivo de datos, su texto de error no pasa por una ruta
        FuenteDeDatos.setRutaR("/usr/bin/Rscript");
        enEdt(() -> {
            vista.setRutaR("/usr/bin/Rscript");
            vista.setElevacion("1");
        });
        añade("p1");
        // Adding a visualization returns the list from its error colour to black.
        assertEquals(Color.black, ((JTextArea) campo(vista, "listaVisualizaciones")).getForeground());
        pulsa(vista, "botonAceptar");
        assertEquals("Introduce ruta origen", vista.getRutaOrigen());
        // Since the data path is still missing, principal.txt is not written.
        assertFalse(Files.exists(principal));
    }
}
