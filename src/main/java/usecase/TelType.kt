package usecase

// The user detail phone number kind under the name these callers import.
typealias TelType = app.userdetail.usecase.TelType
