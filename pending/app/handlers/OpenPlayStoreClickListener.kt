package app.handlers

import android.content.DialogInterface
import android.net.Uri
import app.launcher.ActivityLauncher
import com.welrerio.R
import com.welrerio.feature.contactdetail.ContactDetailActivity

class OpenPlayStoreClickListener(
    val activity: ContactDetailActivity
) : DialogInterface.OnClickListener {

    /**
     * Ignores which button was pressed; any click opens the Play store URL from resources.
     */
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        val uri = Uri.parse(activity.getString(R.string.versionup_info_google_play_url))
        ActivityLauncher(activity, uri).start()
    }
}
