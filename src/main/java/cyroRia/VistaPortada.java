/*
 * Shows the application's start window: a fixed-size frame with a white area above a bottom bar
 * that holds an instruction label. The constructor builds the components, then creates a
 * ControladorPortada that calls back añadeImagen to put an Imagen into the white area. A click on
 * the main panel reaches the controller's comenzar, which hands control to seldeRa_2.interfaz.
 * Closing the window exits the program.
 */
package cyroRia;

import Otros.Imagen;

/**
 * Aplicacion para el tratamiento automatico de encuestas
 *
 *
 */
public class VistaPortada extends javax.swing.JFrame {
    private ControladorPortada micontrol;

    /**
     * Constructor de la clase VisaPortada que inicializa los componentes y el
     * controlador.
     */
    public VistaPortada(){
        // Must run before the controller is created: devuelveImagen calls añadeImagen, which adds
        // to jPanel3, and jPanel3 is null until here.
        initComponents();
        micontrol = new ControladorPortada(this);
        micontrol.devuelveImagen();

    }
    /**
     * Metodo privado para crear la intefaz grafica de la clase
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();

        // EXIT_ON_CLOSE ends the whole application when this frame is closed, not just the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Tratamiento de encuestas");
        setLocation(new java.awt.Point(500, 250));
        // Because the frame's preferred size is set explicitly, pack at the end sizes it to
        // 420x400 rather than to its content, and setResizable(false) keeps it there.
        setMinimumSize(new java.awt.Dimension(400, 400));
        setPreferredSize(new java.awt.Dimension(420, 400));
        setResizable(false);

        jPanel1.setPreferredSize(new java.awt.Dimension(400, 350));
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
        });
        jPanel1.setLayout(new java.awt.BorderLayout());

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 60));
        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel4.setLayout(new java.awt.GridLayout(1, 2));
        jPanel2.add(jPanel4, java.awt.BorderLayout.LINE_END);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 13));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // The HTML wrapper lets the label break its text onto three lines at each br.
        jLabel1.setText("<html><body>¡Pulse en cualquier parte para comenzar!<br>Autor Ejemplo Ficticio <br>Aplicación para el tratamiento automático de encuestas</body></html> ");
        jLabel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.gray, java.awt.Color.gray, java.awt.Color.gray, java.awt.Color.gray));
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel2.add(jLabel1, java.awt.BorderLayout.CENTER);

        jPanel1.add(jPanel2, java.awt.BorderLayout.PAGE_END);

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 500));

        // jPanel3's layout only declares a gap of preferred size 490 by 345 that can shrink to 0
        // or grow without limit, so the panel is blank by itself.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 490, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 345, Short.MAX_VALUE)
        );

        jPanel1.add(jPanel3, java.awt.BorderLayout.CENTER);

        // The content pane holds only jPanel1, stretched in both directions from a preferred 490
        // wide and 405 high.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 405, Short.MAX_VALUE)
        );

        pack();
    }
    /**
     * Metodo que comienza la aplicacion al pulsar en cualquier parte.
     * @param evt evento raton.
     */
    private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {
        micontrol.comenzar();
    }
    /**
     * Metodo que inicia una imagen en la interfaz.
     * @param imagen imagen para añadir.
     */
    public void añadeImagen(Imagen imagen){

        // jPanel3 is white, so the added Imagen appears over a white background; repaint requests
        // that it be drawn.
        jPanel3.add(imagen);
        jPanel3.repaint();

    }
    // jPanels
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    // jLabel
    private javax.swing.JLabel jLabel1;
}
