package com.welrerio.feature.contactdetail

import android.content.Intent
import android.view.View

/**
 * ダウンロード画面を開く
 */
class OpenDownloadsClickListener(
    /* ContactDetailActivity */
    private val activity: ContactDetailActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent("android.intent.action.VIEW_DOWNLOADS")
        // Starts the downloads screen in a new task, separate from this activity's stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}
