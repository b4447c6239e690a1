/*
 * Builds a Presenter from the injected sender, tracker and error handlers, then swaps the input or
 * import page into R.id.invitationContainer as its tab is tapped. Each page is given the sender's
 * resolved input mode as an argument. Addresses are read from whichever page sits in the container
 * when they are asked for, so every page placed there must be a ContactSelection. The host's
 * loading calls toggle the progress bar through the presenter, and the presenter's disposables are
 * cleared when the screen is destroyed.
 */
package com.welrerio.feature.invitation

import android.os.Bundle
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.event.ActionDispatcher
import app.callbacks.IntPriorityQueue
import app.error2.ErrorMessageHandler
import app.error2.ForcedSignOutListener
import app.listeners2.ValueSupplier
import base.BaseActivity
import com.welrerio.R
import feature.invitationimport.ContactSelection
import feature.invitationimport.InvitationImportFragment
import feature.invitationimport.InvitationInputFragment
import feature.invitationimport.InvitationInputListener
import invitation.InvitationSender

/**
 * Invites colleagues: the addresses typed on the input page, or picked from the device's contacts
 * on the import page, are sent through [Presenter.repository]. The pages take the account's input
 * mode (a local part or a whole address) as their "key.input.mode" argument.
 */
class InvitationActivity : BaseActivity(), InvitationInputListener {

    /** The page shown: what it holds is what gets sent. */
    class AddressForm(private val activity: InvitationActivity) {
        /**
         * The cast throws if the container is empty or holds a fragment that is not a
         * ContactSelection.
         */
        fun emailAddresses(): Array<String> =
            (activity.supportFragmentManager.findFragmentById(R.id.invitationContainer) as ContactSelection).getAddresses()
    }

    class View(val addressForm: AddressForm, val progress: ProgressBar)

    class Presenter(
        val view: View,
        val repository: InvitationSender,
        val tracker: ActionDispatcher,
        val errorHandler: ErrorMessageHandler,
        val forceLogoutHandler: ForcedSignOutListener,
        private val onSent: () -> Unit,
    ) {
        /** The sends in flight; disposed with the screen. */
        val disposables = IntPriorityQueue()

        /** Every address was sent: the screen is done. */
        fun onInvitationsSent() = onSent()

        fun showProgress() {
            view.progress.visibility = android.view.View.VISIBLE
        }

        fun hideProgress() {
            view.progress.visibility = android.view.View.GONE
        }
    }

    /**
     * These four fields must be set before onCreate builds the presenter; reading one while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: ActionDispatcher

    lateinit var invitationSender: InvitationSender

    lateinit var errorMessageHandler: ErrorMessageHandler

    lateinit var forceLogoutHandler: ForcedSignOutListener

    lateinit var presenter: Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invitation_activity)
        // Passing ::finish means onInvitationsSent closes this screen.
        presenter = Presenter(
            View(AddressForm(this), findViewById(R.id.progress)), invitationSender, tracker,
            errorMessageHandler, forceLogoutHandler, ::finish,
        )
        val inputMode = invitationSender.resolveInputMode()
        // Each tap builds a new page that replaces the one in the container, so only the page
        // shown last supplies addresses.
        val showPage = { page: Fragment ->
            page.arguments = bundleOf("key.input.mode" to inputMode)
            supportFragmentManager.beginTransaction().replace(R.id.invitationContainer, page).commit()
        }
        findViewById<android.view.View>(R.id.invitationInputTab).setOnClickListener { showPage(InvitationInputFragment()) }
        findViewById<android.view.View>(R.id.invitationImportTab).setOnClickListener { showPage(InvitationImportFragment()) }
        val send = ValueSupplier(11, this)
        findViewById<android.view.View>(R.id.sendButton).setOnClickListener { send() }
        // On recreation the fragment manager restores the page that was shown; replacing it here
        // would lose that page's state.
        if (savedInstanceState == null) showPage(InvitationInputFragment())
    }

    /**
     * True makes the progress bar VISIBLE, false makes it GONE.
     */
    override fun showLoading(boolean: Boolean) {
        if (boolean) presenter.showProgress() else presenter.hideProgress()
    }

    override fun onInvitationFinished() = finish()

    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }
}
