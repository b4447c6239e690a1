package app.text

/** Something that gives a text. */
interface TextSource {
    fun text(): String
}
