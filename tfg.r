# Tratamiento de encuestas: genera el informe final.
# Se ejecuta desde la carpeta del programa (Rscript -e "source('./tfg.r')") y lee:
#  - temporales/principal.txt: archivo de datos, separador, formato, factor de elevacion,
#    nombre y carpeta del informe; despues una visualizacion por linea
#    (tipo;medida;variable respuesta;variable cruce 1;variable cruce 2 o -;nada).
#  - temporales/diccionario.txt: nombre_variable;codigo;descripcion.
#  - el archivo de datos: cabecera con los nombres de las variables y un encuestado por fila.
suppressMessages({
  library(openxlsx)
  library(officer)
})

lee <- function(ruta) strsplit(readLines(ruta, warn = FALSE, encoding = "UTF-8"), ";", fixed = TRUE)
numero <- function(x) as.numeric(sub(",", ".", x, fixed = TRUE))

principal <- lee("temporales/principal.txt")
parametros <- principal[[2]]
separador <- parametros[2]
formato <- parametros[3]
elevacion <- parametros[4]
nombre <- parametros[5]
carpeta <- parametros[6]
visualizaciones <- principal[-(1:2)]

diccionario <- lee("temporales/diccionario.txt")[-1]
diccionario <- data.frame(nombre = vapply(diccionario, `[`, "", 1),
                          codigo = trimws(vapply(diccionario, `[`, "", 2)),
                          descripcion = vapply(diccionario, `[`, "", 3))

separadores <- c("punto y coma" = ";", "tabulador" = "\t", "coma" = ",", "espacio" = " ")
datos <- read.table(parametros[1], sep = separadores[[separador]], header = TRUE, colClasses = "character",
                    check.names = FALSE, quote = "\"", comment.char = "", strip.white = TRUE,
                    na.strings = character(0), encoding = "UTF-8")

columna <- function(variable) {
  if (!variable %in% names(datos)) stop("La variable ", variable, " no esta en el archivo de datos")
  datos[[variable]]
}

# Factor de elevacion: una variable con el peso de cada encuestado, o un numero para todos.
peso <- if (elevacion %in% names(datos) || is.na(suppressWarnings(numero(elevacion)))) numero(columna(elevacion)) else rep(numero(elevacion), nrow(datos))

# Categorias de una variable, ordenadas por codigo y con las descripciones del diccionario.
categorias <- function(variable) {
  x <- columna(variable)
  codigos <- unique(x)
  codigos <- codigos[order(suppressWarnings(numero(codigos)), codigos)]
  entradas <- diccionario[diccionario$nombre == variable, ]
  i <- match(codigos, entradas$codigo)
  factor(x, levels = codigos, labels = ifelse(is.na(i), codigos, entradas$descripcion[i]))
}

# Tabla de la medida: filas las categorias de la respuesta (o la media), columnas los grupos de cruce.
calcula <- function(v) {
  grupo <- categorias(v[4])
  if (v[5] != "-") grupo <- interaction(grupo, categorias(v[5]), sep = " - ", lex.order = TRUE, drop = TRUE)
  if (v[2] == "Media") {
    x <- numero(columna(v[3]))
    medias <- sapply(split(seq_along(x), grupo), function(i) weighted.mean(x[i], peso[i], na.rm = TRUE))
    tabla <- matrix(medias, nrow = 1, dimnames = list("Media", names(medias)))
  } else {
    tabla <- tapply(peso, list(categorias(v[3]), grupo), sum)
    tabla[is.na(tabla)] <- 0
    if (v[2] == "Porcentaje") tabla <- 100 * prop.table(tabla, 2)
  }
  round(tabla, 2)
}

titulo <- function(v) paste0(v[2], " de ", v[3], " por ", v[4], if (v[5] != "-") paste0(" y ", v[5]))

tablaDatos <- function(v, tabla) {
  df <- data.frame(rownames(tabla), as.data.frame.matrix(tabla), check.names = FALSE)
  names(df)[1] <- v[3]
  rownames(df) <- NULL
  df
}

# Dibuja la visualizacion en la region fig del dispositivo abierto.
dibuja <- function(v, tabla, fig = c(0, 1, 0, 1)) {
  colores <- hcl.colors(nrow(tabla))
  par(fig = fig, mar = c(4, 4, 3, 1), new = TRUE)
  if (v[1] == "Tabla") {
    plot.new()
    title(titulo(v))
    lineas <- capture.output(print(tabla))
    text(0, 0.95 - (seq_along(lineas) - 1) * min(0.1, 0.9 / length(lineas)), lineas, adj = c(0, 1), family = "mono")
  } else if (v[1] == "Grafico de barras") {
    barplot(tabla, beside = TRUE, col = colores, legend.text = rownames(tabla), main = titulo(v), xlab = v[4])
  } else if (v[1] == "Grafico de l\u00edneas") {
    matplot(t(tabla), type = "b", lty = 1, pch = 19, col = colores, xaxt = "n", main = titulo(v), xlab = v[4], ylab = v[2])
    axis(1, at = seq_len(ncol(tabla)), labels = colnames(tabla))
    legend("topright", legend = rownames(tabla), col = colores, lty = 1)
  } else if (v[2] == "Media") {
    pie(tabla[1, ], main = titulo(v))
  } else {
    # Grafico de sectores: una tarta por grupo de cruce, bajo el titulo.
    plot.new()
    title(titulo(v))
    columnas <- ceiling(sqrt(ncol(tabla)))
    filas <- ceiling(ncol(tabla) / columnas)
    ancho <- (fig[2] - fig[1]) / columnas
    alto <- (fig[4] - fig[3]) * 0.9 / filas
    for (j in seq_len(ncol(tabla))) {
      x <- fig[1] + ((j - 1) %% columnas) * ancho
      y <- fig[3] + (filas - 1 - (j - 1) %/% columnas) * alto
      par(fig = c(x, x + ancho, y, y + alto), mar = c(1, 1, 2, 1), new = TRUE)
      pie(tabla[, j], col = colores, main = colnames(tabla)[j])
    }
  }
}

grafico <- function(v, tabla, ruta = tempfile(fileext = ".png")) {
  png(ruta, width = 800, height = 600)
  plot.new()
  dibuja(v, tabla)
  dev.off()
  ruta
}

html <- function(x) gsub(">", "&gt;", gsub("<", "&lt;", gsub("&", "&amp;", x, fixed = TRUE), fixed = TRUE), fixed = TRUE)
fila <- function(celdas, etiqueta) paste0("<tr>", paste0("<", etiqueta, ">", html(celdas), "</", etiqueta, ">", collapse = ""), "</tr>")
tablaHtml <- function(df) {
  celdas <- matrix(unlist(lapply(df, as.character)), nrow = nrow(df))
  c("<table border=\"1\">", fila(names(df), "th"), apply(celdas, 1, fila, "td"), "</table>")
}

tablas <- lapply(visualizaciones, calcula)
extensiones <- c(Excel = "xlsx", Word = "docx", Imagen = "png", PowerPoint = "pptx", HTML = "html")
informe <- file.path(carpeta, paste0(nombre, ".", extensiones[[formato]]))

if (formato == "Excel") {
  libro <- createWorkbook()
  for (i in seq_along(visualizaciones)) {
    v <- visualizaciones[[i]]
    hoja <- paste("Visualizacion", i)
    addWorksheet(libro, hoja)
    writeData(libro, hoja, titulo(v))
    if (v[1] == "Tabla") writeData(libro, hoja, tablaDatos(v, tablas[[i]]), startRow = 3)
    else insertImage(libro, hoja, grafico(v, tablas[[i]]), width = 8, height = 6, startRow = 3)
  }
  saveWorkbook(libro, informe, overwrite = TRUE)
} else if (formato == "Word") {
  documento <- read_docx()
  for (i in seq_along(visualizaciones)) {
    v <- visualizaciones[[i]]
    documento <- body_add_par(documento, titulo(v), style = "heading 1")
    if (v[1] == "Tabla") documento <- body_add_table(documento, tablaDatos(v, tablas[[i]]))
    else documento <- body_add_img(documento, grafico(v, tablas[[i]]), width = 6, height = 4.5)
  }
  print(documento, target = informe)
} else if (formato == "PowerPoint") {
  presentacion <- read_pptx()
  for (i in seq_along(visualizaciones)) {
    v <- visualizaciones[[i]]
    presentacion <- add_slide(presentacion, layout = "Title and Content", master = "Office Theme")
    presentacion <- ph_with(presentacion, titulo(v), location = ph_location_type(type = "title"))
    contenido <- if (v[1] == "Tabla") tablaDatos(v, tablas[[i]]) else external_img(grafico(v, tablas[[i]]))
    presentacion <- ph_with(presentacion, contenido, location = ph_location_type(type = "body"))
  }
  print(presentacion, target = informe)
} else if (formato == "Imagen") {
  n <- length(visualizaciones)
  png(informe, width = 800, height = 600 * n)
  plot.new()
  for (i in seq_len(n)) dibuja(visualizaciones[[i]], tablas[[i]], c(0, 1, (n - i) / n, (n - i + 1) / n))
  dev.off()
} else if (formato == "HTML") {
  cuerpo <- character(0)
  for (i in seq_along(visualizaciones)) {
    v <- visualizaciones[[i]]
    cuerpo <- c(cuerpo, paste0("<h2>", html(titulo(v)), "</h2>"))
    if (v[1] == "Tabla") {
      cuerpo <- c(cuerpo, tablaHtml(tablaDatos(v, tablas[[i]])))
    } else {
      imagen <- paste0(nombre, "_", i, ".png")
      grafico(v, tablas[[i]], file.path(carpeta, imagen))
      cuerpo <- c(cuerpo, paste0("<img src=\"", URLencode(imagen), "\">"))
    }
  }
  writeLines(c("<!DOCTYPE html>", paste0("<html><head><meta charset=\"UTF-8\"><title>", html(nombre), "</title></head><body>"),
               paste0("<h1>", html(nombre), "</h1>"), cuerpo, "</body></html>"), informe, useBytes = TRUE)
}
