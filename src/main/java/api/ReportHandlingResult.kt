package api

import app.error.ApiErrorHandler

/** Reports this handling result to Crashlytics as one no caller expected (see HandlingResultReporter). */
fun ApiErrorHandler.ErrorResult.reportHandlingResult() = HandlingResultReporter.reportHandlingResult(this)
