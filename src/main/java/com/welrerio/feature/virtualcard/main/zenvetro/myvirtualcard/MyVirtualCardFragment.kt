/*
 * Shows the user's own card and its circle icon, and once shows a short balloon pointing to icon
 * setup. After the view exists, two collectors tied to the view lifecycle read the card store's
 * state and events. The state drives the card image, the icon load and the tap target for the
 * preview. Icon load outcomes reach the suggest-dialog action creator along two paths:
 * IconLoadRequestListener, which is given this fragment, and the LiveData of
 * IconLoadRequestStateStore. The balloon coroutine runs in this fragment's own scope, which
 * onDestroy cancels.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import common.ActivityCoroutineScope
import common.getBooleanValue
import common.putBooleanValue
import base.BaseFragment
import store.IconLoadRequestStateStore
import store.MyVirtualCardStore
import app.dialog.IconTutorialManager
import app.binding2.VirtualCardBinding
import virtualcard.flux.IconSuggestDialogSettingFetchActionCreator
import image.ImageLoader
import imageloading.loadInto
import virtualcard.main.nav.ActionPreview
import navigation.navigateSafely
import tracking.Tracker
import app.analytics.event.TrackerEvent
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * 自分の名刺画面
 */
class MyVirtualCardFragment : BaseFragment(), CoroutineScope {

    /**
     * Backs coroutineContext, so a plain launch in this fragment runs here and is not tied to the
     * view lifecycle.
     */
    private val coroutineScope = ActivityCoroutineScope()

    /**
     * Assigned in onCreateView, which runs before onViewCreated and the collectors that use it.
     */
    lateinit var binding: VirtualCardBinding
    @Inject
    lateinit var myVirtualCardStore: MyVirtualCardStore
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var iconLoadRequestStateStore: IconLoadRequestStateStore
    /**
     * Public because IconLoadRequestListener calls it directly with either a bitmap and a null
     * error, or a null bitmap and an error.
     */
    @Inject
    lateinit var virtualCardIconSuggestDialogStateFetchActionCreator: IconSuggestDialogSettingFetchActionCreator
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var iconTutorialManager: IconTutorialManager

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VirtualCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Cancels a balloon coroutine that may still be waiting in its delay, so it does not
        // resume after the fragment is destroyed.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // アイコン設定の誘導バルーンを表示する
        binding.iconSettingView.setOnClickListener {
            // Only the first tap ever shows the balloon, because the stored flag blocks every
            // later one.
            onBackFromIconSettingTutorial()
        }

        // 前の画面に戻る
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // 名刺表示部分
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled when the view drops below it. It
            // restarts on each return, so the card is bound again when the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                myVirtualCardStore.state
                    .collect { virtualCard ->
                        if (virtualCard != null) {
                            binding.setCardModel(virtualCard)
                            imageLoader.run {
                                loadImage(virtualCard.cardId, CaptureSide.FRONT)
                                    .loadInto(binding.telvaViaImage.telvaViaImageView)
                            }
                            // The card's icon: a load that finds none lets the icon tutorial be suggested.
                            imageLoader.loadCircleIcon(virtualCard.cardId)
                                .listener(IconLoadRequestListener(this@MyVirtualCardFragment))
                                .into(binding.iconImage)
                            // The listener is replaced on every emission, so the preview always
                            // opens with the latest card id.
                            binding.telvaViaImage.setOnClickListener {
                                tracker.track(TrackerEvent.TapTelvaViaOnVirtualCardDetail())
                                findNavController().navigateSafely(
                                    R.id.destination_main,
                                    ActionPreview(
                                        ImagePreviewLaunchMode.Viewer.Myself(virtualCard.cardId)
                                    )
                                )
                            }
                        }
                    }
            }
        }

        // Store経由でイベントを受け、イベントを消費する
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is collected and dropped with no effect on the view, which is how it
                // gets consumed.
                myVirtualCardStore.event
                    .collect {

                    }
            }
        }

        // Every load outcome the store holds is forwarded as error, without an icon, for as long as
        // the view lifecycle is active.
        iconLoadRequestStateStore.liveData.observe(viewLifecycleOwner) {
            // LiveData hands its current value to a newly active observer, so a recreated view
            // forwards the last stored outcome again.
            virtualCardIconSuggestDialogStateFetchActionCreator.execute(null, it)
        }
    }

    /**
     * アイコン設定の誘導バルーンを表示する
     * 一度表示したら表示しないためのローカルフラグを設定
     */
    fun onBackFromIconSettingTutorial() {
        // Runs in the fragment's scope, so stopping the view does not cancel the delay or the
        // fade.
        launch {
            // The flag is written before the balloon is shown. If the coroutine is cancelled
            // during the delay, the balloon still never appears again.
            if (!iconTutorialManager.preferences.getBooleanValue(KEY_VIRTUAL_CARD_ICON_SETTING_INDUCEMENT_BALLON_HAS_SHOWN)) {
                iconTutorialManager.preferences.putBooleanValue(KEY_VIRTUAL_CARD_ICON_SETTING_INDUCEMENT_BALLON_HAS_SHOWN, true)
                binding.iconSettingInducementBalloon.isVisible = true
                // The balloon stays fully visible for 4 s, then fades to alpha 0 over 1 s. It
                // keeps isVisible true and is only transparent.
                delay(4_000)
                binding.iconSettingInducementBalloon.animate().setDuration(1000).alpha(0.0f)
                    .start()
            }
        }
    }

    companion object {
        /**
         * The stored text is the preference key. Changing it would lose the saved flag, so the
         * balloon would show again for users who have already seen it.
         */
        private const val KEY_VIRTUAL_CARD_ICON_SETTING_INDUCEMENT_BALLON_HAS_SHOWN =
            "KEY_VIRTUAL_CARD_ICON_SETTING_INDUCEMENT_BALLON_HAS_SHOWN"
    }
}
