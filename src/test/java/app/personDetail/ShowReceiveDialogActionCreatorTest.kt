/*
 * Checks the returnable status carried by the receive dialog action for each result of refreshing
 * the own virtual card. A listener on the ApiClient records every dispatched action, and the
 * repository is a dynamic proxy that answers only refreshVirtualCard. statusAfterRefresh builds a
 * new creator per call, runs it, idles the main looper and unwraps the single recorded action. The
 * tests expect WithId to give Returned, Forbidden to give Pending and Processing to give
 * Unavailable.
 */
package app.personDetail

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.error.ApiErrorHandler
import app.repository.VirtualCardRepository
import app.work.scheduling.Tracker
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus
import event.Action
import event.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.CardRefreshResult
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceAction
import screeninstance.ScopeHolder
import java.lang.reflect.Proxy

/** The person detail's receive dialog: whether a card can be returned follows the refreshed own card. */
@RunWith(RobolectricTestRunner::class)
class ShowReceiveDialogActionCreatorTest {
    private val apiClient = ApiClient()
    private val dispatched = mutableListOf<Action>()
    private val owner = object : LifecycleOwner {
        // The registry starts in RESUMED, giving the owner a live lifecycle for the lifecycleScope
        // passed to the creator.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /** The repository answers the refresh only; any other call fails the test. */
    private fun refreshing(result: CardRefreshResult) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(VirtualCardRepository::class.java),
    ) { _, method, _ ->
        check(method.name == "refreshVirtualCard") { "unexpected call ${method.name}" }
        // Every allowed call returns the same given result, whatever its arguments.
        result
    } as VirtualCardRepository

    init {
        // Registered once per test instance; each action sent through this ApiClient is appended
        // to dispatched.
        apiClient.listeners.add(object : ApiClient.EventListener {
            override fun onEvent(action: Action) { dispatched += action }
        })
    }

    private fun statusAfterRefresh(result: CardRefreshResult): VirtualCardReturnableStatus {
        // Cleared first so that single() sees only this run's action; the second test calls this
        // twice on one instance.
        dispatched.clear()
        val creator = ShowReceiveDialogActionCreator(
            ApiErrorHandler({}, { false }),
            Dispatcher(apiClient, ScopeHolder.ActivityScope()),
            owner.lifecycleScope,
            Tracker(refreshing(result)),
        )
        runBlocking { creator.createActions() }
        shadowOf(Looper.getMainLooper()).idle()
        // The dispatcher wraps the action in a ScreenInstanceAction, so the dialog action is taken
        // from original; single() fails if zero or several actions were dispatched.
        return ((dispatched.single() as ScreenInstanceAction).original as ReceiveDialogAction).state.returnableStatus
    }

    @Test
    fun aRegisteredCardCanBeReturned() {
        assertEquals(VirtualCardReturnableStatus.Returned, statusAfterRefresh(CardRefreshResult.WithId(VirtualCardId("vc-1"))))
    }

    @Test
    fun aForbiddenRefreshIsPendingAndACardStillBeingReadIsUnavailable() {
        assertEquals(VirtualCardReturnableStatus.Pending, statusAfterRefresh(CardRefreshResult.Forbidden))
        assertEquals(VirtualCardReturnableStatus.Unavailable, statusAfterRefresh(CardRefreshResult.Processing()))
    }
}
