package interfazusuario;

/**
 * Ventana que se muestra mientras R genera el documento final.
 */
public class VistaGenerando extends javax.swing.JFrame {

    /**
     * Constructor de la clase VistaGenerando que inicializa los componentes.
     */
    public VistaGenerando() {
        initComponents();
    }

    /**
     * Metodo privado para crear la intefaz grafica de la clase
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();

        setTitle("Tratamiento de encuestas");
        setLocation(new java.awt.Point(500, 300));
        setResizable(false);

        jLabel1.setBackground(new java.awt.Color(255, 255, 255));
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 15));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><body>Generando el documento...<br>Espere, por favor.</body></html>");
        jLabel1.setOpaque(true);
        jLabel1.setPreferredSize(new java.awt.Dimension(350, 120));
        getContentPane().add(jLabel1, java.awt.BorderLayout.CENTER);

        pack();
    }
    // jLabel
    private javax.swing.JLabel jLabel1;
}
