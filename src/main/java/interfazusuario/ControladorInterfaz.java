package interfazusuario;

import Modelo.FuenteDeDatos;

import Otros.Diccionario;
import Otros.Visualizacion;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

import javax.swing.JFileChooser;

import seldeRa.seldeRa_2;

public class ControladorInterfaz {

	private VistaInterfaz mivista;
	/**
	 * This is static so that reemplazarArchivo can reach the path chosen by the last
	 * procesaAceptar. That method must have run first.
	 */
	private static String rutaCompleta = null;

	public ControladorInterfaz(VistaInterfaz mivista) {
		this.mivista = mivista;
	}

	// Aqui controlo el cambio de separador y le digo
	// al modelo cual es el que quiero.
	public void procesaSeparador() {
		String separador = this.mivista.getSeparador();
		FuenteDeDatos.setSeparador(separador);
	}

	// Aqui controlo el formato de destino y le digo al
	// modelo cual es el que quiero.
	public void procesaFormatoDestino() {
		String formatoDestino = this.mivista.getFormatoDestino();
		FuenteDeDatos.setformatoDestino(formatoDestino);
	}

	// Esta funcion se llama para analizar el diccionario
	// de variables.
	public void procesaCreaDiccionario() {
		// La interfaz se crea de nuevo al volver: guardamos lo escrito para que actualizate lo recupere
		FuenteDeDatos.setElevacion(mivista.getElevacion());
		guardaNombreD();
		seldeRa_2.diccionario();
	}

	// Guarda el nombre del documento escrito, salvo si el campo esta vacio o muestra el aviso de errorElevacion.
	private void guardaNombreD() {
		if (!mivista.getNombreD().equals("") && !mivista.getNombreD().equals("Introduce factor de elevacion"))
			FuenteDeDatos.setNombreD(mivista.getNombreD());
	}

	// Aqui estoy controlando diferentes cosas del boton añadir. Concretamente su
	// comportamiento dependiendo del tipo de visualizacion y la habilitacion de los
	// componentes.
	public void actualizar(String visualizacion) {
		// Medidas disinto de tabla
		if (visualizacion.equals("Grafico de barras") || visualizacion.equals("Grafico de sectores")
				|| visualizacion.equals("Grafico de líneas")) {
			String[] medidas = new String[3];
			medidas[0] = "Media";
			medidas[1] = "Total";
			medidas[2] = "Porcentaje";
			this.mivista.setMedidas(medidas);
		} else {
			String[] medidas = new String[3];
			medidas[0] = "Media";
			medidas[1] = "Total";
			medidas[2] = "Porcentaje";
			this.mivista.setMedidas(medidas);
		}
		// Deshabilita cruce gráficos de sectores
		if (visualizacion.equals("Grafico de sectores")) {
			// Pie charts take no cross variable, so the field is disabled for them.
			this.mivista.deshabilitaCruce();
		} else {
			this.mivista.habilitaCruce();
		}
		// Comprobacion del diccionario
		if (!(FuenteDeDatos.getDiccionario().getNombres().isEmpty()))
			this.mivista.hayDiccionario();
	}

	// Esta función es la que controlo las rutas de ficheros de origen.
	public void procesaRutaOrigen(Component componente) {
		JFileChooser dig = new JFileChooser();
		int option = dig.showOpenDialog(componente);
		if (option == JFileChooser.APPROVE_OPTION) {
			String file = dig.getSelectedFile().getPath();
			this.mivista.setRutaOrigen(file);
			FuenteDeDatos.setrutaOrigen(file);
		}
	}

	// Esta función es la que controlo las rutas de ficheros de destino.
	public void procesaRutaDestino(Component componente) {
		JFileChooser dig = new JFileChooser();
		dig.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int option = dig.showOpenDialog(componente);
		if (option == JFileChooser.APPROVE_OPTION) {
			String file = dig.getSelectedFile().getPath();
			this.mivista.setRutaDestino(file);
			FuenteDeDatos.setrutaDestino(file);
		}
	}

	// Esta función es la que controlo las rutas de ficheros de R.
	public void procesaRutaR(Component componente) {
		JFileChooser dig = new JFileChooser();
		int option = dig.showOpenDialog(componente);
		if (option == JFileChooser.APPROVE_OPTION) {
			String file = dig.getSelectedFile().getPath();
			this.mivista.setRutaR(file);
			FuenteDeDatos.setRutaR(file);
		}
	}

	// Esta función es la que controlo las visualizaciones al pulsar el boton añadir.
	public void procesaAñadir() {
		boolean error = false;
		String tipo = this.mivista.getTipoVisualizacion();
		String medida = this.mivista.getMedida();
		String vrespuesta = this.mivista.getVrespuesta();
		String vcruce1 = this.mivista.getVcruce1();
		String vcruce2 = this.mivista.getVcruce2();
		// An unset second cross variable is stored as "-", never as empty or as the placeholder.
		if (vcruce2.equals("Opcional") || vcruce2.equals(""))
			vcruce2 = "-";
		// These strings are the texts the error methods write into the fields, so a field still
		// showing one counts as empty. The limpia methods compare against the same strings.
		if (vrespuesta.equals("") || vrespuesta.equals("Falta la variable respuesta")) {
			this.mivista.errorRespuesta();
			error = true;
		}
		if (vcruce1.equals("") || vcruce1.equals("Falta la variable de cruce")) {
			this.mivista.errorCruce1();
			error = true;
		}
		if (!error) {
			Visualizacion v = new Visualizacion(tipo, medida, vrespuesta, vcruce1, vcruce2);
			seldeRa_2.getModelo().añadeVisualizaciones(v);
			ArrayList<Visualizacion> visActuales = seldeRa_2.getModelo().getVisualizaciones();
			this.mivista.actualizaVisualizaciones(visActuales);
		}

	}

	// Esta función es la que en caso de no encontrar un dato en un textfield,
	// despues del error lo reconoce y vacia los campos iniciales. (cruce 2)
	public void limpiaCruce2() {
		if (this.mivista.getVcruce2().equals("Opcional"))
			this.mivista.limpiaCruce2();
	}

	// Esta función es la que en caso de no encontrar un dato en un textfield,
	// despues del error lo reconoce y vacia los campos iniciales. (respuesta)
	public void limpiaRespuesta() {
		if (this.mivista.getVrespuesta().equals("Falta la variable respuesta"))
			this.mivista.limpiaRespuesta();
	}

	// Esta función es la que en caso de no encontrar un dato en un textfield,
	// después del error lo reconoce y vacia los campos iniciales. (cruce 1).
	public void limpiaCruce1() {
		if (this.mivista.getVcruce1().equals("Falta la variable de cruce"))
			this.mivista.limpiaCruce1();
	}
	// Esta función es la que en caso de no encontrar un dato en un textfield,
		// despues del error lo reconoce y vacia los campos iniciales. (elevacion)
	public void limpiaElevacion() {
		if (this.mivista.getNombreD().equals("Introduce factor de elevacion"))
			this.mivista.limpiaElevacion();
	}

	// Sirve para detectar a que visualizacion le hemos hecho clic y estudiar si
	// tenemos que eliminarla
	public void eliminaPorPos(int x, int y) {

		// Comprobamos que hay alguna visualizacion
		ArrayList<Visualizacion> visActuales = seldeRa_2.getModelo().getVisualizaciones();
		if (!visActuales.isEmpty()) {

			int indice = obtenerIndice(y);

			// Comprobamos que la visualizacion a la que le hice clic existe
			if (visActuales.size() > indice) {
				seldeRa_2.getModelo().eliminaVisualizaciones(indice);
				visActuales = seldeRa_2.getModelo().getVisualizaciones();
				this.mivista.actualizaVisualizaciones(visActuales);
			}

		}
	}
	//Función que devuelve el recuadro de visualización
	public int obtenerIndice(int y) {
		// calculamos a que visualizacion pertenece (1,2,3,4...): cada una ocupa seis lineas
		return this.mivista.lineaEn(y) / 6;
	}
	//Esta función lee el fichero y obtiene las opciones para los combobox.
	public void leefichero()throws FileNotFoundException, IOException {
		// The path is relative to the working directory. The file needs at least three lines, in
		// the order formats, separators and chart types. A missing line makes readLine return
		// null, and split then throws.
		File archivo = new File("./parametros.txt");
		FileReader fr = new FileReader(archivo);
		BufferedReader br = new BufferedReader(fr);
	
		//Obtenemos los formatos de destino en una linea
		String formatos = br.readLine();
		//A traves del split nos quedamos con cada formato.
		String Aformatos[] = formatos.split(",");
		
		//Obtenemos los diferentes separadores a utilizar
		String separadores = br.readLine();
		//A traves del split nos quedamos con cada separador.
		String Aseparadores[] = separadores.split(",");
		
		//Obtenemos los tipos de graficas en una misma linea.
		String tipos = br.readLine();
		//A través del split obtenemos cada tipo de grafica.
		String Atipos[] = tipos.split(",");
		
		
		//Creamos las opciones de los combobox
		mivista.componentesFichero(Aformatos,Aseparadores,Atipos);
		br.close();
	}
	//Esta funcion sirve para actualizar los componentes de la interfaz de usuario.
	public void actualizate() {

		// Actualizacion visualizaciones
		ArrayList<Visualizacion> visActuales = seldeRa_2.getModelo().getVisualizaciones();
		// With no visualizations the list in the view is left unchanged.
		if (!visActuales.isEmpty())
			mivista.actualizaVisualizaciones(visActuales);

		// Actualizacion de Fuente de datos
		if (seldeRa_2.getModelo().getrutaOrigen() != null)
			mivista.setRutaOrigen(seldeRa_2.getModelo().getrutaOrigen());
		// "." and "informe" are treated as unset values and are not copied back into the fields.
		if (!(seldeRa_2.getModelo().getrutaDestino().equals(".")))
			mivista.setRutaDestino(seldeRa_2.getModelo().getrutaDestino());
		if (seldeRa_2.getModelo().getRutaR() != null)
			mivista.setRutaR(seldeRa_2.getModelo().getRutaR());
		if (seldeRa_2.getModelo().getNombreD() != null) {
			if (!seldeRa_2.getModelo().getNombreD().equals("informe"))
				mivista.setNombreD(seldeRa_2.getModelo().getNombreD());
		}
		System.out.println(seldeRa_2.getModelo().getNombreD());
		mivista.setSeparador(seldeRa_2.getModelo().getSeparador());
		mivista.setDestino(seldeRa_2.getModelo().getformatoDestino());

		// Actualizacion elevacion
		mivista.setElevacion(seldeRa_2.getModelo().getElevacion());
	}
	
	// Esta función es la que controla todo el proceso de generación o no del documento final
	//según unas series de comprobaciones, salta un dialogo u otro. 
	public void procesaAceptar() throws IOException {

		boolean error = false;
		String ruta;
		File archivo;
		BufferedWriter bw;

		// El nombre se guarda antes de que errorElevacion escriba su aviso en el mismo campo
		guardaNombreD();

		// Comprobaciones de errores
		if (mivista.getElevacion().equals("") || mivista.getElevacion().equals("Introduce el factor de elevacion")) {
			mivista.errorElevacion();
			error = true;
		} else
			FuenteDeDatos.setElevacion(mivista.getElevacion());

		if (seldeRa_2.getModelo().getVisualizaciones().isEmpty()) {
			error = true;
			mivista.errorVisualizaciones();
		}
		if (mivista.getRutaOrigen().equals("") || mivista.getRutaOrigen().equals("Introduce ruta origen")) {
			error = true;
			mivista.errorRutaOrigen();
		}
		if (mivista.getRutaR().equals("") || mivista.getRutaR().equals("Introduce la ruta de R")) {
			error = true;
			mivista.errorR();
		}
		if (!error) {

			// Guardamos en principal.txt los parametros y las visualizaciones actuales
			ruta = "./temporales/principal.txt";
			archivo = new File(ruta);

			if (!archivo.exists()) {

				bw = new BufferedWriter(new FileWriter(archivo));
				bw.write("1;2;3;4;5;6");
				bw.newLine();
				bw.write(FuenteDeDatos.getrutaOrigen() + ";" + FuenteDeDatos.getSeparador() + ";"
						+ FuenteDeDatos.getformatoDestino() + ";" + FuenteDeDatos.getElevacion() + ";"
						+ FuenteDeDatos.getNombreD() + ";" + FuenteDeDatos.getrutaDestino());
				bw.newLine();
				if (!(seldeRa_2.getModelo().getVisualizaciones().isEmpty())) {
					for (int i = 0; i < seldeRa_2.getModelo().getVisualizaciones().size(); i++) {

						Visualizacion vis = seldeRa_2.getModelo().getVisualizaciones().get(i);

						bw.write(vis.getTipo() + ";" + vis.getMedida() + ";" + vis.getvrespuesta() + ";"
								+ vis.getvCruceUno() + ";" + vis.getvCruceDos() + ";" + "nada");
						bw.newLine();
					}
				}
				// En caso de que exista principal.txt
			} else {
				bw = new BufferedWriter(new FileWriter(archivo));
				bw.write("1;2;3;4;5;6");
				bw.newLine();
				bw.write(FuenteDeDatos.getrutaOrigen() + ";" + FuenteDeDatos.getSeparador() + ";"
						+ FuenteDeDatos.getformatoDestino() + ";" + FuenteDeDatos.getElevacion() + ";"
						+ FuenteDeDatos.getNombreD() + ";" + FuenteDeDatos.getrutaDestino());
				bw.newLine();
				if (!(seldeRa_2.getModelo().getVisualizaciones().isEmpty())) {
					for (int i = 0; i < seldeRa_2.getModelo().getVisualizaciones().size(); i++) {

						Visualizacion vis = seldeRa_2.getModelo().getVisualizaciones().get(i);

						bw.write(vis.getTipo() + ";" + vis.getMedida() + ";" + vis.getvrespuesta() + ";"
								+ vis.getvCruceUno() + ";" + vis.getvCruceDos() + ";" + "nada");
						bw.newLine();
					}
				}

			}
			bw.close();

			// Guardamos en diccionario.txt
			ruta = "./temporales/diccionario.txt";
			File dic = new File(ruta);

			// The header is always written. Rows are written only when a dictionary exists. Each
			// name at index i needs a code and a description at the same index.
			if (FuenteDeDatos.getExisteD()) {

				bw = new BufferedWriter(new FileWriter(dic));
				bw.write("nombre_variable;codigo;descripcion");
				bw.newLine();
				if (!(seldeRa_2.getModelo().getDiccionario().getNombres().isEmpty())) {
					Diccionario dicc = seldeRa_2.getModelo().getDiccionario();
					for (int i = 0; i < dicc.getNombres().size(); i++) {
						bw.write(dicc.getNombres().get(i) + ";" + dicc.getCodigos().get(i) + ";"
								+ dicc.getDescripciones().get(i));
						bw.newLine();
					}
				}
			} else {

				bw = new BufferedWriter(new FileWriter(dic));
				bw.write("nombre_variable;codigo;descripcion");
			}
			bw.close();

		}
		// Con errores de validacion no se genera el documento
		if (error) {
			return;
		}
		// Comprobamos si el documento existe
		String rutaAux = FuenteDeDatos.getrutaDestino() + File.separator + FuenteDeDatos.getNombreD();
		// Backslashes are doubled before the extension is added. For example, destination "C:\out"
		// and name "inf" give "C:\out\inf", which becomes "C:\\out\\inf". On a path without
		// backslashes this does nothing.
		String rutaFinal = rutaAux.replace("\\", "\\\\");
		// There is no default case. A format outside these five leaves rutaCompleta as it was
		// after the previous call. If no earlier call set it, it is still null and new File below
		// throws.
		switch (FuenteDeDatos.getformatoDestino()) {
		case "Excel":
			rutaCompleta = rutaFinal + ".xlsx";
			break;

		case "PowerPoint":
			rutaCompleta = rutaFinal + ".pptx";
			break;

		case "Word":
			rutaCompleta = rutaFinal + ".docx";
			break;

		case "Imagen":
			rutaCompleta = rutaFinal + ".png";
			break;

		case "HTML":
			rutaCompleta = rutaFinal + ".html";
			break;

		}

		File resultados = new File(rutaCompleta);

		// An existing output file is never overwritten here. The state machine is moved to the
		// warning state, and reemplazarArchivo does the delete and rerun.
		if (resultados.exists()) {
			seldeRa_2.warningON();
		} else {

			// The command is passed as an array, so an R path with spaces stays one argument. exec
			// only starts the process, and generando is signalled without waiting for R to finish.
			// tfg.r is resolved against the working directory.
			Runtime.getRuntime().exec(new String[] { FuenteDeDatos.getRutaR(), "-e", "source('./tfg.r')" });
			generando();
		}
	}
	
	//Esta funcion sirve para cancelar la creación de un documento R.
	public static void cancelarOperacion() {
		seldeRa_2.warningOFF();
	}

	//Esta función avisa a la maquina de estados de que se esta generando el documento.
	public static void generando() {
		seldeRa_2.generando();
	}

	//Esta función sirve para reemplazar un archivo cuando el que existe lo 
	//quieres sobrescribir.
	public static void reemplazarArchivo() throws IOException {
		seldeRa_2.warningOFF();
		// The old file is deleted before R is started again, so the existence check is not hit on
		// the next generation.
		File antiguo = new File(rutaCompleta);
		antiguo.delete();
		Runtime.getRuntime().exec(new String[] { FuenteDeDatos.getRutaR(), "-e", "source('./tfg.r')" });
		generando();

	}

}
