package seldeRa;

import Modelo.FuenteDeDatos;

import cyroRia.VistaPortada;

import interfazusuario.VistaInterfaz;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Ayudas de las pruebas para manejar las ventanas del programa como lo haria un usuario.
 */
public final class Ventanas {

    private Ventanas() {
    }

    /** Espera a que la condicion se cumpla, como mucho los segundos dados. */
    public static void hasta(BooleanSupplier condicion, int segundos) throws InterruptedException {
        // Polls every 50 ms. A condition already true returns at once; a timeout fails the test
        // with an AssertionError.
        for (long fin = System.currentTimeMillis() + segundos * 1000L; !condicion.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("La condicion no se cumple en " + segundos + " s");
            }
        }
        // An empty task on the event thread waits until events queued before it have run.
        enEdt(() -> { });
    }

    /** Devuelve la ventana visible de la clase dada, esperandola si hace falta. */
    public static <T extends Window> T espera(Class<T> clase) throws InterruptedException {
        hasta(() -> visible(clase), 20);
        return ventana(clase);
    }

    /** Indica si hay alguna ventana visible de la clase dada. */
    public static boolean visible(Class<? extends Window> clase) {
        return ventana(clase) != null;
    }

    /**
     * If several windows of the class are showing, the last one listed is returned. Returns null
     * if none is showing.
     */
    private static <T extends Window> T ventana(Class<T> clase) {
        T encontrada = null;
        for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isShowing()) {
                encontrada = clase.cast(w);
            }
        }
        return encontrada;
    }

    /** Componente privado de una vista, por el nombre de su atributo. */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object vista, String nombre) {
        try {
            // getDeclaredField finds only fields declared in the view's own class, not inherited
            // ones.
            Field f = vista.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            return (T) f.get(vista);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Ejecuta la accion en el hilo de eventos y espera a que termine. */
    public static void enEdt(Runnable accion) {
        try {
            // invokeAndWait cannot be called from the event thread itself. Its checked exceptions
            // become test failures.
            SwingUtilities.invokeAndWait(accion);
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }
    }

    /** Pulsa el boton de la vista con el nombre dado. */
    public static void pulsa(Object vista, String boton) {
        AbstractButton b = campo(vista, boton);
        enEdt(b::doClick);
    }

    /** Hace clic con el raton (veces seguidas) en el punto (x, y) del componente. */
    public static void clic(Component componente, int x, int y, int veces) throws Exception {
        // Uses screen coordinates, so the component must be showing and a real display is needed
        // for Robot.
        Point p = componente.getLocationOnScreen();
        Robot robot = new Robot();
        robot.mouseMove(p.x + x, p.y + y);
        // Clicks in quick succession, so veces = 2 counts as a double click.
        for (int i = 0; i < veces; i++) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        // Waits until the clicks have been processed before returning.
        robot.waitForIdle();
    }

    /** Vacia el modelo, cierra las ventanas y abre la interfaz principal desde la portada. */
    public static VistaInterfaz abreInterfaz() throws InterruptedException {
        // All windows are disposed so that espera cannot find one left over from an earlier test.
        enEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        new FuenteDeDatos();
        // Removes index 0 until the list is empty, since the shared model outlives each test.
        while (!seldeRa_2.getModelo().getVisualizaciones().isEmpty()) {
            seldeRa_2.getModelo().eliminaVisualizaciones(0);
        }
        seldeRa_2.start();
        espera(VistaPortada.class);
        // The interface is opened directly once the portada shows, without a click.
        enEdt(seldeRa_2::interfaz);
        return espera(VistaInterfaz.class);
    }
}
