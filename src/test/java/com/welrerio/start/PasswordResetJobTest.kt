/*
 * Takes a password reset from a signed-out start to a sign-in with the new password under
 * Robolectric. The Compose sign-in form is driven through its semantics nodes, and the view-based
 * request and new-password screens through their bindings and edit texts. The server's store
 * supplies the mailed link, which is started as an intent. Dialogs and toasts carry the visible
 * outcome, and the final sign-ins call the sign-in screen's action creator directly and read which
 * activity it started.
 */
package com.welrerio.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import smartlock.SmartLockAction

/**
 * Password reset from the start: the sign-in form's forgotten-password link, the reset request for
 * the typed address, the mail's link opening the new-password screen, then sign-in with the new
 * password (the old one refused), all against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetJobTest {

    /**
     * One account with the old password; the test changes it, so any later test in this class
     * would meet the new password.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("hanako@example.com", "old-secret-1", "Hanako Sato")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    /**
     * Fifty rounds of idling plus a 20 ms sleep give background work about a second to post its
     * results back to the main thread.
     */
    private fun settle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** The Compose node of [activity] whose test tag or text is [key]. */
    private fun node(activity: Activity, key: String): SemanticsNode =
        StartRunner.composeNodes(activity).first {
            it.config.getOrNull(SemanticsProperties.TestTag) == key ||
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == key } == true
        }

    private fun click(activity: Activity, key: String) {
        var node: SemanticsNode? = node(activity, key)
        // Text inside a clickable composable often has no click action of its own, so the walk
        // climbs parents to the nearest node that has one; the !! fails if no ancestor is
        // clickable.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Depth-first, so edit texts come in layout order; the test takes the first two as the
     * password and its confirmation.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in on [screen]; returns the screen it started (null: none). */
    private fun signIn(screen: SignInActivity, password: String): android.content.Intent? {
        // Signs in with the fixed address and SmartLock disabled, bypassing the form; awaitStarted
        // yields null when the attempt starts no screen, as for a refused password.
        screen.loginActionCreator.execute("hanako@example.com", password, true, SmartLockAction.DisabledAction)
        return StartRunner.awaitStarted(screen)
    }

    @Test
    fun theMailedLinkSetsANewPasswordThatSignInTakes() {
        // Signed out, the plain start's route ends on the sign-in form.
        val signIn = StartRunner.follow(StartRunner.startIntent(null)).last() as SignInActivity
        // Types the address through the SetText semantics action, so the forgotten-password link
        // can carry it to the request screen.
        node(signIn, "emailEdit").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("hanako@example.com"))
        settle()
        click(signIn, app.getString(R.string.sign_in_forget_password_link_text))

        // The request screen, with the typed address, sends the reset request.
        val request = StartRunner.follow(shadowOf(signIn).nextStartedActivity).single() as PasswordResetActivity
        // The request screen arrives with the typed address already filled in.
        assertEquals("hanako@example.com", request.binding.emailEdit.text.toString())
        request.binding.sendButton.performClick()
        // Waits up to five settle rounds, about five seconds, for the confirmation dialog.
        repeat(5) { if (ShadowDialog.getLatestDialog() == null) settle() }
        val sent = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.password_reset_complete_description_text), sent.toString())
        // The server keeps the last reset mail per address; its link is what a user would open.
        val link = backend.store.table("passwordResetMails")["hanako@example.com"]!!["link"] as String

        // The mail's link opens the new-password screen through the manifest's VIEW filter.
        val newPassword = StartRunner.follow(StartRunner.startIntent(link)).single() as NewPasswordSetActivity
        // Destructuring takes the first two edit texts and throws if there are fewer.
        val (password, confirm) = editTexts(newPassword.window.decorView)
        password.setText("new-secret-2")
        confirm.setText("new-secret-2")
        settle()
        click(newPassword, app.getString(R.string.signin_reset_password))
        // A completed reset starts the next screen, which the !! requires.
        val back = StartRunner.awaitStarted(newPassword)!!

        assertEquals(app.getString(R.string.signin_snackbar_reset_completed), ShadowToast.getTextOfLatestToast())
        val again = StartRunner.follow(back).last() as SignInActivity
        // The old password starts nothing and shows the invalid-password toast.
        assertNull(signIn(again, "old-secret-1"))
        assertEquals(app.getString(R.string.sign_in_alert_message_invalid_password_error_text), ShadowToast.getTextOfLatestToast())
        // The new password starts DispatchActivity, the app's normal route after sign-in.
        assertEquals(DispatchActivity::class.java.name, signIn(again, "new-secret-2")!!.component!!.className)
    }
}
