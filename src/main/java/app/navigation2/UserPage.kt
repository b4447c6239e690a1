package app.navigation2

// A page of users under the name these callers import.
typealias UserPage = UsersResult
