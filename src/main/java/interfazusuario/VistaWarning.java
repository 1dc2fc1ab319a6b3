package interfazusuario;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ventana que avisa de que el documento final ya existe y pregunta si se reemplaza.
 */
public class VistaWarning extends javax.swing.JFrame {

    /**
     * Constructor de la clase VistaWarning que inicializa los componentes.
     */
    public VistaWarning() {
        initComponents();
    }

    /**
     * Metodo privado para crear la intefaz grafica de la clase
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        botonReemplazar = new javax.swing.JButton();
        botonCancelar = new javax.swing.JButton();

        setTitle("Tratamiento de encuestas");
        setLocation(new java.awt.Point(500, 300));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setBackground(new java.awt.Color(255, 255, 255));
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 15));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><body>El documento ya existe.<br>¿Desea reemplazarlo?</body></html>");
        jLabel1.setOpaque(true);
        jLabel1.setPreferredSize(new java.awt.Dimension(350, 100));
        getContentPane().add(jLabel1, java.awt.BorderLayout.CENTER);

        jPanel1.setPreferredSize(new java.awt.Dimension(350, 50));
        jPanel1.setLayout(new java.awt.GridLayout(1, 2));

        botonReemplazar.setBackground(new java.awt.Color(153, 204, 255));
        botonReemplazar.setText("REEMPLAZAR");
        botonReemplazar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonReemplazarActionPerformed(evt);
            }
        });
        jPanel1.add(botonReemplazar);

        botonCancelar.setBackground(new java.awt.Color(153, 204, 255));
        botonCancelar.setText("CANCELAR");
        botonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(botonCancelar);

        getContentPane().add(jPanel1, java.awt.BorderLayout.PAGE_END);

        pack();
    }
    /**
         Metodo que borra el documento existente y lo genera de nuevo.
         @param evt: Evento del raton.
    */
    private void botonReemplazarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            ControladorInterfaz.reemplazarArchivo();
        } catch (IOException ex) {
            Logger.getLogger(VistaWarning.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
         Metodo que cancela la generacion y vuelve a la interfaz.
         @param evt: Evento del raton.
    */
    private void botonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        ControladorInterfaz.cancelarOperacion();
    }
    /**
         Metodo para verificar que se ha cerrado la ventana mediante la X de la esquina.
         @param evt: Evento de la ventana.
    */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        ControladorInterfaz.cancelarOperacion();
    }
    // jLabel
    private javax.swing.JLabel jLabel1;
    // jPanels
    private javax.swing.JPanel jPanel1;
    // jButtons
    private javax.swing.JButton botonReemplazar;
    private javax.swing.JButton botonCancelar;
}
