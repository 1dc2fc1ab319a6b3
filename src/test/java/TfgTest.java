/*
 * Runs the R script tfg.r the way the program does: each test writes a small comma-separated data
 * file, temporales/principal.txt and temporales/diccionario.txt, starts Rscript in that folder and
 * reads the report it writes. HTML tables are matched against rows worked out by hand from the
 * five data rows, and the binary formats are checked by their file signatures and, for the
 * spreadsheet, by the zip entries inside it.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reglas de tfg.r: se ejecuta como lo hace el programa, en una carpeta con su temporales/.
 */
class TfgTest {

    /**
     * JUnit gives each test method a new instance, so this folder and salida start fresh in every
     * test.
     */
    @TempDir
    Path carpeta;

    /** Codigo con el que se espera que termine Rscript. */
    private int salida = 0;

    /**
     * Writes the inputs, runs Rscript, asserts that it exits with salida and returns the report
     * path. The extension is the lowercased format with the spreadsheet, document, slides and
     * image names turned into xlsx, docx, pptx and png, so HTML gives informe.html.
     */
    private Path informe(String formato, String elevacion, String diccionario, String... visualizaciones)
            throws Exception {
        Files.createDirectories(carpeta.resolve("temporales"));
        // Sexo 1 has p1 values 1 and 2 with weights 2 and 1. Sexo 2 has p1 values 1, 1 and 2 with
        // weights 1, 3 and 1.
        Path datos = Files.writeString(carpeta.resolve("datos.csv"),
                "sexo,zona,p1,edad,peso\n1,1,1,30,2\n1,2,2,40,1\n2,1,1,50,1\n2,2,1,20,3\n2,1,2,60,1\n");
        // The second line passes, in order, the data path, the separator name that matches the
        // commas above, the format, the elevation factor, the output name and the output folder.
        StringBuilder principal = new StringBuilder("1;2;3;4;5;6\n" + datos + ";coma;" + formato + ";" + elevacion
                + ";informe;" + carpeta + "\n");
        for (String v : visualizaciones) {
            principal.append(v).append(";nada\n");
        }
        Files.writeString(carpeta.resolve("temporales/principal.txt"), principal);
        Files.writeString(carpeta.resolve("temporales/diccionario.txt"),
                "nombre_variable;codigo;descripcion\n" + diccionario);
        // The script path is resolved against the test JVM's working directory, while R runs
        // inside carpeta so that it finds temporales there. inheritIO shows R's output in the test
        // log.
        Process r = new ProcessBuilder("/usr/bin/Rscript", "-e",
                "source('" + Path.of("tfg.r").toAbsolutePath() + "')").directory(carpeta.toFile()).inheritIO().start();
        assertEquals(salida, r.waitFor());
        return carpeta.resolve("informe." + formato.toLowerCase().replace("excel", "xlsx")
                .replace("word", "docx").replace("powerpoint", "pptx").replace("imagen", "png"));
    }

    private String html(String elevacion, String diccionario, String... visualizaciones) throws Exception {
        return Files.readString(informe("HTML", elevacion, diccionario, visualizaciones));
    }

    @Test
    void unNumeroComoFactorPesaATodosYElDiccionarioEtiquetaSusCodigos() throws Exception {
        String html = html("1.5", "p1;1;Sí\nsexo;2;Mujer\n", "Tabla;Total;p1;sexo;-");
        assertTrue(html.contains("<tr><th>p1</th><th>1</th><th>Mujer</th></tr>"), html);
        // With a constant factor of 1.5, each sexo 1 row counts 1.5. Sexo 2 has two rows with p1 =
        // 1, giving 3. Code 2 of sexo is shown as Mujer and code 1 of p1 as Sí.
        assertTrue(html.contains("<tr><td>Sí</td><td>1.5</td><td>3</td></tr>"), html);
        assertTrue(html.contains("<tr><td>2</td><td>1.5</td><td>1.5</td></tr>"), html);
        // Un factor que no es numero ni variable del archivo no da un informe de ceros
        Files.delete(carpeta.resolve("informe.html"));
        // Rscript must now exit with status 1. The delete above makes the missing-file check
        // depend on this run alone.
        salida = 1;
        informe("HTML", "pso", "", "Tabla;Total;p1;sexo;-");
        assertFalse(Files.exists(carpeta.resolve("informe.html")));
    }

    @Test
    void porcentajeYMediaPonderadosPorGrupo() throws Exception {
        String html = html("peso", "", "Tabla;Porcentaje;p1;sexo;-", "Tabla;Media;edad;sexo;-");
        // Porcentaje: 2 de 3 y 4 de 5; Media: (30*2+40)/3 y (50+20*3+60)/5
        assertTrue(html.contains("<tr><td>1</td><td>66.67</td><td>80</td></tr>"), html);
        assertTrue(html.contains("<tr><td>2</td><td>33.33</td><td>20</td></tr>"), html);
        assertTrue(html.contains("<tr><td>Media</td><td>33.33</td><td>34</td></tr>"), html);
    }

    @Test
    void elCruce2CombinaLosGrupos() throws Exception {
        String html = html("peso", "", "Tabla;Total;p1;sexo;zona");
        assertTrue(html.contains("<tr><th>p1</th><th>1 - 1</th><th>1 - 2</th><th>2 - 1</th><th>2 - 2</th></tr>"), html);
        // The groups are every sexo - zona pair. A pair with no row for that answer shows 0, as p1
        // = 1 does in group 1 - 2.
        assertTrue(html.contains("<tr><td>1</td><td>2</td><td>0</td><td>1</td><td>3</td></tr>"), html);
        assertTrue(html.contains("<tr><td>2</td><td>0</td><td>1</td><td>1</td><td>0</td></tr>"), html);
    }

    @Test
    void cadaFormatoEscribeSuArchivoConCadaTipo() throws Exception {
        String[] tipos = { "Tabla;Total;p1;sexo;-", "Grafico de barras;Porcentaje;p1;sexo;zona",
            "Grafico de sectores;Total;p1;sexo;-", "Grafico de sectores;Media;edad;sexo;-",
            "Grafico de líneas;Media;edad;zona;-" };
        // docx and pptx are zip archives, so they begin with the zip local header PK 3 4. The
        // image begins with the PNG signature.
        for (String formato : new String[] { "Word", "PowerPoint", "Imagen" }) {
            byte[] inicio = Arrays.copyOf(Files.readAllBytes(informe(formato, "peso", "", tipos)), 4);
            assertArrayEquals(formato.equals("Imagen") ? new byte[] { (byte) 0x89, 'P', 'N', 'G' }
                    : new byte[] { 'P', 'K', 3, 4 }, inicio, formato);
        }
        try (ZipFile excel = new ZipFile(informe("Excel", "peso", "", tipos).toFile())) {
            // There is one worksheet per visualization and one picture per chart, and the table
            // adds no picture. sheet1 holds the table, whose weighted count for p1 = 1 in sexo 2
            // is 1 + 3 = 4.
            assertEquals(5, excel.stream().filter(e -> e.getName().matches("xl/worksheets/sheet\\d+.xml")).count());
            assertEquals(4, excel.stream().filter(e -> e.getName().startsWith("xl/media/")).count());
            try (InputStream hoja = excel.getInputStream(excel.getEntry("xl/worksheets/sheet1.xml"))) {
                assertTrue(new String(hoja.readAllBytes()).contains("<v>4</v>"));
            }
        }
        String html = html("peso", "", tipos);
        // The charts are the second to fifth visualizations, so the HTML links informe_2.png to
        // informe_5.png and each of those files must be non-empty.
        for (int i = 2; i <= 5; i++) {
            assertTrue(html.contains("<img src=\"informe_" + i + ".png\">"), html);
            assertTrue(Files.size(carpeta.resolve("informe_" + i + ".png")) > 0);
        }
    }
}
