/*
 * Serializable pair of an optional labeled card text and its exchange-date state.
 */
package search

import app.navigation2.LabeledText
import java.io.Serializable

class Exchange(
    val card: LabeledText?,
    val exchangeDate: ExchangeDateState
) : Serializable
