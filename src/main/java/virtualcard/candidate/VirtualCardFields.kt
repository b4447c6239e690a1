package virtualcard.candidate

// The card's bound fields (draft, saved and registered cards) under the name their users import.
typealias VirtualCardFields = SelvoVel
