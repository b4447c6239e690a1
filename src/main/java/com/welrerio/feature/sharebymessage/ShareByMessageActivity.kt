/*
 * Screen for choosing colleagues to share with: it hosts MellaFenFragment, sends search-bar text
 * to a dispatching callback once typing has paused for a second, and opens BeldaTraActivity for
 * message input. The draft in message makes a round trip: it is sent to the input screen, comes
 * back on cancel, and is cleared when the message is sent. finish() is overridden so that a
 * non-empty draft needs confirmation, and the dialog's result in onResult is what really closes
 * the screen. The search subscription is created in onCreate and disposed in onDestroy.
 */
package com.welrerio.feature.sharebymessage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import base.BaseActivity
import app.callbacks2.DispatchingFunction
import mellafen.MellaFenFragment
import colleaguestate.MellaFenStateStore
import app.message2.MessageStateStore
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.utility.AnonymizedException
import app.ui.common.MessageDialogFragment
import app.binding.message.SearchBarBinding
import app.dispatch2.SwitchedValueAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import observer.ObserverLambda
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import subscription.subscribeSingleWithCallback
import app.toolbar.ToolbarUtils
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import parcel.putListExtra
import app.message.model.MessageSelectionTarget
import viewutil.showKeyboard

class ShareByMessageActivity : BaseActivity(), MessageDialogFragment.ResultListener {

    @Inject
    lateinit var messageStateStore: MessageStateStore

    @Inject
    lateinit var mellaFenStateStore: MellaFenStateStore

    private lateinit var disposable: Disposable
    /**
     * Draft kept between visits to the input screen; while it is non-empty, finish() shows a
     * confirmation dialog instead of closing.
     */
    var message: String = ""
    var pendingAction: () -> Unit = {}

    /**
     * Resolved on first access in showMessageInput, where the value is cast to
     * MessageSelectionTarget.
     */
    val lazyMessageView = lazy(SwitchedValueAction(13, this))
    lateinit var binding: SearchBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_by_message)

        // 同僚選択画面
        if (savedInstanceState == null) {
            // Added only on first creation, because after recreation the fragment manager restores
            // the existing fragment and adding it again would make a duplicate.
            supportFragmentManager.commit {
                add(binding.fragmentContainer.id, MellaFenFragment())
            }
        }

        // 検索バーの設定
        binding.searchView.queryHint = getString(R.string.message_to_selection_search_bar_placeholder_share_text)

        // ツールバーの設定
        binding.toolbar.apply {
            ToolbarUtils.setNavigationClickAction(this, R.drawable.ic_arrow_back) { finish() }
            ToolbarUtils.addMenuItemWithTitle(this, getString(R.string.check_in_navigate_contact_creation)) { showMessageInput(); false }
        }

        mellaFenStateStore.liveData.observe(this, ObserverLambda(1, this))

        // 検索窓への入力監視の設定
        disposable = binding.searchView.queryTextChanges().skipInitialValue()
            .map { query -> query.toString() }
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingleWithCallback(
              onNext = DispatchingFunction(9, this)
            )
    }

    /**
     * Opens the message input for the shared target with the selected colleagues and the draft, as
     * the selection screens open their input; the result comes back under request code 100.
     */
    fun showMessageInput() {
        // Before the store has any payload, an empty user list is sent.
        val joinedUsers = mellaFenStateStore.liveData.value?.payload?.joinedUsers ?: arrayListOf()
        val intent = Intent(this, BeldaTraActivity::class.java)
        intent.putExtra("key.inputting.message", message)
        intent.putListExtra("key.user.list", joinedUsers)
        intent.putExtra("key.contact", lazyMessageView.value as MessageSelectionTarget)
        // Request code 100 is the one handled in onActivityResult.
        startActivityForResult(intent, 100)
    }

    override fun onStart() {
        super.onStart()
        // Shows the keyboard on the search view each time the activity starts, including on return
        // from the input screen.
        binding.searchView.showKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // メッセージ入力画面からの結果
            100 -> {
                when (resultCode) {
                    // The message was sent, so the draft is cleared first; finish() then sees an
                    // empty draft and closes without a dialog.
                    Activity.RESULT_OK -> {
                        message = ""
                        finish()
                    }
                    // The input screen returns its current text on cancel. An empty string clears
                    // the draft, and a missing extra keeps the old one.
                    Activity.RESULT_CANCELED -> {
                        if (data != null) {
                            val msg = data.getStringExtra("key.inputting.message")
                            if (msg != null) {
                                message = msg
                            }
                        }
                    }
                }
            }
        }
    }

    override fun finish() {
        // For example, with message "hi" a back tap opens the dialog, and with "" the screen
        // closes at once.
        if (message.isNotEmpty()) {
            // 何か書いていた場合は、入力中のメッセージを消すダイアログを表示.
            try {
                MessageDialogFragment.Factory.createOkCancel().also {
                    it.setMessageId(R.string.message_to_selection_delete_confirm_text)
                }.show(supportFragmentManager, "tag_dialog.delete.confirm")
            } catch (e: Exception) {
                val exception = AnonymizedException.create("IllegalStateException occurred in MessageToSelectionActivity", e)
                // The report is wrapped on its own so that a failure in crash reporting cannot
                // propagate out of finish().
                try {
                    Firebase.crashlytics.recordException(exception)
                } catch (e: Throwable) {
                    // no-op
                }
            }
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        // disposable is set in onCreate, so it is initialized by the time this runs.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onResult(tag: String?, which: Boolean, data: Bundle?) {
        // Other tags, and a negative answer, leave the activity open with the draft kept.
        when (tag) {
            "tag_dialog.delete.confirm" -> {
                // 入力中メッセージ削除の確認.
                if (which) {
                    // Calls super.finish() directly, because the overridden finish() would show
                    // the dialog again while the draft is still non-empty.
                    super.finish()
                }
            }
        }
    }

    companion object
}
