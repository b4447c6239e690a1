/*
 * A card detail screen for the user's own card. Both images are loaded by card id alone, using the
 * circle icon and the front-side capture. Sending uses SendTarget.OtherTarget, and the preview
 * opens in Myself viewer mode.
 */
package com.welrerio.feature.virtualcard.main.zenvetro

import android.graphics.Bitmap
import androidx.navigation.fragment.findNavController
import app.virtualcard2.ActionPreviewAlternateModeArgs as MyImagePreviewDirections
import app.virtualcard2.VirtualCardDetailFragment
import com.bumptech.glide.RequestBuilder
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import app.analytics.event.TrackerEvent
import navigation.navigateSafely

class MyVirtualCardDetailFragment : VirtualCardDetailFragment() {
    override fun loadQrCodeBitmap(virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        // Returns the circle icon request, with no error fallback or crop added here, unlike the
        // colleague screen.
        return imageLoader.loadCircleIcon(virtualCardId)
    }

    override fun loadCardBitmap(virtualCardId: VirtualCardId): RequestBuilder<Bitmap> {
        // Only the front side is loaded for the detail screen.
        return imageLoader.loadImage(virtualCardId, CaptureSide.FRONT)
    }

    override fun createSendMyCardNavigator(): SendTarget {
        return SendTarget.OtherTarget
    }

    override fun showDigitizedCard(virtualCardId: VirtualCardId) {
        // Tracked with the same event as the colleague screen, so the two cannot be told apart by
        // event type.
        tracker.track(TrackerEvent.TapTelvaViaOnVirtualCardDetail())
        findNavController().navigateSafely(
            R.id.destination_my_virtual_card_detail,
            MyImagePreviewDirections(
                ImagePreviewLaunchMode.Viewer.Myself(virtualCardId)
            )
        )
    }

    /** The module its injector is built with. */
    companion object
}
