package app.persondetail.ui

import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import kotlinx.coroutines.CoroutineScope
import app.toolbar.openMapAppFromActivity

/**
 * Captures the activity and the location so the map app can be opened from a coroutine.
 */
class InitViewsSuspendLambda(
  val activity: PersonDetailActivity,
  val location: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    openMapAppFromActivity(activity, location)
  }
}
