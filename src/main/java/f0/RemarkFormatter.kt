package f0

/**
 * Joins a risk assessment's status text and its shared remarks into the label text.
 */
object RemarkFormatter {
    fun join(statusText: String, remarks: String): String = "$statusText\n$remarks"
}
