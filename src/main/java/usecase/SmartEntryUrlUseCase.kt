package usecase

// The smart-entry use case (saved param and URL API) under the name DispatchActivity's creator imports.
typealias SmartEntryUrlUseCase = UseCase
