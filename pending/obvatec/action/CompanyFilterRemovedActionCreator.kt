package obvatec.action

// Removing the company filter dispatches UnitAction; this is the creator's name at its callers.
typealias CompanyFilterRemovedActionCreator = UnitActionHandler
