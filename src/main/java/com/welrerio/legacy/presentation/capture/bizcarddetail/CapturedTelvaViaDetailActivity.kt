/*
 * Shows one captured card, looked up in CaptureViewModel by the input source and id from the
 * intent. Its front and back images sit in a ViewPager2, and the bound content follows the side on
 * the current page. onCreate builds the toolbar, binds the card, and routes taps on the title and
 * language areas through onChangeLanguage. It then opens the page for the intent's side, and
 * tapping an image starts CapturedImagePreviewActivity with the same id, source and side. Delete
 * asks for confirmation and finishes once the view model reports success; onSelected and
 * onActivityResult handle choosing and storing input languages.
 */
package com.welrerio.legacy.presentation.capture.bizcarddetail

import app.analytics.event.ActionDispatcher
import com.welrerio.domain.constant.InputSource
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.CapturedTelvaViaId
import app.ui.callbacks2.ConfirmDialog
import culture.CultureSet
import databinding.CapturedTelvaViaDetailBinding
import extensions.addNavigationClickAction
import kotlinx.coroutines.launch
import app.telvavia.model.OnboardingStep
import app.navigation.IntentFactory
import app.ocr.CapturedTelvaViaViewModel
import app.listeners2.CapturedImageAdapter
import pager.CardPageTransformer
import router.InputLanguageModuleRouter
import app.ui.common.MessageDialogFragment
import app.listeners2.ViewClickHandler
import util.putBoolean
import app.capture.setting.CaptureViewModel
import com.welrerio.legacy.presentation.capture.CapturedImagePreviewActivity

/**
 * スキャンした名刺の詳細を表示する画面です。
 */
class CapturedTelvaViaDetailActivity : BaseActivity(), Toolbar.OnMenuItemClickListener, MessageDialogFragment.ResultListener, ConfirmDialog.ConfirmDialogListener {

    lateinit var captureViewModel: CaptureViewModel

    lateinit var intentFactory: IntentFactory

    lateinit var inputLanguageModuleRouter: InputLanguageModuleRouter

    lateinit var binding: CapturedTelvaViaDetailBinding

    lateinit var tracker: ActionDispatcher

    /** Where the card came from (camera, gallery ...), as the starting intent says. */
    val inputSource: InputSource
        get() = intent.getSerializableExtra("key.input.source") as InputSource

    /** The id of the captured card this screen shows. */
    val captureTelvaViaId: Long
        get() = telvaViaId

    /**
     * Read once from the intent; a missing extra gives 0.
     */
    private val telvaViaId: Long by lazy {
        this.intent.getLongExtra(KEY_CAPTURED_TELVAVIA_ID, 0)
    }

    private val captureSide: CaptureSide by lazy {
        intent.getSerializableExtra(KEY_CAPTURE_SIDE) as CaptureSide
    }

    /**
     * The lookup runs on first access in onCreate, so captureViewModel must already be set by
     * then.
     */
    val viewModel: CapturedTelvaViaViewModel by lazy {
        captureViewModel.findCard(inputSource, telvaViaId)
    }

    /**
     * Counted once, on the first access that builds the toolbar title.
     */
    private val telvaViaCount: Int by lazy {
        captureViewModel.getCards(inputSource).size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_captured_biz_card_detail)
        binding.apply {
            toolbar.run {
                // The label is formatted with count plus one; with three cards stored for the
                // source it receives 4.
                title = getString(R.string.captured_telvavia_list_telvavia_count_label_text, telvaViaCount + 1)
                addNavigationClickAction(R.drawable.ic_arrow_back, ::onBackPressed)
                inflateMenu(R.menu.menu_captured_biz_card_detail)
                setOnMenuItemClickListener(this@CapturedTelvaViaDetailActivity)
            }

            // Inside binding.apply the left side is the binding's variable, filled from this
            // activity's field.
            captureViewModel = this@CapturedTelvaViaDetailActivity.captureViewModel
            // Starts on the front session; the page callback below switches it when the page
            // changes.
            viewState = viewModel.cameraSession
            selectedItem = viewModel
            titleText.setOnClickListener { onChangeLanguage(this@CapturedTelvaViaDetailActivity) }
            secondItemView.run {
                firstLanguageLayout.setOnClickListener { onChangeLanguage(this@CapturedTelvaViaDetailActivity) }
                secondLanguageLayout.setOnClickListener { onChangeLanguage(this@CapturedTelvaViaDetailActivity) }
            }
            firstItemView.clickArea.setOnClickListener { onChangeLanguage(this@CapturedTelvaViaDetailActivity) }
            pager.run {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Only positions 0 and 1 map to a side; any other position leaves viewState
                    // unchanged.
                    override fun onPageSelected(position: Int) {
                        val side = when (position) {
                            0 -> CaptureSide.FRONT
                            1 -> CaptureSide.BACK
                            else -> null
                        }
                        when (side) {
                            CaptureSide.FRONT ->
                                viewState = viewModel.cameraSession
                            CaptureSide.BACK ->
                                viewState = viewModel.pendingSession
                            else -> Unit
                        }
                    }
                })
                // A tapped picture opens full screen on its side, for the same card.
                adapter = CapturedImageAdapter(viewModel, object : CapturedImageListener {
                    // Passes the extras under the same keys the preview reads, so it resolves the
                    // same card and opens on the tapped side.
                    override fun onCapturedImageClick(captureSide: CaptureSide) = startActivity(
                        Intent(this@CapturedTelvaViaDetailActivity, CapturedImagePreviewActivity::class.java)
                            .putExtra(KEY_CAPTURED_TELVAVIA_ID, telvaViaId)
                            .putExtra("key.input.source", inputSource)
                            .putExtra(KEY_CAPTURE_SIDE, captureSide)
                    )
                })
                // Keeps one neighbour page laid out, so with two pages both images stay attached
                // while swiping.
                offscreenPageLimit = 1

                val s = this@CapturedTelvaViaDetailActivity.resources.getDimensionPixelOffset(R.dimen.captured_biz_card_image_page_margin)
                val offset = this@CapturedTelvaViaDetailActivity.resources.getDimensionPixelOffset(R.dimen.captured_biz_card_image_offset)
                // The transformer takes the offset first and the page margin second.
                setPageTransformer(CardPageTransformer(offset, s))
                val side = intent.getSerializableExtra(KEY_CAPTURE_SIDE) as CaptureSide
                // FRONT opens page 0 and BACK opens page 1, matching the mapping in
                // onPageSelected.
                currentItem = when (side) {
                    CaptureSide.FRONT -> 0
                    CaptureSide.BACK -> 1
                }
            }
        }
    }

    /**
     * Returns true for every item, so all menu clicks count as consumed, not only delete.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_delete) {
            MessageDialogFragment.createOkCancel()
                .apply { setMessageId(R.string.telvavia_snap_alert_confirm_description_text) }
                .show(supportFragmentManager, TAG_DIALOG_DELETE)
        }
        return true
    }

    /**
     * Deletion runs in lifecycleScope; the screen closes only if deleteCard returns true and stays
     * open otherwise.
     */
    override fun onResult(tag: String?, isClickPositive: Boolean, args: Bundle?) {
        if (tag == TAG_DIALOG_DELETE && isClickPositive) {
            lifecycleScope.launch {
                if (captureViewModel.deleteCard(inputSource, telvaViaId)) finish()
            }
        }
    }

    /**
     * Saves the don't-ask flag when it is checked, then always opens language selection seeded
     * with the card's current languages.
     */
    override fun onSelected(isDontAskAgainChecked: Boolean, id: CapturedTelvaViaId?) {
        if (isDontAskAgainChecked) {
            viewModel.localSettings.sharedPreferences.putBoolean(KEY_NEVER_ASK_MULTIPLE_LANGUAGES_SELECT_CONFIRM, true)
        }
        val request = OnboardingStep.InitialSelect(viewModel.languages, true)
        startActivityForResult(inputLanguageModuleRouter.inputLanguageIntent(request), REQUEST_CODE_INPUT_LANGUAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; a result without a CultureSet extra returns with nothing
        // changed.
        if (data != null && requestCode == REQUEST_CODE_INPUT_LANGUAGE && resultCode == RESULT_CODE_LANGUAGE_SELECTED) {
            val cultureSet = data.getParcelableExtra<CultureSet>(RESULT_LANGUAGE_SET) ?: return
            // The view model takes the new languages at once, while saving them runs afterwards in
            // lifecycleScope.
            viewModel.setLanguages(cultureSet)
            lifecycleScope.launch {
                viewModel.storeLanguagesAsync(cultureSet)
            }
        }
    }

    /**
     * Asks once whether the card has a second language, else opens the language choice
     * (ViewClickHandler's branch 0).
     */
    private fun onChangeLanguage(activity: CapturedTelvaViaDetailActivity) =
        ViewClickHandler(0, activity).onClick(activity.binding.root)

    /** Told which side's image was tapped in the pager. */
    interface CapturedImageListener {
        // The empty default body lets an implementer override only this callback, as the pager
        // listener does.
        fun onCapturedImageClick(captureSide: CaptureSide) {}
    }

    companion object {
        private const val KEY_CAPTURE_SIDE = "key.capture.side"
        private const val KEY_CAPTURED_TELVAVIA_ID = "key.capture.biz.card.id"
        private const val TAG_DIALOG_DELETE = "tag.delete.confirm"
        private const val KEY_NEVER_ASK_MULTIPLE_LANGUAGES_SELECT_CONFIRM = "KEY_NEVER_ASK_MULTIPLE_LANGUAGES_SELECT_CONFIRM"
        /**
         * The request code and the result code are both 1 and are checked separately in
         * onActivityResult.
         */
        private const val REQUEST_CODE_INPUT_LANGUAGE = 1
        private const val RESULT_CODE_LANGUAGE_SELECTED = 1
        private const val RESULT_LANGUAGE_SET = "RESULT_LANGUAGE_SET"
    }
}
