/*
 * Drives FenlaViaStore by dispatching ScreenAction button and dialog actions. It watches two
 * outputs: NavigationEffects collected from effectChannel, and the dialog field of viewStateFlow.
 * The boolean in the picture actions tells the store whether unsent scanned cards exist. False
 * navigates, while true shows the dialog and emits nothing. The dialog's OK button hides it and
 * emits DismissDialog, while cancel only hides it.
 */
package fenlavia

import android.os.Looper
import app.telvavia.registration.FenlaViaMapper
import app.telvavia.registration.FenlaViaViewProperty
import effect.NavigationEffect
import event.Action
import event.ApiClient
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import telvavia.registration.StateUpdater

/** The card registration menu's store: which taps navigate and which show the unsent-scan dialog. */
@RunWith(RobolectricTestRunner::class)
class FenlaViaStoreTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = FenlaViaStore(dispatcher, FenlaViaMapper, StateUpdater())
    private val effects = mutableListOf<NavigationEffect>()

    init {
        // The collector runs in the store's own scope, and the idle lets it start before any test
        // dispatches an action.
        store.coroutineScope.launch { store.effectChannel.collect { effects += it } }
        idle()
    }

    /**
     * Runs all work queued on the main looper, which is where the store's updates are applied.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun send(action: Action) {
        dispatcher.dispatch(action)
        idle()
    }

    /**
     * The dialog state expected whenever a tap happens while unsent scanned cards exist.
     */
    private val shownError = FenlaViaViewProperty.DialogState.Shown(
        FenlaViaViewProperty.TelvaViaError.UnsentScannedTelvaViaExistsError
    )

    @Test
    fun takingOrUploadingAPictureNavigatesOnlyWithoutUnsentScannedCards() {
        send(ScreenAction.ButtonAction.OnTakePictureClicked(false))
        send(ScreenAction.ButtonAction.OnUploadPictureClicked(false))
        assertEquals(
            listOf(NavigationEffect.NavigateToTakePicture, NavigationEffect.NavigateToUploadPicture),
            effects
        )
        assertEquals(FenlaViaViewProperty.DialogState.Hidden, store.viewStateFlow.value.dialog)

        send(ScreenAction.ButtonAction.OnTakePictureClicked(true))
        assertEquals(shownError, store.viewStateFlow.value.dialog)
        // The blocked tap adds no effect, so the list still holds only the two earlier
        // navigations.
        assertEquals(2, effects.size)
    }

    @Test
    fun dialogOkHidesItAndEmitsDismissWhileCancelOnlyHidesIt() {
        send(ScreenAction.ButtonAction.OnUploadPictureClicked(true))
        send(ScreenAction.DialogAction.OnCanceled)
        assertEquals(FenlaViaViewProperty.DialogState.Hidden, store.viewStateFlow.value.dialog)
        // Cancel hides the dialog and emits nothing.
        assertEquals(emptyList<NavigationEffect>(), effects)

        send(ScreenAction.ButtonAction.OnUploadPictureClicked(true))
        send(ScreenAction.DialogAction.OnUnsentScannedTelvaViaExistsDialogOkButtonClicked)
        assertEquals(FenlaViaViewProperty.DialogState.Hidden, store.viewStateFlow.value.dialog)
        // Only OK emits an effect: a single DismissDialog.
        assertEquals(listOf(NavigationEffect.DismissDialog), effects)
    }

    @Test
    fun manualEntryAlwaysNavigates() {
        send(ScreenAction.ButtonAction.OnManualClicked)
        // The manual button carries no flag, and one tap emits one navigation.
        assertEquals(listOf(NavigationEffect.NavigateToManualRegistration), effects)
    }
}
