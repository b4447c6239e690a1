package com.welrerio.domain.model

// The card history's three kinds of source under the names the history list imports: a card exchanged
// by a colleague, an Eight card, and a personnel-change news item.
typealias ExchangeSource = app.navigation2.OwnedCardRef
typealias EightSource = app.navigation2.TelvaViaPersonInfo
typealias ZalmeBexSource = app.navigation2.PersonnelChange
