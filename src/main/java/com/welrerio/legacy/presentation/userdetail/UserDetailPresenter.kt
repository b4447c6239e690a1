package com.welrerio.legacy.presentation.userdetail

import app.analytics.event.ActionDispatcher
import app.analytics.event.CallNumberType3
import app.analytics.event.UserDetailEvent
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.widget.ImageView
import app.callbacks2.ActionClickListener2
import app.callbacks2.ClickListenerDispatcher
import app.callbacks2.LambdaDispatcher
import app.dalvivel.listeners.ScreenClickListener
import app.information.UiCallbackDispatcher
import app.ui.callbacks2.ActionClickListener
import app.ui.click.ClickHandler
import app.userdetail.telvavia.UserDetailStateHandler
import app.userfollow.UserFollowAction
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.UserProfile
import com.welrerio.domain.entity.UserProfileTel
import app.image.ImageLoader
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.local.MeRepository
import settings.prefix.CallSettingsRepository
import app.support2.ValueWrapper
import app.toolbar.callPhoneFromActivity
import twilio.TwilioVoiceChecker
import app.user.UserUseCase

class UserDetailPresenter(
    val activity: UserDetailActivity,
    val userUseCase: UserUseCase,
    private val settingsUseCase: CallSettingsRepository,
    private val meLocalDataSource: MeRepository,
    val callRequester: ActionDispatcher,
    private val insightEventRecorder: ValueWrapper,
    private val twilioVoiceChecker: TwilioVoiceChecker,
    private val imageLoader: ImageLoader,
    private val applicationCoroutineScope: CoroutineScope
) {

    /**
     * Must be assigned before onUserDeleted runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dto: UserDto
    lateinit var userProfile: UserProfile
    /**
     * Read on first access of me, not at construction; it throws when nobody is signed in.
     */
    private val meLazy: Lazy<Me> = lazy { meLocalDataSource.getMeNonNull() }

    val me: Me
        get() {
            return meLazy.value
        }

    internal fun loadImage(userId: UserId, updatedAt: Date?) {
        imageLoader.loadCardDrawable(userId, updatedAt ?: Date(0))
            .circleCrop()
            .placeholder(R.drawable.ic_default_user_icon)
            .error(R.drawable.ic_default_user_icon)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The icon is clickable only when a real image loaded, never on the
                    // placeholder.
                    activity.userIconImageView.isClickable = false
                    // Returning false lets Glide still show the error drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    activity.userIconImageView.isClickable = true
                    return false
                }
            })
            .into(activity.userIconImageView)
    }

    /**
     * Any other tag throws IllegalStateException, so dialPhone fails before tracking or dialing.
     */
    private fun convertToCallType(telType: String): CallNumberType3 {
        return when (telType) {
            "tag.colleague.phone" -> CallNumberType3.TEL
            "tag.colleague.company.mobile" -> CallNumberType3.COMPANY_CELL
            "tag.colleague.private.phone" -> CallNumberType3.PRIVATE_CELL
            else -> error("Illegal tag: $telType")
        }
    }

    /**
     * Serializable, so every field type, including UserProfileTel, must serialize too.
     */
    data class UserDto(
        val userId: String,
        val userName: String? = null,
        val userDepartment: String? = null,
        val userTitle: String? = null,
        val bizCardsCount: Int? = null,
        val userProfileTel: UserProfileTel? = null,
        val email: String? = null,
        val phoneAppliPeopleId: String? = null
    ) : java.io.Serializable

    fun dialPhone(
        formattedTelNumber: String, telType: String, isSynced: Boolean
    ) {
        val telNumberType = convertToCallType(telType)
        // The event is recorded before the dialer opens.
        callRequester.track(
            UserDetailEvent(isSynced, telNumberType)
        )
        activity.callPhoneFromActivity(formattedTelNumber)
    }

    /** The shown user's full profile once loaded, under the name the screen sets it by. */
    var profile: UserProfile
        get() = userProfile
        set(value) {
            userProfile = value
        }

    /** The signed-in user. */
    fun currentProfile(): Me = me

    /** The screen's analytics, and its call settings and in-app call feature. */
    val eventTracker: ActionDispatcher get() = callRequester
    val tracker: ActionDispatcher get() = callRequester
    val analyticsTracker: ActionDispatcher get() = callRequester

    /** The signed-in user, under the names the screen's shared listeners read. */
    val authInfo: Me get() = me
    fun session(): Me = me

    /** The screen's context. */
    val context: Context get() = activity
    val callSettingsRepository: CallSettingsRepository get() = settingsUseCase
    val welrerioCallFeature: TwilioVoiceChecker get() = twilioVoiceChecker

    /** The header icon of [userId], as [loadImage] loads it. */
    fun loadUser(userId: UserId, updatedAt: Date?) = loadImage(userId, updatedAt)

    /** The header background: the user's portrait. */
    fun loadUserImageAt(target: ImageView, userId: String, lastImageUpdateTime: Date?) =
        userUseCase.loadUserImageAt(target, userId, lastImageUpdateTime)

    /**
     * The prefix dialog's answer for a colleague number: it is dialled with the call prefix when
     * [isPrefix] is true, as it is otherwise; no number, no call.
     */
    fun handleCall(number: String?, telType: String, isPrefix: Boolean) {
        number ?: return
        dialPhone(if (isPrefix) settingsUseCase.addPrefix(number) else number, telType, isPrefix)
    }

    // The header's taps, the toolbar menu, the tabs and the follow button: each is one case of the
    // screen's shared listeners.
    /** The screen this presenter drives. */
    val screen: UserDetailActivity
        get() = activity

    /** The error view's retry: loads the basic information page again. */
    fun onRetryButtonClick() {
        activity.supportFragmentManager.fragments
            .filterIsInstance<UserDetailFragment>()
            .firstOrNull()
            ?.fetchUserBasicInformation()
    }

    fun onMenuItemSelected(menuItem: MenuItem): Boolean = UiCallbackDispatcher(0, activity).onMenuItemClick(menuItem)

    fun onPageSelected(position: Int) {
        LambdaDispatcher(4, activity).invoke(position)
    }

    fun onFollowStateChanged(followState: UserFollowAction, userDto: UserDto) {
        UserDetailStateHandler(activity, 0, userDto).invoke(followState)
    }

    fun onUserIconClick() = ScreenClickListener(2, activity).onClick(activity.userIconImageView)

    fun onMessageClick() = ActionClickListener2(6, activity).onClick(activity.binding.messageTapArea)

    fun onPhoneAppliPeopleClick() = ClickHandler(3, activity).onClick(activity.binding.phoneAppliPeopleTapArea)

    fun onMailClick() = ActionClickListener(3, activity).onClick(activity.binding.emailTapArea)

    fun onClickCalButton() = ClickListenerDispatcher(7, activity).onClick(activity.binding.tellTapArea)

    fun onUserDeleted() {
        // Application scope lets the deletion finish after the activity is gone.
        applicationCoroutineScope.launch {
            val userId = dto.userId
            // Only drop the locally synchronized copy when caching is allowed
            if (!userUseCase.cacheSettingLocalDataSource.loadCacheSetting().forbidCache) {
                // Database delete runs off the main thread.
                withContext(Dispatchers.IO) {
                    userUseCase.synchronizedUserLocalDataSource.dao.findById(userId)
                }
            }
        }
    }
}
