/*
 * Inline wrapper for a telephone number string, with a labelled toString.
 */
package telephone

@JvmInline
value class TelephoneNumber(val value: String) {

    override fun toString(): String {
        return "TelephoneNumber(value=$value)"
    }
}
