/*
 * Checks how GuideTextStateStore folds guide-text actions into a GuideTextStates value on its
 * liveData. Each action goes through the same Dispatcher and screen instance the store was built
 * with. Toggle texts sent before any initial-guide action leave the value null. After that, the
 * first pair follows ChangeGuideTextStateAction and the second follows ButtonGuideTextStateAction.
 * Hiding the initial guide keeps both toggle texts, and showing it again resets both to Hidden.
 */
package ecard.takein

import android.os.Looper
import camerastate.GuideTextState
import camerastate.GuideTextStatePair
import camerastate.GuideTextStates
import camerastate.InitialGuideTextState
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

@RunWith(RobolectricTestRunner::class)
class GuideTextStateStoreTest {

    /**
     * One anonymous screen instance is handed to both the dispatcher and the store, so the store
     * receives the actions dispatched here.
     */
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = GuideTextStateStore(dispatcher, screen)

    private val lightOn = GuideTextState.Toggle(GuideTextState.ToggleState.ON)
    private val modeOff = GuideTextState.Toggle(GuideTextState.ToggleState.OFF)

    /**
     * Dispatches the action, idles the main looper so any work the dispatch posted there runs,
     * then reads the store's current value.
     */
    private fun send(action: event.Action): GuideTextStates? {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
        return store.liveData.value
    }

    @Test
    fun toggleTextsBeforeTheInitialGuideAreDropped() {
        assertNull(send(ChangeGuideTextStateAction(lightOn)))
        assertNull(send(ButtonGuideTextStateAction(modeOff)))
        // Even hiding the initial guide creates no state while none exists yet.
        assertNull(send(ChangeInitialGuideTextStateAction(false)))
    }

    @Test
    fun eachButtonKeepsItsOwnTextAcrossTheInitialGuide() {
        val initial = InitialGuideTextState.Initial(InitialGuideTextState.InitialKind.INITIAL)
        // Showing the guide yields a visible flag of true, and both pairs carry the INITIAL kind
        // with a Hidden toggle text.
        assertEquals(
            GuideTextStates(true, GuideTextStatePair(initial, GuideTextState.Hidden), GuideTextStatePair(initial, GuideTextState.Hidden)),
            send(ChangeInitialGuideTextStateAction(true)),
        )
        // The light check changes the first pair, the detection mode the second.
        send(ChangeGuideTextStateAction(lightOn))
        val toggled = send(ButtonGuideTextStateAction(modeOff))!!
        assertEquals(lightOn, toggled.first.newButtonStateGuideTextState)
        assertEquals(modeOff, toggled.second.newButtonStateGuideTextState)

        // Hiding the initial guide keeps both toggle texts.
        val hidden = send(ChangeInitialGuideTextStateAction(false))!!
        // Once the guide is hidden, both pairs carry Default in place of the INITIAL kind.
        val default = InitialGuideTextState.Default
        assertEquals(
            GuideTextStates(false, GuideTextStatePair(default, lightOn), GuideTextStatePair(default, modeOff)),
            hidden,
        )
        // Showing it again resets both texts to hidden.
        val shown = send(ChangeInitialGuideTextStateAction(true))!!
        assertEquals(GuideTextState.Hidden, shown.first.newButtonStateGuideTextState)
        assertEquals(GuideTextState.Hidden, shown.second.newButtonStateGuideTextState)
    }
}
