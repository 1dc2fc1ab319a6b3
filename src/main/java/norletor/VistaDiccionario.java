package norletor;

import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
Interfaz gráfica para interactuar con el diccionario.
 */
public class VistaDiccionario extends javax.swing.JFrame {
    private ControladorDiccionario micontrol;
      /**
         Constructor de la clase VistaDiccionario que inicializa los componentes y el controlador.
    */
    public VistaDiccionario() {
        // initComponents must run first, because actualizar writes into campoDiccionario, which
        // would otherwise still be null.
        initComponents();
        micontrol = new ControladorDiccionario(this);
        micontrol.actualizar();
    }

    /**
         * Metodo privado para crear la intefaz grafica de la clase
    */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        campoNombre = new javax.swing.JTextField();
        campoCodigo = new javax.swing.JTextField();
        campoDescripcion = new javax.swing.JTextField();
        botonAñadir = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        botonCancelar = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        botonAceptar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        campoDiccionario = new javax.swing.JTextArea();

        setTitle("Diccionario");
        setLocation(new java.awt.Point(300, 300));
        setPreferredSize(new java.awt.Dimension(900, 364));
        setResizable(false);
        // Closing with the window's X takes the same path as Cancelar and discards the working
        // copy. The frame's default close action still hides the window.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel1.setLayout(new java.awt.BorderLayout());

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        // Five equal cells in one row: the three input fields, the add button and the hint label.
        jPanel2.setLayout(new java.awt.GridLayout(1, 5, 5, 0));

        campoNombre.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Nombre Variable", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
        campoNombre.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                campoNombreMouseClicked(evt);
            }
        });
        jPanel2.add(campoNombre);

        campoCodigo.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Código", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
        campoCodigo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                campoCodigoMouseClicked(evt);
            }
        });
        jPanel2.add(campoCodigo);

        campoDescripcion.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Descripción", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
        campoDescripcion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                campoDescripcionMouseClicked(evt);
            }
        });
        jPanel2.add(campoDescripcion);

        botonAñadir.setBackground(new java.awt.Color(153, 204, 255));
        botonAñadir.setText("AÑADIR");
        botonAñadir.setMinimumSize(new java.awt.Dimension(77, 70));
        botonAñadir.setPreferredSize(new java.awt.Dimension(79, 70));
        botonAñadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAñadirActionPerformed(evt);
            }
        });
        jPanel2.add(botonAñadir);

        jLabel1.setBackground(new java.awt.Color(255, 255, 255));
        jLabel1.setFont(new java.awt.Font("Tahoma", 2, 13));
        jLabel1.setForeground(new java.awt.Color(156, 156, 156));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><body>Doble click sobre una <br>variable para eliminarla.</body></html> ");
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel1.setOpaque(true);
        jPanel2.add(jLabel1);

        jPanel1.add(jPanel2, java.awt.BorderLayout.PAGE_START);

        jPanel3.setLayout(new java.awt.BorderLayout());

        jPanel4.setMinimumSize(new java.awt.Dimension(279, 60));
        jPanel4.setPreferredSize(new java.awt.Dimension(613, 60));
        jPanel4.setLayout(new java.awt.GridLayout(1, 3));

        botonCancelar.setBackground(new java.awt.Color(153, 204, 255));
        botonCancelar.setText("CANCELAR");
        botonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCancelarActionPerformed(evt);
            }
        });
        jPanel4.add(botonCancelar);

        jSeparator1.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator1.setOpaque(true);
        jPanel4.add(jSeparator1);

        botonAceptar.setBackground(new java.awt.Color(153, 204, 255));
        botonAceptar.setText("ACEPTAR");
        botonAceptar.setMinimumSize(new java.awt.Dimension(87, 70));
        botonAceptar.setPreferredSize(new java.awt.Dimension(87, 70));
        botonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAceptarActionPerformed(evt);
            }
        });
        jPanel4.add(botonAceptar);

        jPanel3.add(jPanel4, java.awt.BorderLayout.PAGE_END);

        // Read-only. Records change only through AÑADIR and through a double click to remove.
        campoDiccionario.setEditable(false);
        // 85 columns and 5 rows give the area its preferred size. Beyond that, the scroll pane
        // takes over.
        campoDiccionario.setColumns(85);
        campoDiccionario.setFont(new java.awt.Font("Monospaced", 0, 16));
        campoDiccionario.setRows(5);
        campoDiccionario.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Diccionario", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 15)));
        // A double click here removes the record under the pointer.
        campoDiccionario.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                campoDiccionarioMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(campoDiccionario);

        jPanel3.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jPanel1.add(jPanel3, java.awt.BorderLayout.CENTER);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
        );

        pack();
    }
/**
         Metodo que llama al controlador para  añadir un registro al diccionario.
         @param evt: Evento del raton.
    */
    private void botonAñadirActionPerformed(java.awt.event.ActionEvent evt) {
        micontrol.procesaAñadir();
    }
   /**
         Metodo para verificar que se ha pulsado en el boton aceptar.
         @param evt: Evento del raton.
    */
    private void botonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        micontrol.procesaAceptar();

    }
   /**
         Metodo para verificar que se ha pulsado en el boton cancelar.
         @param evt: Evento del raton.
    */
    private void botonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancelar empties the working copy before leaving this window.
        micontrol.procesaCancelar();
    }
   /**
         Metodo para  limpiar la casilla Codigo al hacer click sobre ella.
         @param evt: Evento del raton.
    */
    private void campoCodigoMouseClicked(java.awt.event.MouseEvent evt) {
        micontrol.limpiaCodigo();
    }
   /**
         Metodo para limpiar la casilla Nombre al hacer click sobre ella.
         @param evt: Evento del raton.
    */
    private void campoNombreMouseClicked(java.awt.event.MouseEvent evt) {
        micontrol.limpiaNombre();
    }
  /**
         Metodo para  limpiar la casilla Descripcion al hacer click sobre ella.
         @param evt: Evento del raton.
    */
    private void campoDescripcionMouseClicked(java.awt.event.MouseEvent evt) {
        micontrol.limpiaDescripcion();
    }

/**
         Metodo para verificar que se ha cerrado la ventana mediante la X de la esquina.
         @param evt: Evento de la ventana.
    */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        micontrol.procesaCancelar();
    }
    /**
         Metodo para detectar y procesar un doble click sobre el area de texto del diccionario.
         @param evt: Evento del raton.
    */
private void campoDiccionarioMouseClicked(java.awt.event.MouseEvent evt) {
    // Only a double click removes a record, and single clicks are ignored.
    if(evt.getClickCount()==2){
        // The position is taken relative to the text area itself, which is the scroll pane's view,
        // so any scrolling is already included. Only y is used further on.
        Point mousePosition = campoDiccionario.getMousePosition();
        micontrol.eliminaPorPos(mousePosition.x,mousePosition.y);
    }

}
   /**
         Metodo para obtener el texto de la casilla Nombre.
         @return campoNombre.getText();: Texto del campoNombre.
    */
    public String getNombre(){
        return campoNombre.getText();
    }
   /**
         Metodo para obtener el texto de la casilla Código.
         @return campoCodigo.getText();: Texto del campoCodigo.
    */
    public String getCodigo(){
        return campoCodigo.getText();
    }
   /**
         Metodo para obtener el texto de la casilla Descripcion.
         @return campoDescripcion.getText();: Texto del campoDescripcion.
    */
    public String getDescripcion(){
        return campoDescripcion.getText();
    }
   /**
         Metodo para inicar las casillas de codigo y descripcion al añadir un registro.
    */
    public void nuevoRegistro(){
        // Only code and description are emptied, and the name is left as typed.
        campoCodigo.setText("");
        campoDescripcion.setText("");
    }
   /**
         Metodo para reestablecer la casilla de Nombre de la vista al pulsar click.
    */
     public void limpiaNombre(){
        // Black undoes the red that errorNombre sets.
        campoNombre.setForeground(new java.awt.Color(0, 0, 0));
        campoNombre.setText("");
    }
    /**
         Metodo para reestablecer la casilla de Código de la vista al pulsar click.
    */
    public void limpiaCodigo(){
        campoCodigo.setForeground(new java.awt.Color(0, 0, 0));
        campoCodigo.setText("");
    }
    /**
         Metodo para reestablecer la casilla de Descripcion de la vista al pulsar click.
    */
     public void limpiaDescripcion(){
        campoDescripcion.setForeground(new java.awt.Color(0, 0, 0));
        campoDescripcion.setText("");
    }
    /**
         Metodo para reestablecer la casilla de Nombre de la vista al producirse un error.
    */
    public void errorNombre(){
        // The literal "Error" shown here is what the controller's checks reject and what a click
        // on the field clears.
        campoNombre.setForeground(new java.awt.Color(255, 0, 0));
        campoNombre.setText("Error");
    }
    /**
         Metodo para reestablecer la casilla de Codigo de la vista al producirse un error.
    */
    public void errorCodigo(){
        campoCodigo.setForeground(new java.awt.Color(255, 0, 0));
        campoCodigo.setText("Error");
    }
     /**
         Metodo para reestablecer la casilla de Descripcion de la vista al producirse un error.
    */
     public void errorDescripcion(){
        campoDescripcion.setForeground(new java.awt.Color(255, 0, 0));
        campoDescripcion.setText("Error");
    }
    /**
         Metodo que actualiza el area de texto del diccionario.
         @param nombres: Array de String que contiene los nombres recogidos para el diccionario.
         @param codigos: Array de String que contiene los codigos recogidos para el diccionario.
         @param descripciones: Array de String que contiene las descripciones recogidas para el diccionario.
    */
    public void actualizaDiccionario(ArrayList<String> nombres, ArrayList<String> codigos,ArrayList<String> descripciones){
        // The whole text is rebuilt on every call, so it always mirrors the lists passed in. Empty
        // lists leave it blank.
        campoDiccionario.setText("");

        if(!nombres.isEmpty()){
            for(int i=0;i<nombres.size();i++){
                // Each record writes exactly two lines: its data, then a dashed line.
                // ControladorDiccionario.obtenerIndice divides the line number by 2 on that basis,
                // so adding or removing a line per record breaks deletion. The three lists are
                // read at the same index, so codigos and descripciones must be at least as long as
                // nombres.
                campoDiccionario.append("Nombre: " + nombres.get(i) + "\t\tCódigo: " + codigos.get(i) + "\tDescripción: " + descripciones.get(i) + "\n" + "---------------------------------------------------------------------------------" + "\n");
            }
        }
    }
    /**
         Metodo que devuelve la linea del area de texto del diccionario que hay a la altura y.
         @param y: Altura dentro del area de texto.
         @return Numero de linea, desde 0.
    */
    public int lineaEn(int y){
        return campoDiccionario.getDocument().getDefaultRootElement().getElementIndex(campoDiccionario.viewToModel2D(new Point(0, y)));
    }
    /*
            Atributos y componentes.
    */
    private JButton botonAceptar;
    private JButton botonAñadir;
    private JButton botonCancelar;
    private JTextField campoCodigo;
    private JTextField campoDescripcion;
    private JTextArea campoDiccionario;
    private JTextField campoNombre;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;

}
