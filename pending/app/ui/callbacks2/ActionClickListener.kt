package app.ui.callbacks2

import android.content.Intent
import android.view.View
import app.account.state.AccountSettingResult
import app.analytics.event.ContactActionEvent
import app.calllog.model.ScreenState
import app.contacts.ui.ContactItem
import app.databinding.ConfirmDialogViews
import app.home.feed.BelongingCompanyNewsItemModel
import app.navigation2.EmailTemplateBuilder
import app.location.LocaleSetting
import app.toolbar.sendEmailFromActivity
import app.ui.common.MessageDialogFragment
import app.view.property.ViewPropertyHolder
import com.welrerio.R
import com.welrerio.feature.callhistory.CallHistoryActivity
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

/**
 * Dispatches on actionId, and target must be the type that branch casts to or the click throws
 * ClassCastException. Every id other than 0–6 treats target as AccountSettingActivity.
 */
class ActionClickListener(private val actionId: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val v = (target as ConfirmDialogViews).checkBoxDontShowAgain
                v.isChecked = v.isChecked.not()
            }

            1 -> {
                val c = target as ContactItem
                c.listener?.onContactEdit(c.contact().id)
            }

            2 -> {
                val activity = target as CallHistoryActivity

                val state = activity.callHistoryStore.liveData.value
                // The next page is requested only while the list is on screen and the paging state
                // reports more. The running job is stored on the action creator.
                if (state is ScreenState.ShowListState) {
                    val pagingParam = state.list.pagingParam
                    if (pagingParam.hasNext) {
                        val actionCreator = activity.callHistoryLoadActionCreator
                        actionCreator.execute(pagingParam)
                    }
                }
            }

            3 -> {
                val activity = target as UserDetailActivity
                val presenter = activity.presenter
                val template = activity.getString(R.string.user_colleague_email_action_body_text)
                val email = presenter.dto.email
                // Without an email address nothing is tracked or sent. The event records whether
                // the viewer is looking at their own profile.
                if (email != null) {
                    val isOwnProfile = presenter.authInfo.user.id == presenter.dto.userId
                    presenter.tracker.track(ContactActionEvent(isOwnProfile))
                    val dto = presenter.dto
                    val body = EmailTemplateBuilder(null, dto.userDepartment, null, dto.userName).formatSummary(template, LocaleSetting)
                    activity.sendEmailFromActivity(email, body)
                }
            }

            4 -> {
                val model = target as BelongingCompanyNewsItemModel
                model.clickListener?.onBelongingCompanyNewsFlagged(model.news, model.imageLoaded, model.viewType)
            }

            5 -> {
                val v = (target as ViewPropertyHolder).viewProperty
                v.callback?.invoke()
            }

            6 -> {
                val context = (target as SettingActivity).presenter.activity
                context.apply {
                    startActivity(Intent(this, IncomingCallSettingActivity::class.java))
                }
            }
            else -> {
                val activity = target as AccountSettingActivity
                val value = activity.accountSettingInitializationStateStore.stateFlow.value
                // Nothing happens until the account settings have loaded successfully. A locked
                // account gets an error dialog instead of the password screen.
                if (value is AccountSettingResult.Success2) {
                    if (value.accountSetting.denyUpdatePassword) {
                        MessageDialogFragment.Factory.createOk().apply {
                            setMessageId(R.string.account_setting_alert_disable_change_password_message_error_text)
                            showIn(activity.supportFragmentManager)
                        }
                    } else {
                        activity.startActivity(Intent(activity, PasswordSettingActivity::class.java))
                    }
                }
            }
        }
    }

}
