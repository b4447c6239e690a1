package usecase

// The notification list's use case (read marks, pages) under the name the list screen imports.
internal typealias NotificationsUseCase = app.notification2.TokenRegistrationGateway
