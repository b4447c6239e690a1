/*
 * Turns the string map of an incoming push payload into a PushNotification, and builds the
 * launcher intent that carries its category and destination. createNotificationParam reads the
 * alert JSON for title and body and maps the category key to a PushNotificationCategory. Per
 * category, it then sets either a fixed integer or a rotating news value on soundDuration, and
 * sets a ScreenTransition.Dispatch target on item when the action-display key names the screen
 * that branch expects. The news categories take that value from generateNewsNotificationId, which
 * keeps a counter in storage reached through the FcmTokenProvider's repository and reads and
 * writes it on Dispatchers.IO. getActivityIntent then copies category and item from a built
 * notification into the intent from IntentFactoryImpl.
 */
package notification

import app.binding.FcmTokenProvider
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.PushNotificationActionDisplay
import com.welrerio.domain.constant.PushNotificationCategory
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.OutgoingHistoryId
import com.welrerio.domain.entity.ThreadId
import data.local.GetPreviousNewsNotificationId
import data.local.StoreNewsNotificationId
import app.intent2.IntentFactoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.telvavia.model.NewsItem
import navigation.ScreenTransition
import org.json.JSONObject
import android.content.Intent

/**
 * repository is used only to supply the dispatch intent in getActivityIntent; counter is used only
 * to supply the holder that generateNewsNotificationId passes to the stored news-id read and
 * write.
 */
class PushNotificationUseCase(
    private val repository: IntentFactoryImpl,
    private val counter: FcmTokenProvider,
) {

    /**
     * Suspends because the news categories read and write the stored counter on Dispatchers.IO.
     * Exceptions from malformed JSON, a missing news args object or a missing news-id are not
     * caught here and reach the caller.
     */
    suspend fun createNotificationParam(
        params: Map<String, String>
    ): PushNotification {
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // leaves body null instead of throwing from getString; an alert value that isn't valid
        // JSON makes the JSONObject constructor throw JSONException.
        val body = JSONObject(params["alert"]).takeUnless { it.isNull("body") }?.getString("body")
        // Parses the same alert string a second time, with the same null handling, to get the
        // title.
        val title = JSONObject(params["alert"]).takeUnless { it.isNull("title") }?.getString("title")
        // valueOf throws IllegalArgumentException for a name that matches no constant; catching it
        // turns an unknown category into null, the same result as a missing key, so such payloads
        // fall to the else branch.
        val category = try {
            params["category"]?.let { PushNotificationCategory.valueOf(it) }
        } catch (e: Exception) {
            null
        }
        // Title, message and category are fixed here; the branches below only add flag,
        // soundDuration and item.
        val notification = PushNotification(
            title = title,
            message = body,
            category = category
        )

        // Every branch returns the same instance mutated by apply. A null category and any
        // category not listed return the notification with only title, message and category
        // filled. REMIND never sets item and the news categories always do; in every other branch,
        // item is set only when action-display equals the one screen that branch expects, and any
        // other or missing value leaves item unset while soundDuration is still assigned.
        return when (category) {
            PushNotificationCategory.MESSAGE -> {
                notification.apply {
                    // flag is set to true only in this branch and in REMIND; every other branch
                    // leaves it as constructed.
                    flag = true
                    // The fixed values across the branches are 1, 2, 4 to 12, 14 to 17 and 19 to
                    // 22, each used once, and all of them stay below the 101 to 114 news range.
                    soundDuration = 1
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.MESSAGE_DETAIL) {
                        // A missing action-disp-arg yields an empty string, so ThreadId is built
                        // from "" rather than the branch being skipped.
                        val displayArg = getActionDisplayArg(params)
                        val id = ThreadId(displayArg)
                        item = ScreenTransition.Dispatch.MessageDetail(id)
                    }
                }
            }

            PushNotificationCategory.REMIND -> {
                notification.apply {
                    flag = true
                    soundDuration = 2
                }
            }

            PushNotificationCategory.PERSONNEL_CHANGE_NEWS_DELIVERD -> {
                notification.apply {
                    // This call comes before the args check, so the stored counter advances even
                    // when the next line then throws.
                    soundDuration = generateNewsNotificationId()
                    // requireNotNull throws IllegalArgumentException when action-display-args is
                    // absent, and getString throws JSONException when news-id is missing, so news
                    // payloads lacking either fail instead of producing a notification without a
                    // target.
                    val displayArg = requireNotNull(getActionDisplayArgs(params))
                    val newsId = displayArg.getString("news-id")
                    item = ScreenTransition.Dispatch.News(NewsItem.ZalmeBex2(newsId = newsId))
                }

            }

            // Follows the same steps as the other news categories; only the NewsItem subtype
            // wrapped in the News dispatch differs.
            PushNotificationCategory.RENEWAL_TELVAVIA_NEWS_DELIVERD -> {
                notification.apply {
                    soundDuration = generateNewsNotificationId()
                    val displayArg = requireNotNull(getActionDisplayArgs(params))
                    val newsId = displayArg.getString("news-id")
                    item = ScreenTransition.Dispatch.News(NewsItem.RenewalTelvaViaNews2(newsId = newsId))
                }

            }

            PushNotificationCategory.INTERNAL_NEWS_DELIVERD -> {
                notification.apply {
                    soundDuration = generateNewsNotificationId()
                    val displayArg = requireNotNull(getActionDisplayArgs(params))
                    val newsId = displayArg.getString("news-id")
                    item = ScreenTransition.Dispatch.News(NewsItem.InternalNews2(newsId = newsId))
                }

            }

            PushNotificationCategory.COMPANY_NEWS_DELIVERD -> {
                notification.apply {
                    soundDuration = generateNewsNotificationId()
                    val displayArg = requireNotNull(getActionDisplayArgs(params))
                    val newsId = displayArg.getString("news-id")
                    // Unlike the other news branches, this one also requires news-company-name-id
                    // in the args object.
                    val newsCompanyNameId = displayArg.getString("news-company-name-id")
                    item = ScreenTransition.Dispatch.News(
                        NewsItem.CompanyNews2(
                            newsId = newsId,
                            newsCompanyNameId = newsCompanyNameId
                        )
                    )
                }

            }

            PushNotificationCategory.UCOMPANY_NEWS_DELIVERD -> {
                notification.apply {
                    soundDuration = generateNewsNotificationId()
                    val displayArg = requireNotNull(getActionDisplayArgs(params))
                    val newsId = displayArg.getString("news-id")
                    item = ScreenTransition.Dispatch.News(NewsItem.BelongingCompanyNews2(newsId = newsId))
                }

            }

            PushNotificationCategory.NOTIFICATION_VIEWED_BY_OTHER -> {
                notification.apply {
                    soundDuration = 4
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.PERSON_DETAIL) {
                        val displayArg = getActionDisplayArg(params)
                        val id = TelvaViaId(displayArg)
                        // user-notification-id falls back to an empty string in every branch that
                        // reads it, so targets can receive "" but never null.
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.PersonDetail(id, notificationId)
                    }
                }
            }

            PushNotificationCategory.CONTACT -> {
                notification.apply {
                    soundDuration = 5
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.CONTACT_DETAIL) {
                        val displayArg = getActionDisplayArg(params)
                        val id = ContactId(displayArg)
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.ContactDetail(id, notificationId)
                    }
                }
            }

            // This branch and the other branches that lead to EcardDetail pass only the
            // notification id; they do not read action-disp-arg.
            PushNotificationCategory.NOTIFICATION_DISABLED_ECARD_URL -> {
                notification.apply {
                    soundDuration = 6
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.ECARD_DETAIL) {
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.EcardDetail(notificationId)
                    }
                }
            }

            // The create and update suggestion categories build the same EcardRegistration target
            // and differ only in the number stored in soundDuration: 7 here, 8 for update.
            PushNotificationCategory.NOTIFICATION_CREATE_ECARD_BY_SUGGESTION -> {
                notification.apply {
                    soundDuration = 7
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.ECARD_REGISTRATION) {
                        val displayArg = getActionDisplayArg(params)
                        val id = TelvaViaId(displayArg)
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.EcardRegistration(id, notificationId)
                    }
                }
            }

            PushNotificationCategory.NOTIFICATION_UPDATE_ECARD_BY_SUGGESTION -> {
                notification.apply {
                    soundDuration = 8
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.ECARD_REGISTRATION) {
                        val displayArg = getActionDisplayArg(params)
                        val id = TelvaViaId(displayArg)
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.EcardRegistration(id, notificationId)
                    }
                }
            }

            PushNotificationCategory.NOTIFICATION_RECEIVED_OWN_ECARD -> {
                notification.apply {
                    soundDuration = 9
                    // Here a match on ECARD_DETAIL leads to OutgoingHistoryDetail with an
                    // OutgoingHistoryId, not to EcardDetail as in the other ECARD_DETAIL branches.
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.ECARD_DETAIL) {
                        val displayArg = getActionDisplayArg(params)
                        val id = OutgoingHistoryId(displayArg)
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.OutgoingHistoryDetail(id, notificationId)
                    }
                }
            }

            PushNotificationCategory.NOTIFICATION_REPLIED_ECARD -> {
                notification.apply {
                    soundDuration = 10
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.PERSON_DETAIL) {
                        val displayArg = getActionDisplayArg(params)
                        val id = TelvaViaId(displayArg)
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.PersonDetail(id, notificationId)
                    }
                }
            }

            PushNotificationCategory.NOTIFICATION_RECEIVED_OWN_ECARD_MANY_TIMES -> {
                notification.apply {
                    soundDuration = 11
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.ECARD_DETAIL) {
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.EcardDetail(notificationId)
                    }
                }
            }

            PushNotificationCategory.NOTIFICATION_ECARD_CREATED_BY_DIGITIZATION -> {
                notification.apply {
                    soundDuration = 20
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.ECARD_DETAIL) {
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.EcardDetail(notificationId)
                    }
                }
            }

            PushNotificationCategory.NOTIFICATION_ECARD_UPDATED_BY_DIGITIZATION -> {
                notification.apply {
                    soundDuration = 21
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.ECARD_DETAIL) {
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.EcardDetail(notificationId)
                    }
                }
            }


            PushNotificationCategory.NOTIFICATION_FOUND_TRADING_RISK -> {
                notification.apply {
                    soundDuration = 15
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.COMPANY_DETAIL) {
                        val displayArg = getActionDisplayArg(params)
                        val id = CompanyId(displayArg)
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.CompanyDetail(id, notificationId)
                    }
                }
            }

            PushNotificationCategory.UNREADABLE -> {
                notification.apply {
                    soundDuration = 14
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.UNREADABLE_LIST) {
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.UnreadableList(notificationId)
                    }
                }
            }

            PushNotificationCategory.NOTIFICATION_MISSED_CALL_BY_TWILIO -> {
                notification.apply {
                    soundDuration = 12
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.USER_DETAIL) {
                        val displayArg = getActionDisplayArg(params)
                        // The raw action-disp-arg string is passed through as the user id, with no
                        // wrapper type.
                        val userId = displayArg
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.UserDetail(userId, notificationId)
                    }
                }
            }

            PushNotificationCategory.FOLLOWEE_REGISTERED_CONTACT -> {
                notification.apply {
                    soundDuration = 16
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.FOLLOWEE_REGISTERED_CONTACT_LIST) {
                        // This branch parses the argument with DateType.DateTimeWithZone, while
                        // the company-following branch below uses DateType.Date; a missing
                        // argument passes an empty string to the parser.
                        val date = DateType.DateTimeWithZone.parse(getActionDisplayArg(params))
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.FolloweeRegisteredContactList(
                            date,
                            notificationId
                        )
                    }
                }
            }

            PushNotificationCategory.COMPANY_FOLLOWING_RELATED_CONTACT -> {
                notification.apply {
                    soundDuration = 19
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.COMPANY_FOLLOWING_RELATED_CONTACT_LIST) {
                        val date = DateType.Date.parse(getActionDisplayArg(params))
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.MelviLixRelatedContactList(
                            date,
                            notificationId
                        )
                    }
                }
            }

            PushNotificationCategory.XENO_FLASH_UPDATE -> {
                notification.apply {
                    soundDuration = 17
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.FINANCIAL_ANALYSIS_LIST) {
                        val displayArg = getActionDisplayArg(params)
                        // The argument is passed through unchanged as the company name id, with no
                        // wrapper type.
                        val companyNameId = displayArg
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.MiteTraList(
                            companyNameId,
                            notificationId
                        )
                    }
                }
            }

            PushNotificationCategory.SUGGESTED_BIZ_CARD_EXISTS -> {
                notification.apply {
                    soundDuration = 22
                    if (parseActionDisplay(params) == PushNotificationActionDisplay.BIZ_CARD_INBOX) {
                        val notificationId = params["user-notification-id"] ?: ""
                        item = ScreenTransition.Dispatch.ZenroZa(notificationId)
                    }
                }
            }

            else -> notification
        }
    }

    /** The launcher's intent, which a tapped notification opens: its category and where it leads. */
    fun getActivityIntent(notification: PushNotification): Intent = repository.createDispatchIntent()
        .putExtra("key.notification.category", notification.category)
        .putExtra("key.notification.action.display", notification.item)

    /**
     * Returns the next id in the cycle 101 to 114 inclusive and stores it, so successive news
     * notifications get different values until the cycle wraps. Example: a stored 105 returns 106;
     * a stored 114 fails counted < endId and returns 101; any value outside the range, such as 0,
     * also returns 101.
     */
    private suspend fun generateNewsNotificationId(): Int {
        // ニュースの通知IDは101から始まる
        val startId = 101
        // ニュースの通知IDは114まで
        val endId = 114
        // The read runs on the IO dispatcher.
        val counted = withContext(Dispatchers.IO) {
            // Gets the id stored by the previous call; whatever value this yields before anything
            // is stored, any result outside 101 to 113 restarts the cycle at 101.
            GetPreviousNewsNotificationId(holder = counter.repository).invoke()
        }
        // 範囲外のidであれば101に戻す
        val notificationId = if (startId <= counted && counted < endId) counted + 1 else startId
        // The write's result is not checked.
        withContext(Dispatchers.IO) {
            // Persisting the chosen id lets the next call continue the cycle; without it, every
            // call would compute from the same stored value.
            StoreNewsNotificationId(
                holder = counter.repository,
                id = notificationId
            ).invoke()
        }
        return notificationId
    }

    companion object {
        /**
         * Mirrors the category parsing: an unknown name is caught and returned as null, which
         * matches no branch's expected screen, so item stays unset.
         */
        private fun parseActionDisplay(params: Map<String, String>): PushNotificationActionDisplay? {
            return try {
                params["action-display"]?.let { PushNotificationActionDisplay.valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Reads the single string argument under action-disp-arg, a different key from the JSON
         * arguments under action-display-args; an absent key gives an empty string, never null.
         */
        private fun getActionDisplayArg(params: Map<String, String>): String {
            return params["action-disp-arg"] ?: ""
        }

        private fun getActionDisplayArgs(params: Map<String, String>): JSONObject? {
            // Returns null only when the key is absent; a present but malformed value throws
            // JSONException from the constructor, and no caller in this class catches it.
            return params["action-display-args"]?.let { JSONObject(it) }
        }
    }
}
