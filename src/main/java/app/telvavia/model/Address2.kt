package app.telvavia.model

// The card address stands in com.welrerio.domain.entity.Address; this name is the same class.
typealias Address2 = com.welrerio.domain.entity.Address
