package repository

// The signed-in user repository under the name this caller imports.
typealias MeRepository = data.local.MeRepository
