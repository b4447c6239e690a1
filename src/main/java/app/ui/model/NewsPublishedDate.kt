package app.ui.model

import java.util.Date

/**
 * Date is mutable, so equality and hashCode follow later changes to it.
 */
internal data class NewsPublishedDate(val date: Date)
