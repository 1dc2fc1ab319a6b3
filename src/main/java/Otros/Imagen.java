package Otros;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel que pinta la imagen de la portada, cargada desde el classpath.
 * El panel de la portada no le asigna grupo en su GroupLayout, por eso
 * la imagen se da a si misma el tamaño del area reservada (400x345).
 */
public class Imagen extends JPanel {

    private Image imagen;

    public Imagen(){
        imagen = new ImageIcon(getClass().getResource("/portada.png")).getImage();
        setBounds(0, 0, 400, 345);
    }

    @Override
    public void paintComponent(Graphics g){
        super.paintComponent(g);
        g.drawImage(imagen, 0, 0, getWidth(), getHeight(), this);
    }
}
