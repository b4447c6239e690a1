package app.ui.callbacks

import app.error.ApiErrorHandlerHolder

/** Hides the error notice of [host]. */
class HideErrorNotice(val host: ApiErrorHandlerHolder.Host)
