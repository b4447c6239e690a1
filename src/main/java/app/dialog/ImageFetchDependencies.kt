/*
 * Groups what an image fetch needs into one object; the action dispatcher may be null.
 */
package app.dialog

import android.content.Context
import app.model.company.ContactUseCase
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class ImageFetchDependencies(
    val context: Context,
    val useCase: ContactUseCase,
    val actionDispatcher: Dispatcher?,
    val coroutineScope: CoroutineScope
)
