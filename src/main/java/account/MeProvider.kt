package account

// The signed-in user's repository holder, under the name these callers import.
typealias MeProvider = GetMeUseCase
