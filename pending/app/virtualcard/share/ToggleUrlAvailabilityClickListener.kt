package app.virtualcard.share

import android.content.DialogInterface
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import app.virtualcard.urlsharing.ToggleUrlAvailabilityAction

class ToggleUrlAvailabilityClickListener(
    val fragment: UrlForSharingFragment
) : DialogInterface.OnClickListener {

    /**
     * The pressed button is ignored; any click sends a Toggle, never a specific value.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.toggleUrlAvailabilityActionCreator.execute(ToggleUrlAvailabilityAction.Toggle)
    }
}
