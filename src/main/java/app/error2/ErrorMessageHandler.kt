package app.error2

import app.error.ErrorMessageHandler.ToastLength

// The handler that shows an API error's message (ApiErrorMessageHandler shows it as a toast),
// under the name ApiErrorHandler takes, with the show call it makes.
typealias ErrorMessageHandler = app.error.ErrorMessageHandler

fun ErrorMessageHandler.show(messageId: Int, length: ToastLength = ToastLength.SHORT) = showToast(messageId, length)
