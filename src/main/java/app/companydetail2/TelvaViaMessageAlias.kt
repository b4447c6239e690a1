package app.companydetail2

// The card id that a card row click hands on, under the name these listeners take.
typealias TelvaViaMessage = com.welrerio.domain.entity.TelvaViaId
