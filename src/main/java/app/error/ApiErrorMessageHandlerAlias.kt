package app.error

// The API error toast handler that the object graph hands out, under the name these callers import.
typealias ApiErrorMessageHandler = app.di5.ApiErrorMessageHandler
