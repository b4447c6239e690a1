package com.welrerio.feature.virtualcard.main.exchangehistory

/** The exchange history list's rows, under the name the list controller uses. */
typealias VirtualCardExchangeHistoryListItem = virtualcard.exchangehistory.ExchangeHistoryItem
