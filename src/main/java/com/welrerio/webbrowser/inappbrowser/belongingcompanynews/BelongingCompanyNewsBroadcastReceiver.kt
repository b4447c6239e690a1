/*
 * Handles two broadcast actions from the belonging company news screen: copying a news URL to the
 * clipboard, and opening message composition with prefilled text. onReceive dispatches on the
 * intent action, and each branch records its own tap event before doing its work.
 * DaggerBroadcastReceiver.onReceive performs the injection, so super.onReceive must run before the
 * tracker or router fields are touched.
 */
package com.welrerio.webbrowser.inappbrowser.belongingcompanynews

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.analytics.event.ActionDispatcher
import app.analytics.event.ContactTapEvent3
import app.analytics.event.TapActionEvent
import app.intent2.IntentFactoryImpl
import app.message.model.MessageSelectionTarget
import com.welrerio.R
import javax.inject.Inject
import dagger.android.DaggerBroadcastReceiver

class BelongingCompanyNewsBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    @Inject
    lateinit var tracker: ActionDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        // Any other action matches no branch, and the broadcast is ignored.
        when (action) {
            ACTION_BELONGING_COMPANY_NEWS_COPY_URL -> {
                // The tap is recorded before the URL extra is read, so it is logged even when that
                // extra is absent.
                tracker.track(ContactTapEvent3(4))
                val clipData = ClipData.newPlainText(
                    "url",
                    intent.getStringExtra(ACTION_BELONGING_COMPANY_NEWS_COPY_URL_EXTRA_URL)
                )
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(clipData)
                // Android 13 and later show a system confirmation on clipboard changes, so the
                // toast appears only below that version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(context, R.string.feed_belonging_company_news_copied_link_text, Toast.LENGTH_SHORT).show()
                }
            }
            ACTION_BELONGING_COMPANY_NEWS_MESSAGE_SHARE -> {
                // The tap is tracked before the text is checked, so it is recorded even when the
                // early return below skips navigation.
                tracker.track(TapActionEvent(3))
                val defaultText = intent.getStringExtra(ACTION_BELONGING_COMPANY_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT)
                    ?: return
                // The router's intent gets FLAG_ACTIVITY_NEW_TASK because it is started from a
                // receiver context rather than from an Activity.
                context.startActivity(
                    legacyModuleRouter.createMessageToSelectionIntent(
                        MessageSelectionTarget.DefaultTextOnly(defaultText)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    companion object {
        /**
         * Action and extra keys; the sender must use these exact strings and pair each extra with
         * its own action.
         */
        const val ACTION_BELONGING_COMPANY_NEWS_COPY_URL =
            "com.welrerio.webbrowser.action.ACTION_BELONGING_COMPANY_NEWS_COPY_URL"
        const val ACTION_BELONGING_COMPANY_NEWS_COPY_URL_EXTRA_URL =
            "com.welrerio.webbrowser.extra.ACTION_BELONGING_COMPANY_NEWS_COPY_URL_EXTRA_URL"

        const val ACTION_BELONGING_COMPANY_NEWS_MESSAGE_SHARE =
            "com.welrerio.webbrowser.action.ACTION_BELONGING_COMPANY_NEWS_MESSAGE_SHARE"
        const val ACTION_BELONGING_COMPANY_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT =
            "com.welrerio.webbrowser.extra.ACTION_BELONGING_COMPANY_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT"
    }
}
