package com.welrerio.feature.sharebymessage.beldatra

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.analytics.event.ActionDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.message.contact.MultiActionHandler
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.LegacyDepartmentTitle
import app.location.ActivityCoroutineScope
import app.binding.message.MessageInputBinding
import app.handlers.LazyDispatcher
import handlers.SelectionTargetProvider
import helper.ContactShareMenuToolbarHelper
import app.image.ImageLoader
import app.telvavia.cache.ImageRequest
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import messageshare.ContactShareMenuActionCreator
import messageshare.ContactShareMenuStateStore
import app.message.common.PostMessageActionCreator
import messageshare.PostMessageStateStore
import app.message.model.MessageSelectionTarget
import messaging.MessageThreadIntents
import app.ui.callbacks.ValueProviderLambda
import app.dialog.ScreenEventObserver
import app.dialog.SwitchObserver
import app.toolbar.ToolbarUtils
import viewutil.addOnTextChanged
import viewutil.showKeyboard

/**
 * 人単位でのシェア.
 */
class BeldaTraActivity : BaseActivity(), CoroutineScope {

    @Inject
    lateinit var contactShareMenuActionCreator: ContactShareMenuActionCreator

    @Inject
    lateinit var postMessageActionCreator: PostMessageActionCreator

    @Inject
    lateinit var menuStateStore: ContactShareMenuStateStore

    @Inject
    lateinit var postMessageStateStore: PostMessageStateStore

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var messageThreadIntents: MessageThreadIntents

    @Inject
    lateinit var toolbarHelper: ContactShareMenuToolbarHelper

    @Inject
    lateinit var tracker: ActionDispatcher

    private val coroutineScope = ActivityCoroutineScope()
    val personDataLazy = lazy(SelectionTargetProvider(15, this))
    val menuLazy = lazy(ValueProviderLambda(14, this))
    lateinit var binding: MessageInputBinding

    /**
     * Coroutines launched from this activity run in its own scope, which onDestroy cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_share_message)

        // Back hands the typed text back to the caller instead of just closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                returnMessage()
            }
        })

        // 人共有用のメニュー
        menuStateStore.liveData.observe(this, SwitchObserver(4, this))

        // 入力欄
        binding.editText.addOnTextChanged(contactShareMenuActionCreator::updateMenuStatus)

        // 編集画面で行われたメッセージ編集の反映
        binding.editText.setText(intent.getStringExtra("key.inputting.message"))

        // キーボードの表示
        binding.editText.showKeyboard()

        // ヘッダーの設定
        binding.apply {
            val headerText = getString(R.string.message_input_header_title_text)
            toolbar.title = headerText
            ToolbarUtils.setNavigationClickAction(toolbar, R.drawable.ic_arrow_back, LazyDispatcher(16, this@BeldaTraActivity))
            ToolbarUtils.addMenuItemWithListener(toolbar, R.drawable.ic_send, getString(R.string.message_input_send_button_text), MultiActionHandler(15, this@BeldaTraActivity))
        }

        // 表示する名刺の設定
        binding.telvaViaItem.let {
            // Throws ClassCastException if the selection target is not PersonTelvaViaText.
            val telvaVia = (personDataLazy.value as MessageSelectionTarget.PersonTelvaViaText).telvaVia
            it.telvaViaNameText.text = telvaVia.name.toString()
            it.companyNameText.text = telvaVia.companyName
            it.departmentTitleText.text = LegacyDepartmentTitle(telvaVia.departmentName, telvaVia.title).toString()
            imageLoader.loadRequestDrawable(ImageRequest(telvaVia.telvaViaId, TelvaViaImageSize.S)).into(it.telvaViaImage)
        }

        // 投稿エラー発生時処理
        postMessageStateStore.liveData.observe(this, ScreenEventObserver(4, this))
    }

    override fun onDestroy() {
        // Cancel running coroutines before the activity is torn down so none outlive it.
        coroutineScope.cancelScope()
        super.onDestroy()
    }

    /**
     * Returns the text under the same key ShareByMessageActivity reads on RESULT_CANCELED, so the
     * draft survives going back.
     */
    fun returnMessage() {
        setResult(Activity.RESULT_CANCELED, Intent().apply {
            putExtra("key.inputting.message", binding.editText.text.toString())
        })
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
