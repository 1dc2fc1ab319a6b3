/*
 * Drives the full report flow through the interface. It sets the model's static state directly,
 * reopens the interface so that it picks that state up, presses Aceptar and waits for R to write
 * the HTML report. It then presses Aceptar again to reach the overwrite warning, first cancelling
 * and then replacing.
 */
package interfazusuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static seldeRa.Ventanas.abreInterfaz;
import static seldeRa.Ventanas.enEdt;
import static seldeRa.Ventanas.espera;
import static seldeRa.Ventanas.hasta;
import static seldeRa.Ventanas.pulsa;
import static seldeRa.Ventanas.visible;

import Modelo.FuenteDeDatos;

import Otros.Diccionario;
import Otros.Visualizacion;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seldeRa.seldeRa_2;

class InformeTest {

    @Test
    void aceptarGeneraElInformeYSiYaExisteAvisa(@TempDir Path carpeta) throws Exception {
        Path datos = carpeta.resolve("datos.csv");
        Files.writeString(datos, "sexo;p1;peso\n1;1;2\n1;2;1\n2;1;1\n2;1;3\n2;2;1\n");
        abreInterfaz();
        // El estado que dejan los selectores, el diccionario y AÑADIR; la interfaz lo recupera al abrirse
        FuenteDeDatos.setRutaR("/usr/bin/Rscript");
        FuenteDeDatos.setrutaOrigen(datos.toString());
        FuenteDeDatos.setrutaDestino(carpeta.toString());
        FuenteDeDatos.setformatoDestino("HTML");
        FuenteDeDatos.setNombreD("encuesta");
        Diccionario dic = new Diccionario();
        dic.añadeNombre("sexo");
        dic.añadeCodigo("1");
        dic.añadeDescripcion("Hombre");
        FuenteDeDatos.setDiccionario(dic);
        // After Aceptar, temporales/diccionario.txt is expected to hold the header and this single
        // entry.
        FuenteDeDatos.setExisteDTrue();
        seldeRa_2.getModelo().añadeVisualizaciones(new Visualizacion("Tabla", "Total", "p1", "sexo", "-"));
        enEdt(seldeRa_2::interfaz);
        VistaInterfaz vista = espera(VistaInterfaz.class);
        enEdt(() -> vista.setElevacion("peso"));

        pulsa(vista, "botonAceptar");
        espera(VistaGenerando.class);
        assertFalse(vista.isShowing());
        // This path is relative to the test JVM's working directory.
        assertEquals("nombre_variable;codigo;descripcion\nsexo;1;Hombre\n",
                Files.readString(Path.of("temporales", "diccionario.txt")));
        Path informe = carpeta.resolve("encuesta.html");
        // A bound of 0 accepts any modification time, so only the closing tag decides here.
        String html = esperaInforme(informe, 0);
        // Total ponderado por la variable peso: 2 y 1 en el grupo 1, 1+3 y 1 en el grupo 2
        assertTrue(html.contains("<tr><th>p1</th><th>Hombre</th><th>2</th></tr>"), html);
        assertTrue(html.contains("<tr><td>1</td><td>2</td><td>4</td></tr>"), html);
        assertTrue(html.contains("<tr><td>2</td><td>1</td><td>1</td></tr>"), html);

        // Pasados 25 s vuelve la interfaz; el informe ya existe
        hasta(() -> vista.isShowing() && !visible(VistaGenerando.class), 40);
        // This time is recorded to show that the cancelled attempt leaves the file untouched and
        // that the replacement rewrites it.
        long antes = Files.getLastModifiedTime(informe).toMillis();
        pulsa(vista, "botonAceptar");
        pulsa(espera(VistaWarning.class), "botonCancelar");
        hasta(() -> vista.isShowing() && !visible(VistaWarning.class), 10);
        assertFalse(visible(VistaGenerando.class));
        assertEquals(antes, Files.getLastModifiedTime(informe).toMillis());

        pulsa(vista, "botonAceptar");
        pulsa(espera(VistaWarning.class), "botonReemplazar");
        espera(VistaGenerando.class);
        // Passing the earlier time means only a newer write satisfies the wait.
        esperaInforme(informe, antes);
    }

    /** Espera el informe completo, mas nuevo que la fecha dada, y devuelve su texto. */
    private static String esperaInforme(Path informe, long antes) throws Exception {
        // Polls for up to 60 s. An IOException while the file is missing or still being written
        // counts as not ready, and requiring </html> keeps a half-written file from being
        // returned.
        hasta(() -> {
            try {
                return Files.getLastModifiedTime(informe).toMillis() > antes
                        && Files.readString(informe).contains("</html>");
            } catch (java.io.IOException ex) {
                return false;
            }
        }, 60);
        return Files.readString(informe);
    }
}
