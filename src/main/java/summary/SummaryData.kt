package summary

/**
 * What the candidate card's detail and registration-confirm screens show: the progress bar while
 * loading, the card's content, a caution message, or the footer message for an alert or notice.
 * Error and Unauthorized are the failures; Unauthorized also shows the unauthorized toast.
 */
sealed class SummaryData {
    object Loading : SummaryData()
    object Content : SummaryData()
    object Caution : SummaryData()
    object Alert : SummaryData()
    object Notice : SummaryData()
    object Error : SummaryData()
    object Unauthorized : SummaryData()
}
