/*
 * Starts the program from its entry point and checks the cover window and its picture. It then
 * checks that one click on the cover replaces it with the main interface, whose selectors list
 * their options in a fixed order.
 */
package cyroRia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static seldeRa.Ventanas.campo;
import static seldeRa.Ventanas.clic;
import static seldeRa.Ventanas.espera;

import Main.Main_2;

import Otros.Imagen;

import interfazusuario.VistaInterfaz;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The tests run in order because the second uses the cover window that the first opened.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PortadaTest {

    @Test
    @Order(1)
    void arrancaConLaPortadaYSuImagen() throws Exception {
        Main_2.main(new String[0]);
        VistaPortada portada = espera(VistaPortada.class);
        assertEquals("Tratamiento de encuestas", portada.getTitle());
        // The picture is the first child of the cover's private jPanel3, reached by reflection.
        Imagen imagen = (Imagen) ((JPanel) campo(portada, "jPanel3")).getComponent(0);
        assertTrue(imagen.isShowing());
        // Imagen's constructor sets its own bounds to 400x345, and this checks that they survive
        // layout.
        assertEquals(new Dimension(400, 345), imagen.getSize());
    }

    @Test
    @Order(2)
    void unClicEnLaPortadaAbreLaInterfazConLosParametros() throws Exception {
        VistaPortada portada = espera(VistaPortada.class);
        clic(portada, 200, 150, 1);
        VistaInterfaz interfaz = espera(VistaInterfaz.class);
        assertFalse(portada.isShowing());
        assertEquals(List.of("Excel", "Word", "Imagen", "PowerPoint", "HTML"), opciones(campo(interfaz, "boxFormato")));
        assertEquals(List.of("punto y coma", "tabulador", "coma", "espacio"), opciones(campo(interfaz, "boxSeparador")));
        assertEquals(List.of("Grafico de barras", "Grafico de sectores", "Grafico de líneas", "Tabla"),
                opciones(campo(interfaz, "boxVisualizacion")));
    }

    /**
     * Copies the items in selector order, so the list comparisons also check the order.
     */
    private static List<String> opciones(JComboBox<String> selector) {
        List<String> lista = new ArrayList<>();
        for (int i = 0; i < selector.getItemCount(); i++) {
            lista.add(selector.getItemAt(i));
        }
        return lista;
    }
}
