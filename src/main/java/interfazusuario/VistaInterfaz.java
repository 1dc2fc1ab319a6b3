/*
 * Builds and runs the main Swing window of a survey-processing tool. The window holds the R and
 * data-file paths, the file separator, the output format, the dictionary status, the elevation
 * factor and the output name, plus an editor for visualizations whose entries are listed in a
 * read-only text area. Every button, combo and click handler forwards to a ControladorInterfaz,
 * which the constructor creates with this window. The public getters read what the user entered,
 * and the setters, limpia and error methods write values, colours and messages back. Error methods
 * put red message text into the field itself; clicking a field sends the matching limpia request
 * to the controller.
 */
package interfazusuario;

import Otros.Visualizacion;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingConstants;

/**
 * 
 * ClassName: VistaInterfaz.java This class represents the main window of the user interface.
 */
public class VistaInterfaz extends javax.swing.JFrame {

    /**
     * The controller that every event handler calls. It is assigned only after initComponents
     * returns, so no listener may fire before the constructor reaches that point.
     */
    private ControladorInterfaz micontrol;

    /**
     * Creates new form VistaInterfaz (user interface view)
     *
     * @throws java.io.IOException
     */
    public VistaInterfaz() throws IOException {

        super();
        // Components must exist before the controller is built. getTipoVisualizacion, used on the
        // next lines, reads boxVisualizacion, which would still be null without this call.
        initComponents();
        micontrol = new ControladorInterfaz(this);
        // Sends the visualization type selected by default (the first entry of boxVisualizacion)
        // to the controller before leefichero and actualizate run, in that order.
        micontrol.actualizar(getTipoVisualizacion());
        micontrol.leefichero();
        this.micontrol.actualizate();

    }

    /**
     * This method is called within the constructor to initialise the form.
     */
    private void initComponents() {//NOPMD

        // Every component is instantiated first and configured afterwards, so the later code can
        // refer to any of them, for example jLabel1.setLabelFor(listaVisualizaciones), whatever
        // order the panels are filled in.
        this.jPanel1 = new javax.swing.JPanel();
        this.jPanel2 = new javax.swing.JPanel();
        this.jPanel9 = new javax.swing.JPanel();
        this.botonR = new javax.swing.JButton();
        this.rutaR = new javax.swing.JTextField();
        this.jPanel7 = new javax.swing.JPanel();
        this.botonOrigen = new javax.swing.JButton();
        this.rutaOrigen = new javax.swing.JTextField();
        this.jPanel4 = new javax.swing.JPanel();
        this.boxSeparador = new javax.swing.JComboBox<String>();
        this.boxFormato = new javax.swing.JComboBox<String>();
        this.jPanel5 = new javax.swing.JPanel();
        this.botonDiccionario = new javax.swing.JButton();
        this.labelDiccionario = new javax.swing.JLabel();
        this.jPanel8 = new javax.swing.JPanel();
        this.botonDestino = new javax.swing.JButton();
        this.rutaDestino = new javax.swing.JTextField();
        this.labelElevacion = new javax.swing.JTextField();
        this.labelNombreD = new javax.swing.JTextField();
        this.botonAceptar = new javax.swing.JButton();
        this.jPanel3 = new javax.swing.JPanel();
        this.jPanel6 = new javax.swing.JPanel();
        this.jLabel1 = new javax.swing.JLabel();
        this.boxVisualizacion = new javax.swing.JComboBox<String>();
        this.boxMedida = new javax.swing.JComboBox<String>();
        this.variableRespuesta = new javax.swing.JTextField();
        this.variableCruce1 = new javax.swing.JTextField();
        this.variableCruce2 = new javax.swing.JTextField();
        this.botonAñadir = new javax.swing.JButton();
        this.jScrollPane1 = new javax.swing.JScrollPane();
        this.listaVisualizaciones = new javax.swing.JTextArea();

        // Closing this window ends the whole JVM, not just the frame.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        this.setTitle("Tratamiento de encuestas");
        this.setLocation(new java.awt.Point(300, 300));
        this.setResizable(false);

        // jPanel1 is the root panel. The parameters column goes on its LINE_START side and the
        // visualization panel in its CENTER; GroupLayout below makes it fill the content pane.
        this.jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        this.jPanel1.setLayout(new java.awt.BorderLayout(10, 10));

        this.jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        this.jPanel2.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Parámetros básicos"));
        this.jPanel2.setPreferredSize(new java.awt.Dimension(400, 423));
        // Eight rows for the eight children added below, in this order: R path, data path,
        // separator/format pair, dictionary, destination path, elevation factor, destination name,
        // ACEPTAR button.
        this.jPanel2.setLayout(new java.awt.GridLayout(8, 1));

        this.jPanel9.setBackground(new java.awt.Color(255, 255, 255));
        this.jPanel9.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Ruta de RScript"));
        this.jPanel9.setLayout(new java.awt.BorderLayout());

        this.botonR.setText(". . .");
        // Each anonymous listener only forwards to a private handler of the outer frame, which in
        // turn calls micontrol.
        this.botonR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.botonRActionPerformed(evt);
            }
        });
        this.jPanel9.add(this.botonR, java.awt.BorderLayout.LINE_END);

        // Read-only: its text changes only through setRutaR or errorR, never by typing. Font style
        // 1 is Font.BOLD.
        this.rutaR.setEditable(false);
        this.rutaR.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        this.rutaR.setOpaque(false);
        this.jPanel9.add(this.rutaR, java.awt.BorderLayout.CENTER);

        this.jPanel2.add(this.jPanel9);

        this.jPanel7.setBackground(new java.awt.Color(255, 255, 255));
        this.jPanel7.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Ruta archivo de datos"));
        this.jPanel7.setLayout(new java.awt.BorderLayout());

        this.botonOrigen.setText(". . .");
        this.botonOrigen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.botonOrigenActionPerformed(evt);
            }
        });
        this.jPanel7.add(this.botonOrigen, java.awt.BorderLayout.LINE_END);

        this.rutaOrigen.setEditable(false);
        this.rutaOrigen.setBackground(new java.awt.Color(255, 255, 255));
        this.rutaOrigen.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        this.jPanel7.add(this.rutaOrigen, java.awt.BorderLayout.CENTER);

        this.jPanel2.add(this.jPanel7);

        this.jPanel4.setLayout(new java.awt.GridLayout(1, 2));

        // The item order here fixes the indices 0 to 3 that setSeparador selects by name.
        this.boxSeparador.setModel(new javax.swing.DefaultComboBoxModel<String>(
                new String[] { "punto y coma", "tabulador", "coma", "espacio" }));
        this.boxSeparador.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Separador del archivo"));
        // The listener is attached after the model is set, so installing the initial items fires
        // no action event at construction time.
        this.boxSeparador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.boxSeparadorActionPerformed(evt);
            }
        });
        this.jPanel4.add(this.boxSeparador);

        // Order Excel, Word, Imagen, PowerPoint, HTML matches indices 0 to 4 used in setDestino.
        this.boxFormato.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
                "Excel", "Word", "Imagen", "PowerPoint", "HTML" }));
        this.boxFormato.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Formato de destino"));
        this.boxFormato.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.boxFormatoActionPerformed(evt);
            }
        });
        this.jPanel4.add(this.boxFormato);

        this.jPanel2.add(this.jPanel4);

        this.jPanel5.setBackground(new java.awt.Color(255, 255, 255));
        this.jPanel5.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Diccionario de datos (opcional)"));
        this.jPanel5.setLayout(new java.awt.GridLayout(1, 2));

        this.botonDiccionario.setBackground(new java.awt.Color(153, 204, 255));
        this.botonDiccionario.setText("Crear o editar Diccionario");
        this.botonDiccionario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.botonDiccionarioActionPerformed(evt);
            }
        });
        this.jPanel5.add(this.botonDiccionario);

        this.labelDiccionario.setFont(new java.awt.Font("Tahoma", 1, 17)); // NOI18N
        this.labelDiccionario.setHorizontalAlignment(SwingConstants.CENTER);
        // Initial text; hayDiccionario switches it to "SÍ CREADO", and nothing in this class
        // switches it back.
        this.labelDiccionario.setText("NO CREADO");
        this.jPanel5.add(this.labelDiccionario);

        this.jPanel2.add(this.jPanel5);

        this.jPanel8.setBackground(new java.awt.Color(255, 255, 255));
        this.jPanel8.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Ruta archivo de destino (opcional)"));
        this.jPanel8.setLayout(new java.awt.BorderLayout());

        this.botonDestino.setText(". . .");
        this.botonDestino.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.botonDestinoActionPerformed(evt);
            }
        });
        this.jPanel8.add(this.botonDestino, java.awt.BorderLayout.LINE_END);

        this.rutaDestino.setEditable(false);
        this.rutaDestino.setBackground(new java.awt.Color(255, 255, 255));
        this.rutaDestino.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        this.jPanel8.add(this.rutaDestino, java.awt.BorderLayout.CENTER);

        this.jPanel2.add(this.jPanel8);

        this.labelElevacion.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Introduce factor de elevación"));
        this.jPanel2.add(this.labelElevacion);

        this.labelNombreD.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Nombre archivo destino"));
        // A click anywhere in the destination-name field asks the controller to clear it
        // (limpiaElevacion). That also removes the red message that errorElevacion writes there.
        this.labelNombreD.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                VistaInterfaz.this.labelNombreDMouseClicked(evt);
            }
        });
        this.jPanel2.add(this.labelNombreD);

        this.botonAceptar.setBackground(new java.awt.Color(153, 204, 255));
        this.botonAceptar.setText("ACEPTAR");
        this.botonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.botonAceptarActionPerformed(evt);
            }
        });
        this.jPanel2.add(this.botonAceptar);

        this.jPanel1.add(this.jPanel2, java.awt.BorderLayout.LINE_START);

        this.jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        this.jPanel3.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Propiedades Visualizaciones"));
        this.jPanel3.setLayout(new java.awt.BorderLayout());

        this.jPanel6.setPreferredSize(new java.awt.Dimension(250, 502));
        // Seven rows for the seven children added below: hint label, type, measure, response
        // variable, two crossing variables and AÑADIR.
        this.jPanel6.setLayout(new java.awt.GridLayout(7, 1));

        this.jLabel1.setBackground(new java.awt.Color(255, 255, 255));
        this.jLabel1.setFont(new java.awt.Font("Tahoma", 2, 13)); // NOI18N
        this.jLabel1.setForeground(new java.awt.Color(156, 156, 156));
        this.jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel1.setLabelFor(this.listaVisualizaciones);
        // The HTML wrapper lets the label break the hint over two lines, which plain JLabel text
        // cannot do.
        this.jLabel1.setText("<html><body>Haga doble click sobre una <br>visualización "
                + "para eliminarla.</body></html> ");
        this.jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jLabel1.setOpaque(true);
        this.jPanel6.add(this.jLabel1);

        this.boxVisualizacion.setModel(new javax.swing.DefaultComboBoxModel<String>(
                new String[] {
                        "Gráfico de barras horizontales", "Gráfico de barras verticales",
                        "Gráfico de sectores", "Tabla" }));
        this.boxVisualizacion.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Tipo visualización"));
        this.boxVisualizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.boxVisualizacionActionPerformed(evt);
            }
        });
        this.jPanel6.add(this.boxVisualizacion);

        // No model is set here, so the measure combo starts empty until setMedidas fills it.
        this.boxMedida.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Medida representada"));
        this.jPanel6.add(this.boxMedida);

        this.variableRespuesta.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Variable respuesta"));
        this.variableRespuesta.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                VistaInterfaz.this.variableRespuestaMouseClicked(evt);
            }
        });
        this.jPanel6.add(this.variableRespuesta);

        this.variableCruce1.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Variable cruce 1"));
        this.variableCruce1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                VistaInterfaz.this.variableCruce1MouseClicked(evt);
            }
        });
        this.jPanel6.add(this.variableCruce1);

        // "Opcional" is real field text, not a placeholder: getVcruce2 returns it unless the field
        // was cleared by a click, limpiaCruce2 or deshabilitaCruce.
        this.variableCruce2.setText("Opcional");
        this.variableCruce2.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Variable cruce 2"));
        this.variableCruce2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                VistaInterfaz.this.variableCruce2MouseClicked(evt);
            }
        });
        this.jPanel6.add(this.variableCruce2);

        this.botonAñadir.setBackground(new java.awt.Color(153, 204, 255));
        this.botonAñadir.setText("AÑADIR");
        this.botonAñadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                VistaInterfaz.this.botonAñadirActionPerformed(evt);
            }
        });
        this.jPanel6.add(this.botonAñadir);

        this.jPanel3.add(this.jPanel6, java.awt.BorderLayout.LINE_START);

        // Display only. Entries are written by actualizaVisualizaciones and removed through a
        // double-click, never by typing.
        this.listaVisualizaciones.setEditable(false);
        this.listaVisualizaciones.setColumns(20);
        this.listaVisualizaciones.setFont(new java.awt.Font("Monospaced", 0, 15)); // NOI18N
        this.listaVisualizaciones.setRows(5);
        this.listaVisualizaciones.setBorder(javax.swing.BorderFactory
                .createTitledBorder("Lista visualizaciones"));
        // Single clicks are ignored by the handler; only a double-click leads to a removal.
        this.listaVisualizaciones.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(final java.awt.event.MouseEvent evt) {
                VistaInterfaz.this.listaVisualizacionesMouseClicked(evt);
            }
        });
        this.jScrollPane1.setViewportView(this.listaVisualizaciones);

        this.jPanel3.add(this.jScrollPane1, java.awt.BorderLayout.CENTER);

        this.jPanel1.add(this.jPanel3, java.awt.BorderLayout.CENTER);

        // The content pane holds only jPanel1, stretched in both directions. 983 by 483 is its
        // default size, and Short.MAX_VALUE lets it grow with the pane.
        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this
                .getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 983,
                Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 483,
                Short.MAX_VALUE));

        // The frame is not resizable, so the size computed by pack from the preferred sizes above
        // is final.
        this.pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on every action event of the separator combo, including those fired when setSeparador
     * changes the selection from code.
     */
    private void boxSeparadorActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_boxSeparadorActionPerformed
        this.micontrol.procesaSeparador();

    }// GEN-LAST:event_boxSeparadorActionPerformed

    private void boxFormatoActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_boxFormatoActionPerformed
        this.micontrol.procesaFormatoDestino();

    }// GEN-LAST:event_boxFormatoActionPerformed

    private void botonDiccionarioActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_botonDiccionarioActionPerformed
        this.micontrol.procesaCreaDiccionario();

    }// GEN-LAST:event_botonDiccionarioActionPerformed

    /**
     * The controller may throw IOException here. It is only logged at SEVERE with no message, so
     * the user sees no change in the window and the event thread keeps running.
     */
    private void botonAceptarActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_botonAceptarActionPerformed
        try {
            this.micontrol.procesaAceptar();
        } catch (final IOException ex) {
            Logger.getLogger(VistaInterfaz.class.getName()).log(Level.SEVERE, null, ex);
        }

    }// GEN-LAST:event_botonAceptarActionPerformed

    /**
     * Each new type selection is passed on at once, the same call the constructor makes for the
     * initial selection.
     */
    private void boxVisualizacionActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_boxVisualizacionActionPerformed
        this.micontrol.actualizar(getTipoVisualizacion());

    }// GEN-LAST:event_boxVisualizacionActionPerformed

    private void botonAñadirActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_botonAñadirActionPerformed
        this.micontrol.procesaAñadir();

    }// GEN-LAST:event_botonAñadirActionPerformed

    private void variableCruce2MouseClicked(final java.awt.event.MouseEvent evt) {// GEN-FIRST:event_variableCruce2MouseClicked
        this.micontrol.limpiaCruce2();

    }// GEN-LAST:event_variableCruce2MouseClicked

    private void variableRespuestaMouseClicked(final java.awt.event.MouseEvent evt) {// GEN-FIRST:event_variableRespuestaMouseClicked
        this.micontrol.limpiaRespuesta();

    }// GEN-LAST:event_variableRespuestaMouseClicked

    private void variableCruce1MouseClicked(final java.awt.event.MouseEvent evt) {// GEN-FIRST:event_variableCruce1MouseClicked
        this.micontrol.limpiaCruce1();

    }// GEN-LAST:event_variableCruce1MouseClicked

    /**
     * errorRutaOrigen paints this field red. Resetting to black before choosing a new path keeps a
     * valid path from showing in the error colour.
     */
    private void botonOrigenActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_botonOrigenActionPerformed
        rutaOrigen.setForeground(Color.black);
        this.micontrol.procesaRutaOrigen(this);

    }// GEN-LAST:event_botonOrigenActionPerformed

    private void botonDestinoActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_botonDestinoActionPerformed
        this.micontrol.procesaRutaDestino(this);

    }// GEN-LAST:event_botonDestinoActionPerformed

    private void labelNombreDMouseClicked(final java.awt.event.MouseEvent evt) {// GEN-FIRST:event_labelNombreDMouseClicked
        this.micontrol.limpiaElevacion();

    }// GEN-LAST:event_labelNombreDMouseClicked

    private void listaVisualizacionesMouseClicked(final java.awt.event.MouseEvent evt) {// GEN-FIRST:event_listaVisualizacionesMouseClicked
        // Acts only on the second click of a double-click. The point is taken relative to the text
        // area, so its y can be turned into a line with lineaEn.
        if (evt.getClickCount() == 2) {
            final Point mousePosition = this.listaVisualizaciones.getMousePosition();
            this.micontrol.eliminaPorPos(mousePosition.x, mousePosition.y);
        }
    }// GEN-LAST:event_listaVisualizacionesMouseClicked

    private void botonRActionPerformed(final java.awt.event.ActionEvent evt) {// GEN-FIRST:event_botonRActionPerformed
        // Resets the red colour that errorR may have left, as with the data path.
        rutaR.setForeground(Color.black);
        this.micontrol.procesaRutaR(this);

    }// GEN-LAST:event_botonRActionPerformed

    /**
     * Returns the separator selected by the user
     *
     * @return the separator selected by the user, as string
     */
    public String getSeparador() {
        // getSelectedItem returns the displayed label, for example "punto y coma", not the
        // separator character. It is null if the model is empty.
        return (String) this.boxSeparador.getSelectedItem();
    }

    /**
     * Returns the output format selected by the user
     *
     * @return the output format
     */
    public String getFormatoDestino() {
        return (String) this.boxFormato.getSelectedItem();
    }

    /**
     * Returns data file path selected by the user
     *
     * @return data file path
     */
    public String getRutaOrigen() {
        // Returns whatever the field shows, so after errorRutaOrigen it returns the text
        // "Introduce ruta origen" until a new path is set.
        return this.rutaOrigen.getText();
    }

    /**
     * Returns destination file input by the user
     *
     * @return destination file
     */
    public String getRutaDestino() {
        return this.rutaDestino.getText();
    }

    /**
     * Returns user's selected visualization
     *
     * @return user's selected visualization
     */
    public String getTipoVisualizacion() {
        return (String) this.boxVisualizacion.getSelectedItem();
    }

    /**
     * Returns user's selected measurement to use in the visualization
     *
     * @return user's selected measurement to use in the visualization
     */
    public String getMedida() {
        // Null while boxMedida has no items, which is the state before the first setMedidas call.
        return (String) this.boxMedida.getSelectedItem();
    }

    /**
     * Returns user's selected response variable
     *
     * @return user's selected response variable
     */
    public String getVrespuesta() {
        // After errorRespuesta this returns the message "Falta la variable respuesta" until the
        // field is cleared.
        return this.variableRespuesta.getText();
    }

    /**
     * Returns user's selected first crossing variable
     *
     * @return user's selected first crossing variable
     */
    public String getVcruce1() {
        return this.variableCruce1.getText();
    }

    /**
     * Returns user's selected second crossing variable
     *
     * @return user's selected second crossing variable
     */
    public String getVcruce2() {
        // Returns "Opcional" when the user never cleared the field, and an empty string after
        // deshabilitaCruce.
        return this.variableCruce2.getText();
    }

    /**
     * Returns user's elevation factor
     *
     * @return user's elevation factor
     */
    public String getElevacion() {
        // Raw text as typed. No number parsing or checking is done here.
        return this.labelElevacion.getText();
    }

    /**
     * Returns user's destination file name
     *
     * @return user's destination file name
     */
    public String getNombreD() {
        return this.labelNombreD.getText();
    }

    /**
     * Updates the measures available for the visualization
     *
     * @param medidas
     *            available measures
     */
    public void setMedidas(final String[] medidas) {
        // Replaces the whole model. A DefaultComboBoxModel built from a non-empty array selects
        // its first item, so getMedida then returns medidas[0]; an empty array leaves nothing
        // selected.
        this.boxMedida.setModel(new javax.swing.DefaultComboBoxModel<String>(medidas));
    }

    /**
     * Updates elevation factor
     *
     * @param factor
     *            elevation factor
     */
    public void setElevacion(final String factor) {

        this.labelElevacion.setText(factor);
    }

    /**
     * Updates the destination file name
     * 
     * @param nombreD
     *            destination file name
     */
    public void setNombreD(final String nombreD) {

        this.labelNombreD.setText(nombreD);
    }

    /**
     * Updates path R where R Script is installed
     *
     * @param ruta
     *            path R where R Script is installed
     */
    public void setRutaR(final String ruta) {
        // Also leaves any colour set by errorR in place; only the button handler resets it to
        // black.
        this.rutaR.setText(ruta);
    }

    /**
     * Returns path R where R Script is installed
     *
     * @return path R where R Script is installed
     */
    public String getRutaR() {
        return this.rutaR.getText();
    }

    /**
     * Indicates to the user he must input the path where R Script is installed
     */
    public void errorR() {
        // Writes the prompt into the path field itself, in red, so getRutaR returns the prompt
        // text afterwards.
        this.rutaR.setForeground(new Color(255, 0, 0));
        this.rutaR.setText("Introduce la ruta de R");
    }

    /**
     * Updates visualization list
     *
     * @param vis_actuales
     *            visualizations
     */
    public void actualizaVisualizaciones(final ArrayList<Visualizacion> vis_actuales) {
        // errorVisualizaciones turns the text red and replaces the list, so the colour is reset
        // and the whole text is rebuilt from the given list on each call.
        this.listaVisualizaciones.setForeground(Color.black);

        // Both branches start from an empty text, so an empty list leaves the area blank.
        if (vis_actuales.isEmpty()) {
            this.listaVisualizaciones.setText("");
        } else {
            this.listaVisualizaciones.setText("");
            for (int i = 0; i < vis_actuales.size(); i++) {
                this.listaVisualizaciones
                        .append(" TIPO: " + vis_actuales.get(i).getTipo() + "\n"
                                + " MEDIDA: " + vis_actuales.get(i).getMedida() + "\n"
                                + " VARIABLE RESPUESTA: " + vis_actuales.get(i).getvrespuesta()
                                + "\n" + " VARIABLE CRUCE 1: "
                                + vis_actuales.get(i).getvCruceUno() + "\n"
                                + " VARIABLE CRUCE 2: " + vis_actuales.get(i).getvCruceDos()
                                + "\n"
                                + " -------------------------------------------------------\n");
            }
        }

    }

    /**
     * Returns the line of the visualization list at the given height
     *
     * @param y
     *            height inside the list
     * @return line number, from 0
     */
    public int lineaEn(final int y) {
        return this.listaVisualizaciones.getDocument().getDefaultRootElement()
                .getElementIndex(this.listaVisualizaciones.viewToModel2D(new Point(0, y)));
    }

    /**
     * Updates the path where the data file is stored
     * 
     * @param ruta
     *            the path where the data file is stored
     */
    public void setRutaOrigen(final String ruta) {
        this.rutaOrigen.setText(ruta);
    }

    /**
     * Loads the separator used in the data file
     *
     * @param separador
     *            data file separator
     */
    public void setSeparador(final String separador) {
        // Matching is exact and case-sensitive. A value equal to none of the four labels leaves
        // the selection as it was, and a null argument throws NullPointerException.
        if (separador.equals("punto y coma")) {
            // setSelectedIndex fires the combo's action listeners, so loading a value here also
            // triggers boxSeparadorActionPerformed and the controller call.
            this.boxSeparador.setSelectedIndex(0);
        }
        if (separador.equals("tabulador")) {
            this.boxSeparador.setSelectedIndex(1);
        }
        if (separador.equals("coma")) {
            this.boxSeparador.setSelectedIndex(2);
        }
        if (separador.equals("espacio")) {
            this.boxSeparador.setSelectedIndex(3);
        }
    }

    /**
     * Loads the destination format in the selector
     *
     * @param destino
     *            destination format
     */
    public void setDestino(final String destino) {
        // Same pattern as setSeparador: exact label match, unmatched values change nothing, and a
        // change fires boxFormatoActionPerformed.
        if (destino.equals("Excel")) {
            // The indices assume the item order installed in initComponents; after
            // componentesFichero installs other lists, each index selects whatever sits at that
            // position.
            this.boxFormato.setSelectedIndex(0);
        }
        if (destino.equals("Word")) {
            this.boxFormato.setSelectedIndex(1);
        }
        if (destino.equals("Imagen")) {
            this.boxFormato.setSelectedIndex(2);
        }
        if (destino.equals("PowerPoint")) {
            this.boxFormato.setSelectedIndex(3);
        }
        if (destino.equals("HTML")) {
            this.boxFormato.setSelectedIndex(4);
        }
    }

    /**
     * Loads destination file path introduce by the user
     *
     * @param ruta
     *            user's destination file path
     */
    public void setRutaDestino(final String ruta) {
        this.rutaDestino.setText(ruta);
    }

    /**
     * Deletes second crossing variable
     */
    public void limpiaCruce2() {
        // Leaves the foreground untouched, unlike the other two variable fields, because no error
        // method in this class colours this field.
        this.variableCruce2.setText("");
    }

    /**
     * Deletes the response variable
     */
    public void limpiaRespuesta() {
        // Undoes errorRespuesta: black text and an empty field, so the next typed value is not
        // mixed with the message.
        this.variableRespuesta.setForeground(new Color(0, 0, 0));
        this.variableRespuesta.setText("");
    }

    /**
     * Deletes first crossing variable
     */
    public void limpiaCruce1() {
        this.variableCruce1.setForeground(new Color(0, 0, 0));
        this.variableCruce1.setText("");
    }

    /**
     * Clears the destination file name field and resets its colour
     */
    public void limpiaElevacion() {
        // Acts on the destination-name field, the same field errorElevacion marks, restoring black
        // text and emptying it.
        this.labelNombreD.setForeground(new Color(0, 0, 0));
        this.labelNombreD.setText("");
    }

    /**
     * Marks response variable to present an error
     */
    public void errorRespuesta() {
        // The red message replaces the user's text, so any previous value in the field is lost.
        this.variableRespuesta.setForeground(new Color(255, 0, 0));
        this.variableRespuesta.setText("Falta la variable respuesta");
    }

    /**
     * Marks crossing variable to present an error
     */
    public void errorCruce1() {
        // As errorRespuesta, but for the first crossing field. limpiaCruce1 restores it.
        this.variableCruce1.setForeground(new Color(255, 0, 0));
        this.variableCruce1.setText("Falta la variable de cruce");
    }

    /**
     * Shows the elevation factor error in the destination file name field
     */
    public void errorElevacion() {
        // The message is written to the destination-name field, not to the elevation field; the
        // click handler on that field clears it again.
        this.labelNombreD.setForeground(new Color(255, 0, 0));
        this.labelNombreD.setText("Introduce factor de elevacion");
    }

    /**
     * Indicates that it's necessary to introduce visualizations
     */
    public void errorVisualizaciones() {
        // Replaces the whole list text with a red prompt. The next actualizaVisualizaciones call
        // restores black and the entries.
        this.listaVisualizaciones.setForeground(Color.red);
        this.listaVisualizaciones.setText("Introduce alguna visualizacion");
    }

    /**
     * Indicates that it's necessary to introduce the data file path
     */
    public void errorRutaOrigen() {
        this.rutaOrigen.setForeground(Color.red);
        this.rutaOrigen.setText("Introduce ruta origen");
    }

    /**
     * Indicates that there is a dictionary attach
     */
    public void hayDiccionario() {
        // Only sets the label text; the dictionary state itself is not kept by this class.
        this.labelDiccionario.setText("SÍ CREADO");
    }

    /**
     * Clears and disables the second crossing variable
     */
    public void deshabilitaCruce() {
        // Clears the text first so getVcruce2 returns an empty string while disabled. disable()
        // has the same effect as setEnabled(false).
        this.variableCruce2.setText("");
        this.variableCruce2.disable();
    }

    /**
     * Enables the second crossing variable
     */
    public void habilitaCruce() {
        // Does not restore any text, so the field stays empty after deshabilitaCruce. enable() is
        // equivalent to setEnabled(true).
        this.variableCruce2.enable();
    }

    /**
     * Updates the interface depending on the data input
     *
     * @param formatos
     *            available formats
     * @param separadores
     *            possible separators
     * @param visualizaciones
     *            possible visualizations
     */
    public void componentesFichero(final String[] formatos, final String[] separadores,
            final String[] visualizaciones) {
        // Swaps the options of the format, separator and visualization combos. The current
        // selections are replaced by those of the new models, and getSeparador, getFormatoDestino
        // and getTipoVisualizacion then return labels from these arrays.
        this.boxFormato.setModel(new javax.swing.DefaultComboBoxModel<String>(formatos));
        this.boxSeparador.setModel(new javax.swing.DefaultComboBoxModel<String>(separadores));
        this.boxVisualizacion.setModel(new javax.swing.DefaultComboBoxModel<String>(
                visualizaciones));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonAñadir;
    private javax.swing.JButton botonDestino;
    private javax.swing.JButton botonDiccionario;
    private javax.swing.JButton botonOrigen;
    private javax.swing.JButton botonR;
    private javax.swing.JComboBox<String> boxFormato;
    private javax.swing.JComboBox<String> boxMedida;
    private javax.swing.JComboBox<String> boxSeparador;
    private javax.swing.JComboBox<String> boxVisualizacion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelDiccionario;
    private javax.swing.JTextField labelElevacion;
    private javax.swing.JTextField labelNombreD;
    private javax.swing.JTextArea listaVisualizaciones;
    private javax.swing.JTextField rutaDestino;
    private javax.swing.JTextField rutaOrigen;
    private javax.swing.JTextField rutaR;
    private javax.swing.JTextField variableCruce1;
    private javax.swing.JTextField variableCruce2;
    private javax.swing.JTextField variableRespuesta;
    // End of variables declaration//GEN-END:variables
}
