package app.handlers

import signin.flux.OnEmailEditedAction as EmailChanged
import actions.EmailPasswordLoginMethodSelected
import actions.ErrorDialogDismissRequested
import actions.ErrorDialogOkClicked
import actions.PasswordChanged
import actions.PasswordVisibilityToggled
import actions.RememberEmailToggled
import actions.SsoLoginMethodSelected
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import smartlock.SmartLockAction
import browser.BrowserLauncher
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.legacy.presentation.signin.LoginForm
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import ui.dialog.ListBottomSheetDialogFragment as SettingListDialogFragment
import app.signin.SignInEvent
import kotlin.jvm.functions.Function1 as OneArgFunction
import kotlin.NoWhenBranchMatchedException
import listeners.RetryAction
import messagelist.MessageListCallbacks
import refresh.RefreshErrorListener
import app.navigation2.TelvaViaAction
import subscribers.ScreenSubscriber
import tasks.TaskHandle
import tracking.AboutSansanEvent
import tracking.EmailPasswordLoginEvent
import tracking.EmailPasswordMethodEvent
import tracking.SsoLoginEvent
import tracking.SsoMethodEvent
import app.analytics.event.Tracker
import app.message.common.MessageUserModel as UserItem
import app.message.common.MessageUserAdapter as UserListController
import util.AndroidExtensions

/** Runs one of several one-argument callbacks, chosen by [kind], against [target]. */
class ActionDispatcher(val kind: Int, val target: Any) : OneArgFunction<Any?, Any?> {
    /**
     * Each kind expects its own target type, and a mismatch throws ClassCastException. Kind 0
     * returns true and kind 5 returns the menu handler's result; every other kind returns Unit.
     * Any kind outside 0 to 7 falls through to the user-list branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 ignores arg and only installs a retry action on the adapter, built from
                // the same activity.
                val callbacks = target as MellaFenCallbacks
                val activity = callbacks.activity
                activity.adapter.setRetry(RetryAction(2, activity))
                return true
            }
            1 -> {
                (target as TaskHandle).cancel()
                return Unit
            }
            2 -> {
                // The state is read once, before matching, so every branch works on the form as it
                // was when the event arrived.
                val event = arg as SignInEvent
                val activity = target as SignInActivity
                val state = activity.viewModel().state.value
                // Events with a payload are matched with "is" and singleton events with "==". An
                // event with no branch throws NoWhenBranchMatchedException, so each new
                // SignInEvent needs a branch here.
                when {
                    event is SignInEvent.EmailEdited -> {
                        val handler = activity.onEmailEditedActionCreator
                        val text = event.text
                        val action = EmailChanged(text)
                        handler.dispatcher.dispatch(action)
                    }
                    event is SignInEvent.PasswordEdited -> {
                        val handler = activity.onPasswordEditedActionCreator
                        val text = event.text
                        val action = PasswordChanged(text)
                        handler.dispatcher.dispatch(action)
                    }
                    event == SignInEvent.PasswordVisibilityClicked -> {
                        val handler = activity.onPasswordVisibilityClickedActionCreator
                        val action = PasswordVisibilityToggled
                        handler.dispatcher.dispatch(action)
                    }
                    // The event's contents are not used; each click dispatches the same toggle.
                    event is SignInEvent.RememberEmailClicked -> {
                        val handler = activity.onRememberEmailClickedActionCreator
                        val action = RememberEmailToggled
                        handler.dispatcher.dispatch(action)
                    }
                    event == SignInEvent.LoginClicked -> {
                        // Tracking happens before the login call, so the click is recorded even if
                        // login throws.
                        val tracker = activity.tracker
                        val actionEvent = EmailPasswordLoginEvent(7)
                        (tracker as Tracker).track(actionEvent)
                        val credentials = state.form
                        val actionCreator = activity.loginActionCreator
                        // A password is sent only when the form is EmailPassword; any other form
                        // sends an empty string.
                        actionCreator.execute(credentials.email(), (credentials as? LoginForm.EmailPassword)?.password ?: "", credentials.loginSetting(), SmartLockAction.DisabledAction)
                    }
                    event == SignInEvent.SsoLoginClicked -> {
                        val tracker = activity.tracker
                        val actionEvent = SsoLoginEvent(6)
                        (tracker as Tracker).track(actionEvent)
                        val actionCreator = activity.loginActionCreator
                        val credentials = state.form
                        // SSO login always sends an empty password, with the email and login
                        // setting from the current form.
                        actionCreator.execute(credentials.email(), "", credentials.loginSetting(), SmartLockAction.DisabledAction)
                    }
                    event == SignInEvent.ForgotPasswordClicked -> {
                        val routingContext = activity
                        val credentials = state.form
                        val intent = Intent(activity, PasswordResetActivity::class.java)
                        // The reset screen receives the email currently typed, which may be empty,
                        // and a reset flag of true.
                        intent.putExtra("key.email", credentials.email())
                        intent.putExtra("key.is.reset", true)
                        routingContext.startActivity(intent)
                    }
                    event == SignInEvent.HowToLoginEmailPasswordClicked -> {
                        val url = activity.getString(R.string.how_to_login_url_for_email_password)
                        val uri = Uri.parse(url)
                        BrowserLauncher.launch(BrowserLauncher(activity, uri))
                    }
                    event == SignInEvent.HowToLoginSsoClicked -> {
                        val url = activity.getString(R.string.how_to_login_url_for_sso)
                        val uri = Uri.parse(url)
                        BrowserLauncher.launch(BrowserLauncher(activity, uri))
                    }
                    event == SignInEvent.AboutWelrerioClicked -> {
                        val tracker = activity.tracker
                        val actionEvent = AboutSansanEvent(6)
                        (tracker as Tracker).track(actionEvent)
                        val url = activity.getString(R.string.about_welrerio_url)
                        val uri = Uri.parse(url)
                        BrowserLauncher.launch(BrowserLauncher(activity, uri))
                    }
                    event == SignInEvent.AdministratorSettingsClicked -> {
                        // The sheet gets a single entry with an empty first value; the header text
                        // comes from resources.
                        val list = listOf(TelvaViaAction.AuthorizeDeviceAction("", "tag.register.device.authorization.token", null))
                        val header = activity.getString(R.string.admin_setting_list_title_text)
                        val sheet = SettingListDialogFragment()
                        val args = Bundle()
                        AndroidExtensions.putList(args, "key.items", list)
                        args.putString("key.header.text", header)
                        sheet.arguments = args
                        sheet.setTargetFragment(null, 0)
                        // The tag identifies this sheet within the activity's fragment manager.
                        sheet.show(activity.supportFragmentManager, "tag.administrator.settings")
                    }
                    event == SignInEvent.EmailPasswordLoginMethodSelected -> {
                        val tracker = activity.tracker
                        val actionEvent = EmailPasswordMethodEvent(6)
                        (tracker as Tracker).track(actionEvent)
                        val handler = activity.onEmailPasswordLoginMethodSelectedActionCreator
                        handler.dispatcher.dispatch(EmailPasswordLoginMethodSelected)
                    }
                    event == SignInEvent.SsoLoginMethodSelected -> {
                        val tracker = activity.tracker
                        val actionEvent = SsoMethodEvent(6)
                        (tracker as Tracker).track(actionEvent)
                        val handler = activity.onSSOLoginMethodSelectedActionCreator
                        val action = SsoLoginMethodSelected
                        handler.dispatcher.dispatch(action)
                    }
                    event == SignInEvent.ErrorDialog.OkClicked -> {
                        val handler = activity.onErrorDialogOkButtonClickedActionCreator
                        handler.dispatcher.dispatch(ErrorDialogOkClicked)
                    }
                    event == SignInEvent.ErrorDialog.DismissRequested -> {
                        val handler = activity.onErrorDialogDismissRequestedActionCreator
                        val action = ErrorDialogDismissRequested
                        handler.dispatcher.dispatch(action)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            3 -> {
                // The progress indicator is hidden before the list controller is reset.
                val callbacks = target as MessageListCallbacks
                val activity = callbacks.activity
                activity.setLoading(false)
                activity.scrollListener.reset()
                return Unit
            }
            4 -> {
                val activity = target as PrireTroActivity
                // arg must be a List; its tags go to the router unchanged, with TagScope.USABLE
                // and false.
                val tags = arg as List<*>
                val moduleRouter = activity.tagModuleRouter
                val intent = moduleRouter.createIntent(TagScope.USABLE, tags, false)
                activity.secondResultLauncher.launch(intent)
                return Unit
            }
            5 -> {
                val item = arg as MenuItem
                // The activity handler's return value is passed back to the caller rather than
                // replaced with Unit.
                return VallaNixActivity.onMenuItemSelected(target as VallaNixActivity, item)
            }
            6 -> {
                val listener = target as RefreshErrorListener
                val binding = listener.host.binding
                // Nothing happens when the host has no binding or the binding has no swipe layout.
                if (binding != null) binding.swipeRefreshLayout?.isEnabled = false
                return Unit
            }
            7 -> {
                val record = target as ScreenSubscriber
                // The indicator is read from the screen on every call, so the current instance is
                // the one shown.
                val presenter = record.screen.loadingIndicator
                presenter.show()
                return Unit
            }
            else -> {
                // arg must be a UserItem here.
                val controller = target as UserListController
                val item = arg as UserItem
                val context = controller.activity
                // The user detail screen opens from the adapter's activity; the call returns Unit.
                if (context != null) {
                    val user = item.messageUser
                    // The id, name and department come straight from the item's user.
                    val userDto = UserDetailPresenter.UserDto(
                        user.userId,
                        user.name,
                        user.udepartmentName
                    )
                    val intent = Intent(context, UserDetailActivity::class.java).apply {
                        putExtra("key.user.dto", userDto)
                    }
                    context.startActivity(intent)
                }
                return Unit
            }
        }
    }
}
