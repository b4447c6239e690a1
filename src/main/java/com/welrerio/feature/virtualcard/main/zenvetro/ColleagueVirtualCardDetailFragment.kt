/*
 * A card detail screen for another user's card. Its images are loaded by the userId from the
 * navigation arguments together with the card id. Sending targets that user, and the preview opens
 * in colleague viewer mode.
 */
package com.welrerio.feature.virtualcard.main.zenvetro

import android.graphics.Bitmap
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.virtualcard2.ActionPreviewLaunchModeArgs as ColleagueImagePreviewDirections
import app.virtualcard2.ColleagueVirtualCardDetailFragmentArgs
import app.virtualcard2.VirtualCardDetailFragment
import com.bumptech.glide.RequestBuilder
import com.welrerio.R
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import app.analytics.event.TrackerEvent
import navigation.navigateSafely

class ColleagueVirtualCardDetailFragment : VirtualCardDetailFragment() {

    private val navArgs: ColleagueVirtualCardDetailFragmentArgs by navArgs()

    /**
     * Loads the user's icon for this card, circle-cropped, with a fallback drawable when the load
     * fails.
     */
    override fun loadQrCodeBitmap(virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        return imageLoader
            .loadIcon(navArgs.userId, virtualCardId)
            .error(R.drawable.virtual_card_ic_icon_setting_empty)
            .circleCrop()
    }

    override fun loadCardBitmap(virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        return imageLoader
            .loadCardImage(navArgs.userId, virtualCardId)
    }

    /**
     * The send target carries the colleague's userId, unlike the own-card screen.
     */
    override fun createSendMyCardNavigator(): SendTarget {
        return SendTarget.Colleague(navArgs.userId)
    }

    override fun showDigitizedCard(virtualCardId: VirtualCardId) {
        // The tap is tracked before navigating, so it is recorded whether or not navigation
        // succeeds.
        tracker.track(TrackerEvent.TapTelvaViaOnVirtualCardDetail())
        findNavController().navigateSafely(
            R.id.destination_colleague_virtual_card_detail,
            ColleagueImagePreviewDirections(
                ImagePreviewLaunchMode.Viewer.Colleague(
                    userId = navArgs.userId.toString(),
                    virtualCardId = virtualCardId,
                )
            )
        )
    }

    /** The module that the screen's injector factory hands each new injector; it provides nothing itself. */
    class InjectionModule
}
