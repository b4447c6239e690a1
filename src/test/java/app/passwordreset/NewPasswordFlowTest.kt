/*
 * Drives the new-password form through the flux dispatcher: fillIn sends the link, the password
 * and its confirmation as three actions, register runs the action creator, and errors reads the
 * store's first view state. A fake Server records every token and password it receives and returns
 * whatever answer is currently set. One test can therefore check that invalid input never reaches
 * it, and another can switch answers between registrations. Each fill-in or registration ends by
 * idling the main looper, since the store sees the dispatched actions only once the looper runs.
 */
package app.passwordreset

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.flux.ActionDispatcher
import app.flux.Dispatcher
import app.password.reset.PasswordResetViewProperty.ErrorSection
import app.password.reset.PasswordResetViewProperty.PasswordError
import app.password.reset.PasswordResetViewPropertyMapper
import app.passwordreset.api.Causes
import app.passwordreset.api.ResetPasswordResponse
import app.passwordreset.model.PasswordResetRepository
import com.welrerio.WelrerioApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import password.reset.PasswordResetReducer
import screeninstance.ScopeHolder

/**
 * The new-password form's rules that the job (com.welrerio.start.PasswordResetJobTest) does not pass
 * through: what is not sent, and how the server's refusals are shown.
 */
@RunWith(RobolectricTestRunner::class)
class NewPasswordFlowTest {

    /** What the server answers, and what it was sent. */
    private class Server(var answer: ResetPasswordResponse) : PasswordResetRepository.Source {
        /**
         * Every call is appended as a token-password pair, so an empty list after the checks shows
         * nothing was sent.
         */
        val sent = mutableListOf<Pair<String, String>>()
        override suspend fun resetPassword(token: String, password: String): ResetPasswordResponse {
            sent += token to password
            return answer
        }
    }

    private val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    private val bus = (app.generatedComponent() as AppComponent).apiClientProvider.get()
    private val dispatcher = ActionDispatcher(Dispatcher(bus, ScopeHolder.ActivityScope()))
    private val store = PasswordResetStore(dispatcher, PasswordResetReducer(), PasswordResetViewPropertyMapper)
    private val server = Server(ResetPasswordResponse.Success)
    /**
     * The creator is handed the same dispatcher and store that fillIn writes to.
     */
    private val creator = ResetPasswordActionCreator(dispatcher, PasswordResetRepository(server), store)

    /**
     * Runs the tasks queued on Robolectric's main looper, where the dispatched actions are
     * delivered to the store; without it the state would not yet reflect them.
     */
    private fun deliver() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The three fields are sent as separate actions in this order and then delivered together; the
     * first test reuses one store for three inputs in a row and expects only the newest error each
     * time.
     */
    private fun fillIn(link: String, password: String, confirm: String) {
        UrlDispatch(dispatcher).dispatchSendUrl(link)
        PasswordEditDispatch(dispatcher).dispatchPasswordEdit(password)
        PasswordConfirmDispatch(dispatcher).dispatchPasswordConfirm(confirm)
        deliver()
    }

    private fun register() {
        // runBlocking waits for execute to finish before the looper is idled.
        runBlocking { creator.execute() }
        deliver()
    }

    /**
     * Reads the current view state once through first() and casts its error section to Shown; the
     * cast throws when no error is shown, so this suits only cases expected to fail.
     */
    private fun errors() = (store.viewState.flow.let { runBlocking { it.first() } }.errorSection as ErrorSection.Shown).messages

    @Test
    fun mismatchedOrEmptyPasswordsAreNotSent() {
        // The confirmation differs only in the case of its last letter, so the expected error is
        // NotMatch rather than an empty-field error.
        fillIn("https://ap.service.example/v/account/reset-password?token=tok-1", "N3w-secret", "N3w-secreT")
        register()
        assertEquals(listOf(PasswordError.NotMatch), errors())

        // A password of only blanks is expected to count as empty and give PasswordEmpty.
        fillIn("https://ap.service.example/v/account/reset-password?token=tok-1", "  ", "N3w-secret")
        register()
        assertEquals(listOf(PasswordError.PasswordEmpty), errors())

        fillIn("https://ap.service.example/v/account/reset-password?token=tok-1", "N3w-secret", "")
        register()
        assertEquals(listOf(PasswordError.ConfirmPasswordEmpty), errors())

        // None of the three invalid registrations reached the server.
        assertTrue(server.sent.isEmpty())
    }

    @Test
    fun refusalsOfTheServerShowTheirMessages() {
        fillIn("https://ap.service.example/v/account/reset-password?token=stale", "N3w-secret", "N3w-secret")

        // The answer is swapped before each registration while the same server and filled-in form
        // are reused.
        server.answer = ResetPasswordResponse.Failure.InvalidToken
        register()
        assertEquals(listOf(PasswordError.InvalidPasswordResetToken), errors())
        // After a refusal the form is expected to no longer show loading.
        assertFalse(runBlocking { store.viewState.flow.first() }.isLoading)

        server.answer = ResetPasswordResponse.Failure.Causes(
            listOf(Causes.INVALID_PASSWORD_INSUFFICIENT_LENGTH, Causes.INVALID_PASSWORD_LENGTH_OVER_LIMIT, Causes.USED_PASSWORD_ALREADY_USED),
        )
        register()
        // Three causes come back but two errors are expected: both length causes map to the single
        // InvalidPasswordLength, and the used-password cause to UsedPassword, in that order.
        assertEquals(listOf(PasswordError.InvalidPasswordLength, PasswordError.UsedPassword), errors())
    }
}
