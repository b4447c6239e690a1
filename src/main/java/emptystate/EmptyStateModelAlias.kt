package emptystate

// The empty or error row of an Epoxy list, under the name these callers import.
typealias EmptyStateModel = empty.EmptyStateModel
