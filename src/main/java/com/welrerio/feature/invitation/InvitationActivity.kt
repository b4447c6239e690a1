package com.welrerio.feature.invitation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.analytics.event.Tracker
import app.analytics.event.TrackingEvent
import app.callbacks.IntPriorityQueue
import app.error2.ErrorMessageHandler
import app.error2.ForcedSignOutListener
import base.BaseActivity
import invitation.InvitationSender
import javax.inject.Inject

/**
 * Invites colleagues by e-mail: the addresses typed in the form are sent through
 * [Presenter.repository].
 */
class InvitationActivity : BaseActivity() {

    /** The address form: one address a line. */
    class AddressForm(val input: EditText) {
        fun emailAddresses(): Array<String> =
            input.text.toString().lines().map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()
    }

    class View(val addressForm: AddressForm, val progress: ProgressBar)

    /** Hands tracking events to the app's tracker. */
    class EventDispatcher(private val tracker: Tracker) {
        fun dispatch(event: TrackingEvent) = tracker.track(event)
    }

    class Presenter(
        val view: View,
        val repository: InvitationSender,
        val tracker: EventDispatcher,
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

    @Inject lateinit var tracker: Tracker

    @Inject lateinit var invitationSender: InvitationSender

    @Inject lateinit var errorMessageHandler: ErrorMessageHandler

    @Inject lateinit var forceLogoutHandler: ForcedSignOutListener

    lateinit var presenter: Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this)
        val progress = ProgressBar(this).apply { visibility = android.view.View.GONE }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(progress)
        })
        presenter = Presenter(
            View(AddressForm(input), progress), invitationSender, EventDispatcher(tracker),
            errorMessageHandler, forceLogoutHandler, ::finish,
        )
    }

    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }
}
