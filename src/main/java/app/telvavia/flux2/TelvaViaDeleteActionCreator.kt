/*
 * Holds the dispatcher, error handler and delete use case that the delete extension function
 * reads.
 */
package app.telvavia.flux2

import androidx.lifecycle.LifecycleOwner
import app.error.ApiErrorHandler
import app.ui.callbacks2.TelvaViaUseCase
import dispatch.Dispatcher

class TelvaViaDeleteActionCreator(
    val dispatcher: Dispatcher,
    val owner: LifecycleOwner,
    val apiErrorHandler: ApiErrorHandler,
    val telvaViaUseCase: TelvaViaUseCase,
)
