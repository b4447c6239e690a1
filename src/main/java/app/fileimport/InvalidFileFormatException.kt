package app.fileimport

/**
 * 読み込んだファイルがvCardとして解析できない場合の例外
 */
class InvalidFileFormatException : Exception()
