/*
 * Shows one user's detail screen: a header with name, department, title, images and action
 * buttons, above a two-page pager of basic information and the user's cards. The screen opens with
 * a UserDto from the intent, which loadVirtualCard uses to fill the header at once. When a full
 * profile arrives through onProfileLoaded, the dto is rebuilt from it and updateProfileData
 * redraws the header. The presenter holds the dto and profile, and this activity offers the view
 * helpers that turn the phone, mail and secondary action groups on or off. A pick from the phone
 * sheet is tracked, then dialed directly, started as an in-app call, or sent through a prefix
 * confirmation dialog whose answer comes back through onObvaTixSelected or onNonObvaTixSelected.
 */
package com.welrerio.legacy.presentation.userdetail

import ui.dialog.ListBottomSheetDialogFragment
import activities.CallUser
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.UserProfile
import com.welrerio.domain.entity.hasPhoneNumber
import com.welrerio.feature.call.CallActivity
import app.persondetail.databinding.UserProfileBaseBinding
import androidx.fragment.app.FragmentPagerAdapter
import kotlinx.coroutines.launch
import listadapter.ListItems
import messaging.MessageThreadIntents
import app.obvatix.PrefixConfirmDialog
import toast.showCopiedToast
import toolbar.ToolbarOffsetListener
import app.toolbar.callPhoneFromActivity
import app.toolbar.setNavigationClickAction
import app.toolbar.setOnPageSelectedListener
import extensions.setVisible
import app.toolbar.tintToolbarIcons
import app.analytics.event.CallNumberType3
import app.analytics.event.CardActionEvent
import app.userfollow.FollowStatusHandler
import app.userfollow.UserFollowActionCreator
import app.userfollow.UserFollowStore
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity

class UserDetailActivity : BaseActivity(), UserDetailTelvaViaFragment.Listener, UserDetailFragment.Listener,
    PrefixConfirmDialog.PrefixConfirmListener, ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener {

    lateinit var presenter: UserDetailPresenter
    lateinit var binding: UserProfileBaseBinding

    lateinit var userFollowStateStore: UserFollowStore
    lateinit var userFollowingStatusUpdateActionCreator: FollowStatusHandler

    lateinit var relationStore: UserFollowActionCreator
    lateinit var pagerAdapter: UserDetailPagerAdapter
    lateinit var featureFlagReader: TelvaViaDetailActivity.ImagePreviewModuleRouter
    lateinit var messageThreadIntents: MessageThreadIntents

    /**
     * The confirmation dialog's answer to call without the prefix; the number and type are the
     * ones onTelItemSelected put in the dialog's arguments.
     */
    override fun onNonObvaTixSelected(number: String, telType: String) {
        presenter.handleCall(number, telType, isPrefix = false)
    }

    /**
     * The follow status is updated and the dto replaced before the header is redrawn, so later
     * calls, messages and onFinish read the loaded profile's values rather than the intent's.
     */
    override fun onProfileLoaded(profile: UserProfile) {
        userFollowingStatusUpdateActionCreator.update(profile.user)

        presenter.profile = profile
        presenter.dto = UserDetailPresenter.UserDto(
            userId = profile.user.id,
            userName = profile.user.name,
            userDepartment = profile.user.departmentName,
            userTitle = profile.user.titleName,
            bizCardsCount = profile.user.telvaViaCount,
            userProfileTel = profile.user.userProfileTel,
            email = profile.user.email,
            phoneAppliPeopleId = profile.user.phoneAppliPeopleId
        )

        val isSuspended = profile.user.isSuspended

        presenter.updateProfileData(profile, isSuspended)
    }

    /**
     * Like loadVirtualCard, this enables the mail and secondary actions only when there is an
     * email.
     */
    private fun UserDetailPresenter.updateProfileData(
        userProfile: UserProfile,
        isSuspended: Boolean
    ) {
        val activity = presenter.activity

        activity.binding.userSuspendedText.visibility = if (isSuspended) View.VISIBLE else View.GONE
        activity.binding.toolbar.title = userProfile.user.name
        activity.binding.userNameText.text = userProfile.user.name

        if (!currentProfile().isLeanUser) {
            val department = userProfile.user.mainUserProfileCareer
            var departmentName = userProfile.user.mainDepartment.departmentName

            // The main career wins over the main department when it has a department or a title
            department?.let {
                // For example, a career with department "Sales" and no title gives "Sales"; a null
                // department with title "Manager" gives "Manager"; when both are empty, the main
                // department's name stays.
                if (!it.departmentName.isNullOrEmpty() || !it.title.isNullOrEmpty()) {
                    departmentName = it.departmentName ?: it.title
                }
            }

            activity.binding.toolbar.subtitle = departmentName ?: ""
            activity.setDepartmentText(userProfile.user.departmentName)
            activity.setCompanyText(userProfile.user.titleName)
        }

        loadUser(UserId(userProfile.user.id), userProfile.user.lastImageUpdateTime)

        userUseCase.imageLoader.run {
            loadUserImageAt(
                target = activity.binding.userBackgroundImageView,
                userId = userProfile.user.id,
                lastImageUpdateTime = userProfile.user.lastImageUpdateTime
            )
        }

        // Phone actions stay on without a number when voice calling is enabled, since the in-app
        // call needs no phone number.
        val hasPhoneNumber = userProfile.user.userProfileTel?.hasPhoneNumber() == true
            || welrerioCallFeature.isVoiceEnabled

        activity.setPhoneActionsEnabled(hasPhoneNumber)

        // An empty email string turns off both the mail and the secondary actions.
        activity.setPrimaryActionsEnabled(userProfile.user.email.isNotEmpty())
        activity.setSecondaryActionsEnabled(userProfile.user.email.isNotEmpty())
    }

    /**
     * The confirmation dialog's answer to call with the prefix added.
     */
    override fun onObvaTixSelected(number: String, telType: String) {
        presenter.handleCall(number, telType, isPrefix = true)
    }

    /**
     * Called by the cards page with its count; notifying the adapter makes the tab layout read the
     * page titles again, so the second tab shows the count.
     */
    override fun setTelvaViaCount(telvaViaCount: Int) {
        presenter.activity.pagerAdapter.apply {
            this.telvaViaCount = telvaViaCount
            notifyDataSetChanged()
        }
    }

    /** The phone number sheet's pick (the call button's choices). */
    override fun onMenuItemSelected(itemValue: String, tag: String) = onTelItemSelected(itemValue, tag)

    /**
     * Each tag is mapped to an analytics type first, so an unknown tag throws before anything is
     * tracked or dialed; the event is recorded before the call is placed or confirmed.
     */
    override fun onTelItemSelected(itemValue: String, tag: String) {
        val isSelf = presenter.currentProfile().user.id == presenter.dto.userId

        val type = when (tag) {
            "tag.extension" -> CallNumberType3.EXTENSION
            "tag.twilio.call" -> CallNumberType3.WELRERIO_CALL
            "tag.colleague.phone" -> CallNumberType3.TEL
            "tag.colleague.company.mobile" -> CallNumberType3.COMPANY_CELL
            "tag.colleague.private.phone" -> CallNumberType3.PRIVATE_CELL
            else -> throw Exception("Unexpected Tag")
        }
        presenter.eventTracker.track(CardActionEvent(isSelf, type))

        presenter.activity.run {
            when (tag) {
                "tag.extension" -> callPhoneFromActivity(itemValue)
                "tag.twilio.call" -> {
                    val userDto = presenter.dto
                    val callUser = CallUser(
                        userId = userDto.userId,
                        userName = userDto.userName,
                        userDepartment = userDto.userDepartment
                    )
                    // The call screen reads the user from KEY_CALL_USER and starts an outgoing
                    // call because of the action set here.
                    val callIntent = Intent(this, CallActivity::class.java)
                        .putExtra("KEY_CALL_USER", callUser)
                        .setAction("ACTION_OUTGOING_CALL")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(callIntent)
                }
                else -> {
                    // Reached for the phone, company mobile and private phone tags.
                    val settingsRepository = presenter.callSettingsRepository
                    val isAskBeforeCallingEnabled = settingsRepository.isAskBeforeCalling()

                    // The dialog answers through onObvaTixSelected or onNonObvaTixSelected,
                    // using the number and tag stored here.
                    if (isAskBeforeCallingEnabled) {
                        PrefixConfirmDialog().apply {
                            arguments = Bundle().apply {
                                putString("tel.number", itemValue)
                                putString("tel.type", tag)
                            }
                        }.show(supportFragmentManager, null)
                    } else {
                        // Without the confirmation setting, the prefix is always added before
                        // dialing.
                        callPhoneFromActivity(
                            settingsRepository.addPrefix(itemValue)
                        )
                    }
                }
            }
        }
    }

    /**
     * The binding must be set first, and pagerAdapter must be assigned before loadVirtualCard,
     * which reads it; reading the lateinit property earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_user_detail
        )
        // The screen requires a UserDto under KEY_USER_DTO; if it is missing, the cast to a
        // non-null type fails and the screen cannot start.
        val userDto = intent.getSerializableExtra(KEY_USER_DTO) as UserDetailPresenter.UserDto

        binding.toolbar.apply {
            setNavigationClickAction(
                iconResId = R.drawable.ic_arrow_back,
                onClick = { finish() }
            )
            inflateMenu(R.menu.menu_user_detail_toolbar)
            setOnMenuItemClickListener { menuItem ->
                presenter.onMenuItemSelected(menuItem)
            }
        }

        binding.userNameText.setOnLongClickListener {
            copyToClipboard(binding.userNameText.text.toString())
            // Returning true consumes the long press, so nothing else handles it after the copy.
            true
        }

        binding.departmentText.setOnLongClickListener {
            copyToClipboard(binding.departmentText.text.toString())
            true
        }

        binding.titleText.setOnLongClickListener {
            copyToClipboard(binding.titleText.text.toString())
            true
        }

        // The toolbar icons are tinted white before the offset listener is attached to the app
        // bar.
        binding.appBarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(binding.toolbar.apply {
            tintToolbarIcons(Color.WHITE)
        }))

        pagerAdapter = UserDetailPagerAdapter(
            activity = this@UserDetailActivity,
            fm = supportFragmentManager,
            userDto = userDto
        )

        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.setOnPageSelectedListener { position ->
            presenter.onPageSelected(position)
        }

        // The layout binds to the follow store, and the observer is tied to this activity's
        // lifecycle, so follow changes reach the presenter only while the screen is active.
        binding.setViewModel(userFollowStateStore)
        userFollowStateStore.state.observe(this) { followState ->
            presenter.onFollowStateChanged(followState, userDto)
        }

        // The tabs take their titles from the adapter's getPageTitle and refresh whenever the
        // adapter is notified.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        userIconImageView.setOnClickListener {
            presenter.onUserIconClick()
        }

        // Setting a click listener makes a view clickable, so this line has to come after it; the
        // icon ignores taps until clickable is set again.
        userIconImageView.isClickable = false

        presenter.loadVirtualCard(userDto)
    }

    /**
     * The result carries the deleted user's id under RESULT_DELETED_USER_ID and is set before
     * finish(), because a result set after finishing is not delivered to the caller.
     */
    override fun onFinish() = presenter.run {
        onUserDeleted()

        Toast.makeText(
            activity,
            R.string.user_detail_cannot_reference_user_error_text,
            Toast.LENGTH_LONG
        ).show()

        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "RESULT_DELETED_USER_ID",
                dto.userId
            )
        )

        activity.finish()
    }

    /**
     * Fills the header from the intent's dto before any profile has loaded; the dto has no image
     * update time, so both image loads get null.
     */
    private fun UserDetailPresenter.loadVirtualCard(userDto: UserDetailPresenter.UserDto) {
        this.dto = userDto

        // A null name is shown as an empty title and name.
        val userName = userDto.userName ?: ""

        activity.apply {
            binding.toolbar.title = userName
            binding.userNameText.text = userName

            if (!currentProfile().isLeanUser) {
                val subtitle = userDto.userDepartment ?: ""
                binding.toolbar.subtitle = subtitle

                setDepartmentText(
                    value = userDto.userDepartment ?: ""
                )

                setCompanyText(
                    value = userDto.userTitle ?: ""
                )
            }

            // The follow button is shown only when the dto's user differs from the current
            // profile's user.
            val currentProfileId = currentProfile().user.id
            val isSelf = userDto.userId == currentProfileId

            // Following oneself is not offered
            binding.followButton.visibility = if (!isSelf) View.VISIBLE else View.GONE
        }

        loadUser(UserId(userDto.userId), null)
        userUseCase.imageLoader.run {
            loadUserImageAt(
                target = activity.binding.userBackgroundImageView,
                userId = userDto.userId,
                lastImageUpdateTime = null
            )
        }

        // The card count from the dto is given to the adapter right away, so the second tab shows
        // it before the cards page reports its own count.
        activity.pagerAdapter.apply {
            telvaViaCount = userDto.bizCardsCount
            notifyDataSetChanged()
        }

        val hasPhoneNumber = userDto.userProfileTel?.hasPhoneNumber() == true
            || welrerioCallFeature.isVoiceEnabled

        activity.setPhoneActionsEnabled(hasPhoneNumber)
        // Here mail is enabled whenever the email is non-null, even when it is empty.
        activity.setPrimaryActionsEnabled(userDto.email != null)

        // Messaging is enabled for every user, whatever the dto holds.
        activity.binding.messageTapArea.isEnabled = true
        activity.binding.messageButton.isEnabled = true
        activity.binding.messageText.isEnabled = true
        activity.binding.messageTapArea.setOnClickListener {
            presenter.onMessageClick()
        }

        // The settings flag only shows or hides the secondary row; whether it can be tapped is
        // decided by setSecondaryActionsEnabled below.
        val isPhoneAppliPeopleEnabled = callSettingsRepository.isPhoneAppliPeopleEnabled()

        activity.binding.phoneAppliPeopleDivider.setVisible(isPhoneAppliPeopleEnabled)
        activity.binding.phoneAppliPeopleTapArea.setVisible(isPhoneAppliPeopleEnabled)

        activity.setSecondaryActionsEnabled(userDto.email != null)
    }

    /**
     * The click listener is attached only when enabling; disabling just turns the views off and
     * leaves any earlier listener attached.
     */
    fun setSecondaryActionsEnabled(isEnabled: Boolean) {
        binding.phoneAppliPeopleTapArea.isEnabled = isEnabled
        binding.phoneAppliPeopleButton.isEnabled = isEnabled
        binding.phoneAppliPeopleText.isEnabled = isEnabled

        if (isEnabled) {
            binding.phoneAppliPeopleTapArea.setOnClickListener {
                presenter.onPhoneAppliPeopleClick()
            }
        }
    }

    /**
     * Shows the value in the title row; an empty value hides the row.
     */
    fun setCompanyText(value: String) {
        binding.titleText.text = value
        binding.titleText.isVisible = value.isNotEmpty()
    }

    /**
     * Same pattern as setSecondaryActionsEnabled, for the mail group.
     */
    fun setPrimaryActionsEnabled(isEnabled: Boolean) {
        binding.emailTapArea.isEnabled = isEnabled
        binding.emailButton.isEnabled = isEnabled
        binding.emailText.isEnabled = isEnabled

        if (isEnabled) {
            binding.emailTapArea.setOnClickListener {
                presenter.onMailClick()
            }
        }
    }

    /**
     * The clipboard label comes from resources, and a toast confirms the copy afterwards.
     */
    fun copyToClipboard(text: String) {
        val copyLabelText = getString(R.string.common_copy_label_text)

        clipboard.copyToClipboard(this, copyLabelText, text)

        showCopiedToast(this)
    }

    /**
     * An empty value hides the department row instead of leaving a blank line.
     */
    fun setDepartmentText(value: String) {
        binding.departmentText.text = value
        binding.departmentText.isVisible = value.isNotEmpty()
    }

    /**
     * Enabling attaches the call button handler; the phone sheet it opens answers through
     * onTelItemSelected.
     */
    fun setPhoneActionsEnabled(isEnabled: Boolean) {
        binding.tellTapArea.isEnabled = isEnabled
        binding.tellButton.isEnabled = isEnabled
        binding.tellText.isEnabled = isEnabled

        if (isEnabled) {
            binding.tellTapArea.setOnClickListener {
                presenter.onClickCalButton()
            }
        }
    }

    val userIconImageView: ImageView
        get() = binding.userIconImageView

    /** The basic information page (page 0), once the pager has created it. */
    private fun basicInformationPage(): UserDetailFragment? =
        supportFragmentManager.fragments.filterIsInstance<UserDetailFragment>().firstOrNull()

    /** Takes the retry row off the basic information page, keeping the rows already shown. */
    fun hideErrorView() {
        // removeAll returns true only if a retry row was found, so the list is redrawn only when
        // something was removed.
        basicInformationPage()?.adapter?.run {
            if (items.removeAll { it is ListItems.RetryItem }) notifyDataSetChanged()
        }
    }

    /** The retry that the basic information page's retry row runs. */
    val errorHandler = RetryHandler()

    inner class RetryHandler {
        /** Points the retry row shown on the basic information page at [action]. */
        fun setRetryAction(action: () -> Unit) {
            basicInformationPage()?.adapter?.run {
                // With no retry row the index is -1 and nothing changes; the item is replaced
                // rather than changed in place, so the notified row rebinds with the new action.
                val index = items.indexOfFirst { it is ListItems.RetryItem }
                if (index >= 0) {
                    items[index] = ListItems.RetryItem(action)
                    notifyItemChanged(index)
                }
            }
        }
    }

    /** The presenter, under the name the screen's shared listeners read it by. */
    fun viewModel(): UserDetailPresenter = presenter

    /** Opens images full screen; the shared listeners build their intents from its context. */
    val imagePreviewModuleRouter by lazy { TelvaViaDetailActivity.ImagePreviewModuleRouter(this) }

    companion object {
        /**
         * The same key passes the dto in the activity's intent and in the basic information page's
         * arguments.
         */
        const val KEY_USER_DTO = "key.user.dto"
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment is not already in the
     * fragment manager, so a page keeps the arguments it was first created with.
     */
    class UserDetailPagerAdapter(
        val activity: UserDetailActivity,
        fm: FragmentManager,
        val userDto: UserDetailPresenter.UserDto
    ) : FragmentPagerAdapter(fm) {

        /**
         * Null until a count is known, which gives the second tab its plain title.
         */
        var telvaViaCount: Int? = null

        override fun getCount(): Int {
            // The pager always has exactly two pages, matching the two cases in getItem and
            // getPageTitle.
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // The basic information page gets the whole dto, while the cards page gets only
                // the user id.
                0 -> UserDetailFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(KEY_USER_DTO, userDto)
                    }
                }
                1 -> UserDetailTelvaViaFragment().apply {
                    arguments = Bundle().apply {
                        putString("key.user.id", userDto.userId)
                    }
                }
                else -> throw IllegalStateException()
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> activity.getString(R.string.user_detail_basic_information_section_header_title_text)
                1 -> {
                    // Copying the var property into a local lets the null check smart-cast it to
                    // Int.
                    val telvaViaCount = telvaViaCount

                    if (telvaViaCount == null) {
                        activity.getString(R.string.user_detail_telvavia_section_header_title_text)
                    } else {
                        // For example, telvaViaCount = 3 fills the counted title format with 3.
                        activity.getString(
                            R.string.user_detail_telvavia_section_header_title_with_counts_text,
                            telvaViaCount
                        )
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }

}
