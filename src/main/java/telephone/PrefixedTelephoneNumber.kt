/*
 * Pairs a prefix with a number; combined joins them, so prefix "0" and "123" give "0123".
 */
package telephone

data class PrefixedTelephoneNumber(val prefix: String, val rawTelNo: TelephoneNumber) {
    val combined: TelephoneNumber = TelephoneNumber(prefix + rawTelNo.value)

    override fun toString(): String = "PrefixedTelephoneNumber(prefix=$prefix, rawTelNo=$rawTelNo)"
}
