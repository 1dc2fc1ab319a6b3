/*
 * Switches the application between its Swing windows by keeping one main window in a shared static
 * field and replacing it through static calls. Each switch hides and disposes the current window,
 * then builds and shows the next one on the event dispatch thread. The warning and progress
 * windows open over a hidden main window, which is shown again when they close. start must run
 * first, because every other switch reads currentState directly.
 */
package seldeRa;

import Modelo.FuenteDeDatos;

import cyroRia.VistaPortada;

import norletor.VistaDiccionario;

import interfazusuario.VistaGenerando;
import interfazusuario.VistaInterfaz;
import interfazusuario.VistaWarning;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.Timer;

public class seldeRa_2 {

    
    /**
     * One model instance, created when the class loads and handed to every view through getModelo.
     */
    private static FuenteDeDatos mimodelo = new FuenteDeDatos();
    
    /**
     * Reassigned only inside queued runnables, so a switch made before the runnable executes still
     * sees the old window.
     */
    private static JFrame currentState;
    private static JFrame war;
    private static JFrame gen; 
    
    public static void start() {
    
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                currentState = new VistaPortada();
                currentState.setVisible(true);
            }});
    }
    
    public static void diccionario(){
    
        currentState.setVisible(false);
        currentState.dispose();
    
        EventQueue.invokeLater(new Runnable() {
        @Override
        public void run() {
            currentState = new VistaDiccionario();
            currentState.setVisible(true);
        }});
    }
    
    public static void interfaz(){

        currentState.setVisible(false);
        currentState.dispose();

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    currentState = new VistaInterfaz();
                } catch (IOException ex) {
                    Logger.getLogger(seldeRa_2.class.getName()).log(Level.SEVERE, null, ex);
                }
                currentState.setVisible(true);
            }});
    }
    
    public static void portada(){
        currentState.setVisible(false);
        currentState.dispose();

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                currentState = new VistaPortada();
                currentState.setVisible(true);
            }});
    }

    public static void warningON(){
        // The main window is only hidden, not disposed, so warningOFF can show it again unchanged.
        currentState.setVisible(false);

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                war = new VistaWarning();
                war.setVisible(true);
            }});
    }
    
    public static void warningOFF(){
        currentState.setVisible(true);
        // Relies on the runnable queued by warningON having already assigned war.
        war.dispose();
    }
    
    public static FuenteDeDatos getModelo(){
        return mimodelo;
    }
    
    public static void generando(){
        
        currentState.setVisible(false);

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                gen = new VistaGenerando();
                gen.setVisible(true);
            }});
        
        // Tras 25 segundos se cierra la vista de generando y se vuelve a mostrar la actual
        Timer timer = new Timer(25000, new ActionListener() {
             @Override
            public void actionPerformed(ActionEvent e) {
                currentState.setVisible(true);
                gen.dispose();
            }
         });
        // Makes the timer fire once; otherwise it would repeat every 25000 ms.
        timer.setRepeats(false);
        timer.start();
    }

}
