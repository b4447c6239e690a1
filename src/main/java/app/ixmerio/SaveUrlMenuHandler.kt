/*
 * Acts as one of three callbacks, depending on how it is built, and casts target and personId to a
 * different type for each role. As a future resolver it links a Deferred to a completer. As a
 * toolbar listener it saves edited URLs from an IxmeRioActivity. As a value supplier it runs a
 * Room insertion. Calling a role whose casts don't match the stored values throws
 * ClassCastException.
 */
package app.ixmerio

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.welrerio.R
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.domain.entity.PersonId
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import kotlinx.coroutines.Deferred
import app.util.ValueRunner
import app.analytics.event.SettingsActionEvent
import androidx.room.EntityInsertionAdapter
import app.persondetail.additionalitem.state.AdditionalItemState as DetailState

class SaveUrlMenuHandler(
    val target: Any,
    val personId: Any
) : CallbackToFutureAdapter.Resolver<Any?>, Toolbar.OnMenuItemClickListener, ValueRunner.ValueSupplier<Any?> {

    /**
     * The completion handler on the deferred settles the future. The returned personId becomes the
     * future's debug label, which asListenableFuture sets to a fixed string.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val target = target as Deferred<*>
        target.invokeOnCompletion(
            DeferredCompletionCallback(
                completer = completer,
                deferred = target
            )
        )
        return personId
    }

    /**
     * Returns true, consuming the click, only for the done item while the fetch state is Loaded.
     * Any other item or state returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionDone -> with(target as IxmeRioActivity) {
                val state = additionalItemFetchStateStore.liveData.value
                if (state is DetailState.Loaded) {
                    val inputUrls = collectInputUrls()
                    val previous = state.item
                    // Only URLs that differ from the stored ones are sent
                    val additionalItem = PersonAdditionalItem(
                        eightUrl = inputUrls.eight.takeIf { it != previous.eightUrl },
                        chatworkUrl = inputUrls.chatwork.takeIf { it != previous.chatworkUrl },
                        facebookUrl = inputUrls.facebook.takeIf { it != previous.facebookUrl },
                        twitterUrl = inputUrls.twitter.takeIf { it != previous.twitterUrl },
                        linkedinUrl = inputUrls.linkedIn.takeIf { it != previous.linkedinUrl }
                    )
                    // Unchanged fields are null, so if nothing was edited all five URLs are null
                    // and the request is still sent.
                    itemActionCreator.execute(
                        this@SaveUrlMenuHandler.personId as PersonId,
                        additionalItem
                    )
                    // Tracking runs only on the Loaded path, after the save request has been
                    // handed to the action creator.
                    itemStateStore.track(SettingsActionEvent(5))
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Here target is a DAO's insertion adapter and personId the Iterable of rows it inserts (run
     * inside a Room transaction); the supplied value is always null.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun supply(): Any? {
        (target as EntityInsertionAdapter<Any?>).insert(personId as Iterable<Any?>)
        return null
    }
}
