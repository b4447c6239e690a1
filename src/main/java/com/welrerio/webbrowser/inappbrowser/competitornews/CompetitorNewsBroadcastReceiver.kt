/*
 * Reacts to competitor news actions sent from the in-app browser by copying the news URL to the
 * clipboard or by opening message composition prefilled with default text. onReceive picks the
 * branch from the intent action, and each branch logs its tap event to the tracker before doing
 * its work. Because DaggerBroadcastReceiver injects the fields inside its onReceive, the super
 * call must precede any use of the tracker or router.
 */
package com.welrerio.webbrowser.inappbrowser.competitornews

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.analytics.event.ActionDispatcher
import app.analytics.event.NewsTapEvent
import app.analytics.event.TapEvent2
import app.intent2.IntentFactoryImpl
import app.message.model.MessageSelectionTarget
import com.welrerio.R
import javax.inject.Inject
import dagger.android.DaggerBroadcastReceiver

class CompetitorNewsBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    @Inject
    lateinit var tracker: ActionDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        // Actions other than the two constants below are silently ignored.
        when (action) {
            ACTION_COMPETITOR_NEWS_COPY_URL -> {
                // A new event instance is created for each copy and tracked regardless of the URL
                // extra.
                tracker.track(NewsTapEvent.TapCopyNewsUrlOnCompetitorNewsDetail())
                val clipData = ClipData.newPlainText(
                    "url",
                    intent.getStringExtra(ACTION_COMPETITOR_NEWS_COPY_URL_EXTRA_URL)
                )
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(clipData)
                // Android 13 and later confirm clipboard writes with their own UI, so the toast is
                // shown only on older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(context, R.string.feed_belonging_company_news_copied_link_text, Toast.LENGTH_SHORT).show()
                }
            }
            ACTION_COMPETITOR_NEWS_MESSAGE_SHARE -> {
                // The tap is logged before the default text is checked, so it is counted even if
                // the early return follows.
                tracker.track(TapEvent2.TapMessageShareOnCompetitorNewsDetail)
                val defaultText = intent.getStringExtra(ACTION_COMPETITOR_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT)
                    ?: return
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
         * Action and extra strings shared with the sender; each extra is read only under its own
         * action.
         */
        const val ACTION_COMPETITOR_NEWS_COPY_URL =
            "com.welrerio.webbrowser.action.ACTION_COMPETITOR_NEWS_COPY_URL"
        const val ACTION_COMPETITOR_NEWS_COPY_URL_EXTRA_URL =
            "com.welrerio.webbrowser.extra.ACTION_COMPETITOR_NEWS_COPY_URL_EXTRA_URL"

        const val ACTION_COMPETITOR_NEWS_MESSAGE_SHARE =
            "com.welrerio.webbrowser.action.ACTION_COMPETITOR_NEWS_MESSAGE_SHARE"
        const val ACTION_COMPETITOR_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT =
            "com.welrerio.webbrowser.extra.ACTION_COMPETITOR_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT"
    }
}
