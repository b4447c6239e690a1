package virtualcard.exchangehistory

import android.content.Context

/**
 * Gives the history store the resources its row texts are read from.
 */
class ExchangeHistoryItemMapper(val context: Context)
