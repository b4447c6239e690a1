package app.apierror

// The API error toast handler under the name these callers import.
typealias ApiErrorMessageHandler = app.di5.ApiErrorMessageHandler
