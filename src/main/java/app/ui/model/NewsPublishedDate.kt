/*
 * Wraps a java.util.Date used as a news item's published date.
 */
package app.ui.model

import java.util.Date

data class NewsPublishedDate(val date: Date)
