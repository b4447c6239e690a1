/*
 * Wraps an ExchangeDateState that may be null.
 */
package app.ui.model

import search.ExchangeDateState

data class TelvaViaItemExchangeDate(val exchangeDate: ExchangeDateState?)
