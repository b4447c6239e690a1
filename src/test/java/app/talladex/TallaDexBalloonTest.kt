/*
 * Checks the balloon flag of BooleanFlagStore as ShowBalloonActionCreator and
 * DismissBalloonActionCreator run on a SupervisorJob scope. Both go through a TallaDexUseCase
 * backed by shared preferences. openList asks whether to show the balloon and waits for the
 * answer. A dismissal is kept by the use case, so later openings read it back.
 */
package app.talladex

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.FollowingApi
import api.testRetrofit
import dalvivel.TallaDexUseCase
import data.local.OptionHolder
import data.local.PerSameUserPreferences
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import talladex.data.TallaDexRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class TallaDexBalloonTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val scope = CoroutineScope(SupervisorJob())
    private val balloon = BooleanFlagStore(dispatcher, screen)
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("user", Context.MODE_PRIVATE)
    private val useCase = TallaDexUseCase(
        TallaDexRepositoryImpl(testRetrofit(null).create(FollowingApi::class.java), PerSameUserPreferences(prefs), OptionHolder())
    )

    private fun settle() {
        // Waits for the creators' jobs, then runs the main-thread work that updates the store.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openList() {
        ShowBalloonActionCreator(dispatcher, scope, useCase).execute()
        settle()
    }

    @Test
    fun theBalloonShowsUntilItIsDismissedAndThenNeverAgain() {
        openList()
        assertEquals(true, balloon.state.value)
        DismissBalloonActionCreator(dispatcher, scope, useCase).execute(BalloonDismissTiming.IMMEDIATE)
        settle()
        assertEquals(false, balloon.state.value)

        openList()
        assertEquals(false, balloon.state.value)
    }

    @Test
    fun aDelayedDismissalThatIsCalledOffLeavesTheBalloonForNextTime() {
        openList()
        val dismiss = DismissBalloonActionCreator(dispatcher, scope, useCase)
        dismiss.execute(BalloonDismissTiming.DELAY)
        // Cancelling before settle stops the delayed dismissal, so nothing is kept.
        dismiss.cancel()
        settle()
        assertEquals(true, balloon.state.value)
        // The store is reset by hand, so the next true can only come from the reopened list.
        balloon.setState(false)
        openList()
        assertEquals(true, balloon.state.value)
    }
}
