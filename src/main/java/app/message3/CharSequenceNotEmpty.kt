/*
 * True for any sequence with at least one character, even if that character is whitespace.
 */
package app.message3

object CharSequenceNotEmpty : (CharSequence) -> Boolean {
    override fun invoke(seq: CharSequence): Boolean {
        return seq.isNotEmpty()
    }
}
