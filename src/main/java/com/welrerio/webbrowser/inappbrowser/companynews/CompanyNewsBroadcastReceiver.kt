/*
 * Receives company news actions from the in-app browser and either puts a URL on the clipboard or
 * starts message composition that carries a default text. The intent action selects the branch,
 * and each branch tracks a tap before acting. Injection happens in
 * DaggerBroadcastReceiver.onReceive, so the super call has to come first, or the lateinit fields
 * are still unset.
 */
package com.welrerio.webbrowser.inappbrowser.companynews

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.analytics.event.ActionDispatcher
import app.analytics.event.MemoEvent
import app.analytics.event.ScreenTapEvent
import app.intent2.IntentFactoryImpl
import app.message.model.MessageSelectionTarget
import com.welrerio.R
import javax.inject.Inject
import dagger.android.DaggerBroadcastReceiver

class CompanyNewsBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    @Inject
    lateinit var tracker: ActionDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        // An unrecognised action leaves the when without a match, and nothing happens.
        when (action) {
            ACTION_COMPANY_NEWS_COPY_URL -> {
                // Tracking comes first and does not depend on whether the URL extra is present.
                tracker.track(MemoEvent(4))
                val clipData = ClipData.newPlainText(
                    "url",
                    intent.getStringExtra(ACTION_COMPANY_NEWS_COPY_URL_EXTRA_URL)
                )
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(clipData)
                // From Android 13 the system confirms clipboard copies itself, so this toast
                // covers only earlier versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(context, R.string.feed_belonging_company_news_copied_link_text, Toast.LENGTH_SHORT).show()
                }
            }
            ACTION_COMPANY_NEWS_MESSAGE_SHARE -> {
                // Recorded before the text check, so a broadcast without default text still counts
                // as a tap.
                tracker.track(ScreenTapEvent(3))
                val defaultText = intent.getStringExtra(ACTION_COMPANY_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT)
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
         * Senders must use these exact action strings, and the extra key that belongs to each
         * action.
         */
        const val ACTION_COMPANY_NEWS_COPY_URL =
            "com.welrerio.webbrowser.action.ACTION_COMPANY_NEWS_COPY_URL"
        const val ACTION_COMPANY_NEWS_COPY_URL_EXTRA_URL =
            "com.welrerio.webbrowser.extra.ACTION_COMPANY_NEWS_COPY_URL_EXTRA_URL"

        const val ACTION_COMPANY_NEWS_MESSAGE_SHARE =
            "com.welrerio.webbrowser.action.ACTION_COMPANY_NEWS_MESSAGE_SHARE"
        const val ACTION_COMPANY_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT =
            "com.welrerio.webbrowser.extra.ACTION_COMPANY_NEWS_MESSAGE_SHARE_EXTRA_DEFAULT_TEXT"
    }
}
