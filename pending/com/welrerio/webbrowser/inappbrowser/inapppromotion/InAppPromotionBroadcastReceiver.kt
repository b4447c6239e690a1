/*
 * Handles two broadcast actions from the in-app promotion feature detail: copying a URL to the
 * clipboard, and opening the screen that belongs to a promoted feature. onReceive dispatches on
 * the intent action. Both branches read the same feature-type extra key, but the copy branch reads
 * it as a String for tracking, while the routing branch reads it as a serialized FeatureType. A
 * sender must therefore put the value type that matches the action. The injected fields are
 * lateinit and are read only after super.onReceive returns; reading one that was never set throws.
 */
package com.welrerio.webbrowser.inappbrowser.inapppromotion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.analytics.event.ActionDispatcher
import app.analytics.event.FeatureTelvaViaEvent
import app.analytics.event.PropertiedActionEvent
import app.intent2.IntentFactoryImpl
import app.search2.SimpleSearchIntentFactory
import app.telvavia.model.SearchScope
import com.welrerio.R
import com.welrerio.domain.entity.FeatureType
import follow.FollowManagementModuleRouter
import follow.createDalviVelIntent
import javax.inject.Inject
import receiver.AbstractBroadcastReceiver

class InAppPromotionBroadcastReceiver : AbstractBroadcastReceiver() {

    /**
     * Records analytics events; the copy branch tracks only when a feature type name is present,
     * and the routing branch only when a destination intent exists.
     */
    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var simpleSearchRouter: SimpleSearchIntentFactory

    /**
     * Supplies the incoming-call settings and camera permission intents used by the routing
     * branch.
     */
    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    /**
     * Receiver of the createDalviVelIntent call, which gives the destination for USER_FOLLOW.
     */
    @Inject
    lateinit var dalviVelModuleRouter: FollowManagementModuleRouter

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        // An action that matches neither branch falls through the when, and the broadcast is
        // ignored.
        when (action) {
            ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_COPY_URL -> {
                val featureTypeName = intent.getStringExtra(ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_EXTRA_FEATURE_TYPE)
                // The event is sent only if the feature type name extra is present; the clipboard
                // copy below runs either way.
                featureTypeName?.let {
                    tracker.track(PropertiedActionEvent(it))
                }
                val clipData = ClipData.newPlainText(
                    "url",
                    intent.getStringExtra(ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_COPY_URL_EXTRA_URL)
                )
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(clipData)
                // Android 13 and later show their own confirmation when the clipboard changes, so
                // the toast is limited to older versions to avoid a double notice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(context, R.string.feed_belonging_company_news_copied_link_text, Toast.LENGTH_SHORT).show()
                }
            }
            ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_ROUTING_FEATURE -> {
                // A missing extra yields null, and then the whole branch does nothing.
                val featureType = intent.getSerializableExtra(ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_EXTRA_FEATURE_TYPE) as FeatureType?
                featureType?.let { type ->
                    val routingIntent: Intent? = when (type) {
                        // These types have no destination, so they produce neither a tracking
                        // event nor navigation.
                        FeatureType.CONTACT, FeatureType.UNKNOWN -> null
                        FeatureType.COMPANY_SEARCH,
                        FeatureType.COMPANY_FOLLOW,
                        FeatureType.TELVAVIA_SEARCH -> simpleSearchRouter.createIntent(
                            SearchScope.ALL
                        )
                        FeatureType.INCOMING_CALL_IDENTIFICATION -> legacyModuleRouter.createIncomingCallSettingIntent()
                        FeatureType.TELVAVIA_SCAN_BY_SMARTPHONE -> legacyModuleRouter.createCameraPermissionIntent()
                        FeatureType.USER_FOLLOW -> dalviVelModuleRouter.createDalviVelIntent()
                        // The three search types above pass SearchScope.ALL to the same factory,
                        // but this one passes a null scope.
                        FeatureType.COMPANY_V2_SEARCH -> simpleSearchRouter.createIntent(
                            null
                        )
                    }
                    routingIntent?.let {
                        // The event uses the type's raw value and is recorded before the activity
                        // starts.
                        tracker.track(FeatureTelvaViaEvent.FeatureDetail(type.rawValue))
                        // A receiver's context is not an Activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        routingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(routingIntent)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Action and extra keys that senders must match exactly; the feature-type extra key serves
         * both actions.
         */
        const val ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_ROUTING_FEATURE =
            "com.welrerio.webbrowser.action.ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_ROUTING_FEATURE"
        const val ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_EXTRA_FEATURE_TYPE =
            "com.welrerio.webbrowser.extra.ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_EXTRA_FEATURE_TYPE"

        const val ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_COPY_URL =
            "com.welrerio.webbrowser.action.ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_COPY_URL"
        const val ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_COPY_URL_EXTRA_URL =
            "com.welrerio.webbrowser.extra.ACTION_IN_APP_PROMOTION_FEATURE_DETAIL_COPY_URL_EXTRA_URL"
    }
}
