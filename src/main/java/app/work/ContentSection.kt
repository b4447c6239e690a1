package app.work

/**
 * Base of the screen parts that are told apart by their section number (the header, photo grid and
 * pin-code completion holders pass 4).
 */
open class ContentSection(val section: Int)
