/*
 * Shows a screen for composing a message that shares one contact with a list of message users,
 * both read from intent extras. onCreate restores any draft text from "key.inputting.message",
 * routes text changes to the menu action creator, and renders the contact's title, its first
 * external attendee and a count of the others. Tapping send passes the contact, the user list and
 * the current text to messageActionCreator. Leaving through system back or the toolbar arrow
 * returns the typed text, so the caller can restore the draft.
 */
package com.welrerio.legacy.presentation.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.analytics.event.ActionDispatcher
import app.dialog.ScreenEventObserver
import app.dialog.SwitchObserver
import app.ui.common.ProgressDialogController
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.MessageUser
import com.welrerio.domain.entity.ObvaTec
import coroutine.ActivityCoroutineScope
import databinding.ActivityContactShareBinding
import extensions.addToolbarBackNavigation
import extensions.addWrappedActionMenuItem
import extensions.onTextChanged
import extensions.showKeyboard
import kotlinx.coroutines.CoroutineScope
import messaging.ContactShareMenuActionCreator
import messaging.ContactShareMenuStateStore
import messaging.MessageActionCreator
import messaging.PostMessageStateStore
import messaging.MessageThreadIntents
import parcel.getListExtra
import app.data.repository.MessageRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * コンタクト共有メッセージを送信するActivity
 */
class ContactShareActivity : BaseActivity(), CoroutineScope {

    companion object {
        /**
         * Result code for both exit paths; 0 is the same value as Activity.RESULT_CANCELED, so
         * callers see a cancel that still carries the draft text.
         */
        const val defaultResult = 0
    }

    /**
     * Coroutines launched from this activity run in this scope's context, and onDestroy cancels
     * it, so none of them outlive the screen.
     */
    private val scope = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    @Inject
    lateinit var contactShareMenuActionCreator: ContactShareMenuActionCreator

    @Inject
    lateinit var messageActionCreator: MessageActionCreator

    @Inject
    lateinit var contactShareMenuStateStore: ContactShareMenuStateStore

    @Inject
    lateinit var postMessageStateStore: PostMessageStateStore

    @Inject
    lateinit var navigator: MessageThreadIntents

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var tracker: ActionDispatcher

    lateinit var binding: ActivityContactShareBinding

    /**
     * Resolved on first access, which is the title binding in onCreate. A missing "key.contact"
     * extra makes requireNotNull throw IllegalArgumentException.
     */
    private val lazyContact = lazy {
        requireNotNull(intent.getSerializableExtra("key.contact") as Contact?)
    }
    val contact by lazyContact

    /**
     * Read only when send is tapped, so a missing "key.user.list" extra throws at that point rather
     * than at startup.
     */
    val lazyState = lazy {
        requireNotNull(intent.getListExtra<MessageUser>("key.user.list"))
    }

    val progressDialogLazy = lazy { ProgressDialogController(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_share)
        // Enabled from the start, so system back always goes through finishWithInputtingMessage
        // and returns the draft instead of just closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithInputtingMessage()
            }
        })
        contactShareMenuStateStore.state.observe(this, SwitchObserver(1, this))
        binding.editText.onTextChanged(contactShareMenuActionCreator::updateMenuStatus)
        // Null when the caller passed no draft, which leaves the field empty.
        val inflatingMessage = intent.getStringExtra("key.inputting.message")
        binding.editText.setText(inflatingMessage)
        val editText = binding.editText
        editText.showKeyboard()
        val headerTitleText = getString(R.string.message_input_header_title_text)
        binding.toolbar.apply {
            setTitle(headerTitleText)
            addToolbarBackNavigation(R.drawable.ic_arrow_back) {
                finishWithInputtingMessage()
            }
            addWrappedActionMenuItem(
                R.drawable.ic_send,
                getString(R.string.message_input_send_button_text)
            ) {
                // The text and the user list are both read at tap time, so a missing user-list
                // extra only fails here.
                messageActionCreator.sendContactShareMessage(
                    contact = contact,
                    users = lazyState.value,
                    messageText = binding.editText.text.toString()
                )
            }
        }
        // A contact without a title shows a fallback string resource instead.
        binding.exchangeContact.title.text = contact.title ?: getString(R.string.message_exchange_contact_no_title_text)
        // With no external attendees this is null, and the company and name views keep their
        // layout defaults.
        val obvaTec: ObvaTec? = contact.externalAttendees.firstOrNull()
        if (obvaTec != null) {
            binding.exchangeContact.company.text = obvaTec.companyName
            binding.exchangeContact.company.visibility = View.VISIBLE
            binding.exchangeContact.name.text = obvaTec.getViewedName(this)
        }
        if (contact.externalAttendees.size > 1) {
            // Only attendees after the first are counted: with 3 attendees the first is shown
            // above and the quantity is 2, used both to pick the plural form and as its format
            // argument.
            binding.exchangeContact.more.text = resources.getQuantityString(R.plurals.message_exchange_contact_external_attendee_more_text, contact.externalAttendees.size - 1, contact.externalAttendees.size - 1)
            binding.exchangeContact.more.visibility = View.VISIBLE
        }
        postMessageStateStore.state.observe(this, ScreenEventObserver(1, this))
    }

    /**
     * The current text is always returned, even when empty, with result code 0.
     */
    fun finishWithInputtingMessage() {
        val intent = Intent().apply {
            putExtra("key.inputting.message", binding.editText.text.toString())
        }
        setResult(defaultResult, intent)
        finish()
    }

    override fun onDestroy() {
        // Coroutines are cancelled before the superclass tears the activity down.
        scope.cancel()
        super.onDestroy()
    }
}
