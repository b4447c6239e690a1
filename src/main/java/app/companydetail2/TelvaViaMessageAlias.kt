package app.companydetail2

// The card picked for a message, which a card row's action hands on, under the name these listeners take.
typealias TelvaViaMessage = telvavia.SelectedTelvaVia
