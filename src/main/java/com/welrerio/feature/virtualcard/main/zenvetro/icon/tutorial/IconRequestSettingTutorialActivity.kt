/*
 * Tutorial screen shown before icon setting. It displays the user's name, company and the front
 * card image, and its upload button opens the photo source choice. The chosen source is forwarded
 * to an `IconImagePicker` that is attached in `onCreate`, and `onActivityResult` passes results
 * back to that picker. The screen finishes once the crop-and-register screen returns, whatever its
 * result. The never-show-again checkbox is sent with the back and close events and saved to
 * `tutorialManager` in `onDestroy`.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial

import analytics.DefaultTracker
import analytics.IconSettingExplanationBackEvent
import analytics.IconSettingExplanationCloseEvent
import analytics.IconSettingExplanationTapEvent
import analytics.IconSettingExplanationUploadEvent
import analytics.Tracker
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconImagePicker
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingParams
import com.welrerio.feature.virtualcard.main.zenvetro.icon.ImageSourceSelector
import app.binding2.VirtualCardActivityIconRequestSettingTutorialBinding
import image.ImageLoader
import javax.inject.Inject
import app.dialog.IconTutorialManager
import util.DisplayUtil

/**
 * アイコン設定のチュートリアル画面
 */
class IconRequestSettingTutorialActivity : BaseActivity(), ImageSourceSelector.Listener {
    lateinit var binding: VirtualCardActivityIconRequestSettingTutorialBinding

    @Inject
    lateinit var tutorialManager: IconTutorialManager

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var initParamsFactory: IconSettingParams.Factory

    @Inject
    lateinit var tracker: DefaultTracker

    /**
     * Usable only after `initIconController` calls `attach` during `onCreate`.
     */
    private val iconController = IconImagePicker()

    /**
     * Extras are read on first access and are supplied by IntentFactory.createIntent.
     * getSerializableExtra yields null when the key is absent.
     */
    private val virtualCardId by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(KEY_VIRTUAL_CARD_ID) as VirtualCardId?
    }
    private val name by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(KEY_NAME) as Name?
    }
    /**
     * A missing extra becomes an empty string.
     */
    private val companyName by lazy {
        intent.getStringExtra(KEY_COMPANY_NAME).orEmpty()
    }

    /**
     * Exposes the injected tracker through the `Tracker` type that all event calls here use.
     */
    val eventTracker: Tracker
        get() = tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged on every `onCreate`, including when the activity is recreated.
        eventTracker.track(IconSettingExplanationTapEvent())

        binding = VirtualCardActivityIconRequestSettingTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // System back logs the same event, with the checkbox state, as the on-screen back button.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    eventTracker.track(IconSettingExplanationBackEvent(binding.neverShowAgainCheckBox.isChecked))
                    finish()
                }
            }
        )

        // Must stay in `onCreate`, because `attach` registers the photo picker launcher.
        initIconController()

        // A null name shows as empty text.
        binding.nameText.text = name?.toString().orEmpty()
        binding.companyNameText.text = companyName
        binding.setIsLoading(true)
        // This spinner is stopped in both Glide callbacks. `requireNotNull` below throws
        // `IllegalArgumentException` if the card id extra was missing.
        binding.loadingLayout.loadingView.start()
        // イメージの読み込み
        imageLoader.loadImage(requireNotNull(virtualCardId), CaptureSide.FRONT)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide and the target. The loading
                    // view is stopped here as well as in onResourceReady.
                    binding.setIsLoading(false)
                    binding.loadingLayout.loadingView.stop()
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.cardImage.let {
                        // 縦長の画像は横幅を固定する
                        val params = it.layoutParams

                        // A 1000×1500 bitmap is taller than wide, so it gets a fixed 136dp width.
                        // A 1000×1000 bitmap is not, so it fills the parent width; both keep
                        // wrap-content height.
                        if (resource.height > resource.width) {
                            // 縦に長い場合
                            params.width = DisplayUtil.dpToPx(this@IconRequestSettingTutorialActivity, 136f)
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            // 通常時
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        it.layoutParams = params
                    }

                    binding.setIsLoading(false)
                    binding.loadingLayout.loadingView.stop()
                    // ここでreturn falseしないと画像がセットされない
                    return false
                }
            })
            .into(binding.cardImage)

        // Opens the source chooser directly rather than through
        // `iconController.triggerSourceSelection`.
        binding.uploadButton.setOnClickListener {
            eventTracker.track(IconSettingExplanationUploadEvent())
            ImageSourceSelector.show(supportFragmentManager)
        }
        // 戻るボタンタップ
        binding.backButton.setOnClickListener {
            eventTracker.track(IconSettingExplanationBackEvent(binding.neverShowAgainCheckBox.isChecked))
            finish()
        }

        // 閉じるボタンタップ
        binding.closeButton.setOnClickListener {
            eventTracker.track(IconSettingExplanationCloseEvent(binding.neverShowAgainCheckBox.isChecked))
            finish()
        }
    }

    /**
     * Builds fresh params from the factory's data source and tracker, then attaches the picker
     * with this activity as context and launcher.
     */
    private fun initIconController() {
        val factory = initParamsFactory
        val params = IconSettingParams(factory.cameraImageLocalDataSource, factory.tracker)
        iconController.attach(params, this)
    }

    /**
     * Relays the chosen source so the picker launches the camera or the photo picker.
     */
    override fun onSourceSelected(source: ImageSourceSelector.ImageSource) {
        iconController.onSourceSelected(source)
    }

    /**
     * Saves the checkbox state on every destroy, whichever path finished the screen and also on
     * recreation.
     */
    override fun onDestroy() {
        // 次回以降表示しないかどうかを保存する
        tutorialManager.setNeverShowIconSettingTutorial(binding.neverShowAgainCheckBox.isChecked)
        super.onDestroy()
    }

    /**
     * The lambda closes this tutorial when the crop-and-register screen returns, whether or not
     * the icon was registered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        iconController.handleActivityResult(requestCode, resultCode, data) {
            finish()
        }
    }

    /**
     * The only way to build this screen's intent, since the keys are private; `name` and
     * `companyName` may be null, and the screen tolerates both.
     */
    object IntentFactory {

        fun createIntent(
            context: Context,
            virtualCardId: VirtualCardId,
            name: Name?,
            companyName: String?

        ): Intent {
            val intent = Intent(context, IconRequestSettingTutorialActivity::class.java)
            intent.putExtra(KEY_VIRTUAL_CARD_ID, virtualCardId)
            intent.putExtra(KEY_NAME, name)
            intent.putExtra(KEY_COMPANY_NAME, companyName)
            return intent
        }
    }

    /**
     * Extra keys shared by `IntentFactory` and the lazy readers above.
     */
    companion object {
        private const val KEY_VIRTUAL_CARD_ID = "KEY_VIRTUAL_CARD_ID"
        private const val KEY_NAME = "KEY_NAME"
        private const val KEY_COMPANY_NAME = "KEY_COMPANY_NAME"
    }
}
