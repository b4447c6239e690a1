/*
 * Runs the sign-in screen: a Compose form whose view state and events come from flux-style stores,
 * while this activity reacts to the stores' results by showing progress, toasts and dialogs, and
 * by navigating. On creation it does three things. It either starts an automatic login from
 * credentials in the launching intent or asks the SmartLock client for a saved credential hint. It
 * copies a device token from the managed app restrictions into preferences. It then collects four
 * flows (login view state, login events, auto-login state and auto-login events) while the screen
 * is started. A completed login ends in navigateToDispatch, which clears the task and forwards at
 * most one launch parameter; redirects go to an external browser or to AdAuthenticationActivity,
 * carrying that parameter along. A device token can also be registered by QR scan: the menu starts
 * the scan, onActivityResult asks for confirmation, and onResult stores the token and dispatches
 * the outcome.
 */
package com.welrerio.legacy.presentation.signin

import app.auth2.AuthRepository as AccountUseCase
import account.DeviceAuthorizationStatus
import app.auth2.DeviceAuthenticationHolder as DeviceAuthorizationUseCase
import android.app.Activity
import android.content.Intent
import android.content.RestrictionsManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import autologin.AutoLoginState
import base.BaseActivity
import app.launcher.ActivityLauncher
import com.google.android.gms.auth.api.credentials.Credential
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.entity.DeviceRestrictionConfig
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.utility.AnonymizedException
import util.JsonFactory as JsonProvider
import common.PasswordResetNavigator
import app.location.getStringPref as readString
import app.location.removePref as removeKey
import app.location.putStringPref as writeString
import app.zalnotor.ImportSource
import app.zalnotor.ShortcutParameter
import expiration.TextValue
import kotlinx.coroutines.flow.asStateFlow as readOnly
import app.intent.ChromeIntentModifier
import app.intent.EdgeIntentModifier
import java.io.EOFException
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.signin2.Credentials
import app.signin2.ProgressController
import login.SignInActivityUseCase
import signin.flux.AutoLoginActionCreator
import signin.flux.AutoLoginStore
import loginflux.FetchLastSelectedLoginMethodActionCreator
import signin.flux.GetRememberedEmailAddressAction
import loginflux.GetRememberedEmailAddressActionCreator
import signin.flux.LoginActionCreator
import signin.flux.LoginOutcome as LoginEvent
import signin.flux.OnDeviceTokenRegisteredAction
import signin.flux.OnEmailEditedAction
import loginflux.OnEmailEditedActionCreator
import loginflux.RegisterDeviceTokenActionCreator
import loginflux.SignInStore
import loginflux.OnEmailPasswordLoginMethodSelectedActionCreator
import loginflux.OnErrorDialogDismissRequestedActionCreator
import loginflux.OnErrorDialogOkButtonClickedActionCreator
import loginflux.OnPasswordEditedActionCreator
import loginflux.OnPasswordVisibilityClickedActionCreator
import loginflux.OnRememberEmailClickedActionCreator
import loginflux.OnSSOLoginMethodSelectedActionCreator
import ui.dialog.ListBottomSheetDialogFragment
import loginflux.SmartLockRegistrationFinishActionCreator
import app.signin.state.ProgressDialogState
import app.navigation2.Permalink
import com.google.zxing.integration.android.IntentIntegrator
import smartlock.SmartLockAction
import smartlock.SmartLockClient
import app.theme.ButtonDefaults.renderLabel as AppTheme
import app.analytics.event.ContactNavigationEvent
import app.analytics.event.Tracker
import app.ui.common.ProgressDialogController as LoadingDialog
import app.ui.common.MessageDialogFragment
import com.google.android.material.snackbar.Snackbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.handlers.ActionDispatcher as SignInEventDispatcher
import app.ui.visibility.SignInContent

/**
 * Implements three callbacks: message dialog results (onResult), password reset navigation, and
 * bottom sheet item selection (onMenuItemSelected). All dependencies are lateinit injected fields,
 * which throw if read before injection.
 */
class SignInActivity :
  BaseActivity(),
  MessageDialogFragment.ResultListener,
  PasswordResetNavigator,
  ListBottomSheetDialogFragment.OnBottomSheetItemSelectedListener {
  @Inject
  lateinit var useCase: SignInActivityUseCase

  @Inject
  lateinit var loginActionCreator: LoginActionCreator

  /**
   * Source of viewState (progress dialog), state (form input and SmartLock state) and eventFlow
   * (one-shot login outcomes), all read by this activity.
   */
  @Inject
  lateinit var loginStore: SignInStore

  /**
   * Deletes stored credentials after failed logins and password reset, disables auto sign-in on
   * redirects, and requests the credential hint resolved under request code 2.
   */
  @Inject
  lateinit var smartLockClient: SmartLockClient

  @Inject
  lateinit var accountUseCase: AccountUseCase

  @Inject
  lateinit var smartLockRegistrationFinishActionCreator: SmartLockRegistrationFinishActionCreator

  /**
   * Only its local data source is used here: its restrictions data source supplies the Context for
   * the RestrictionsManager, and its preferences receive the device token.
   */
  @Inject
  lateinit var deviceAuthorizationUseCase: DeviceAuthorizationUseCase

  @Inject
  lateinit var autoLoginActionCreator: AutoLoginActionCreator

  /**
   * Exposes both a state flow and an event flow; onCreate navigates from the first and shows
   * progress or errors from the second.
   */
  @Inject
  lateinit var autoLoginStore: AutoLoginStore

  @Inject
  lateinit var getRememberedEmailAddressActionCreator: GetRememberedEmailAddressActionCreator

  @Inject
  lateinit var registerDeviceTokenActionCreator: RegisterDeviceTokenActionCreator

  @Inject
  lateinit var fetchLastSelectedLoginMethodActionCreator: FetchLastSelectedLoginMethodActionCreator

  @Inject
  lateinit var onEmailEditedActionCreator: OnEmailEditedActionCreator

  @Inject
  lateinit var tracker: Tracker

  @Inject
  lateinit var onPasswordEditedActionCreator: OnPasswordEditedActionCreator

  @Inject
  lateinit var onPasswordVisibilityClickedActionCreator: OnPasswordVisibilityClickedActionCreator

  @Inject
  lateinit var onRememberEmailClickedActionCreator: OnRememberEmailClickedActionCreator

  @Inject
  lateinit var onEmailPasswordLoginMethodSelectedActionCreator: OnEmailPasswordLoginMethodSelectedActionCreator

  @Inject
  lateinit var onSSOLoginMethodSelectedActionCreator: OnSSOLoginMethodSelectedActionCreator

  @Inject
  lateinit var onErrorDialogOkButtonClickedActionCreator: OnErrorDialogOkButtonClickedActionCreator

  @Inject
  lateinit var onErrorDialogDismissRequestedActionCreator: OnErrorDialogDismissRequestedActionCreator

  /** The screen's store, whose state holds the form as filled. */
  fun viewModel(): SignInStore = loginStore

  /**
   * Built on first use and bound to this activity as both context and lifecycle owner; both
   * loading paths and hideProgress share this one instance.
   */
  private val progressController: ProgressController by lazy { ProgressController(this, this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      AppTheme {
        SignInScreen(this@SignInActivity)
      }
    }

    // A Credentials object under this key starts an automatic login. Because also returns its
    // non-null receiver, the run block executes only when the extra is missing or of another type.
    intent.getSerializableExtra("key.auto.login.dto")
      ?.let { it as? Credentials }
      ?.also {
        val email = it.username
        // The email is dispatched before the auto-login starts, so the form's email field matches
        // the account being signed in.
        onEmailEditedActionCreator.dispatcher.dispatch(OnEmailEditedAction(email))
        autoLoginActionCreator.execute(email, it.password)
      } ?: run {
      // The hint resolution is started with request code 2, and onActivityResult turns its result
      // into a SmartLock login.
      smartLockClient.requestHint { resolvable ->
        resolvable.result.startResolutionForResult(this@SignInActivity, 2)
      }
    }

    // Store the device token distributed through the managed configuration (MDM)
    val restrictionRepository = deviceAuthorizationUseCase.deviceAuthenticationLocalDataSource
    // getSystemService may return null, and the safe cast and safe call then leave the config
    // null, so nothing is stored.
    val restrictionsManager =
      restrictionRepository.restrictionsDataSource.context.getSystemService("restrictions") as? RestrictionsManager
    val applicationRestrictions: BaseBundle? = restrictionsManager?.applicationRestrictions
    // Parsing failures never propagate: each is wrapped in AnonymizedException, reported to
    // Crashlytics, and leaves the config null. EOFException, raised for JSON cut short, gets its
    // own message; any other exception is reported under the data source method's name.
    val deviceRestrictionConfig: DeviceRestrictionConfig? =
      if (applicationRestrictions != null && applicationRestrictions.containsKey("DEVICE_RESTRICTION_CONFIG")) {
        try {
          val json = applicationRestrictions.getString("DEVICE_RESTRICTION_CONFIG")
          JsonProvider.moshi().adapter(DeviceRestrictionConfig::class.java).fromJson(json!!)
        } catch (e: EOFException) {
          val exception =
            AnonymizedException.create(
              "MDM\u306eJson\u304c\u4e0d\u6b63\u306a\u5f62\u306b\u306a\u3063\u3066\u3044\u308b\u6050\u308c\u304c\u3042\u308b\uff08\u30ab\u30c3\u30b3\u304c\u629c\u3051\u3066\u3044\u308b\u306a\u3069\uff09",
              e
            )
          // runCatching keeps a Crashlytics failure from breaking sign-in; the string built inside
          // is discarded.
          runCatching {
            Firebase.crashlytics.recordException(exception)
            exception.toString()
          }
          null
        } catch (e: Exception) {
          val exception = AnonymizedException.create("RestrictionsDataSource.getManagedDeviceConfig", e)
          runCatching {
            Firebase.crashlytics.recordException(exception)
            exception.toString()
          }
          null
        }
      } else {
        null
      }
    // Only a non-null token overwrites the stored one. onResult compares and writes the same
    // preference key after a QR scan, so a restriction token replaces a scanned one on the next
    // launch.
    deviceRestrictionConfig?.deviceToken?.let {
      restrictionRepository.preferences.writeString("key.device.authorization", it)
    }

    // Collected only while STARTED; repeatOnLifecycle cancels collection on stop and starts it
    // again on each start.
    val readOnlyViewState = loginStore.viewState.readOnly()
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        readOnlyViewState.collect { loginViewState ->
          when (val progressDialogState = loginViewState.progressDialog) {
            ProgressDialogState.Hidden -> {
              hideProgress()
            }
            is ProgressDialogState.Show -> {
              when (progressDialogState.dialogType) {
                // A fresh dialog is built for every Loading emission and replaces the controller's
                // reference. showIfStarted ties showing to the controller's lifecycle owner, which
                // is this activity.
                ProgressDialogState.LoadingDialogType.Loading -> {
                  val controller = progressController
                  val dialog = LoadingDialog(controller.context, controller.lifecycleOwner)
                  controller.loadingDialog = dialog
                  dialog.showIfStarted()
                }
                ProgressDialogState.LoadingDialogType.LoadingWithText -> {
                  progressController.showProgress()
                }
              }
            }
          }
        }
      }
    }

    // One-shot login outcomes. Every branch except SmartLockRegistrationFailed and
    // DeviceTokenRegistered hides the progress dialog first.
    lifecycleScope.launchWhenStarted {
      loginStore.eventFlow.collect { event ->
        when (event) {
          is LoginEvent.InvalidIdPassword -> {
            hideProgress()
            // Passes the event's SmartLock action to deleteCredential, the same call
            // navigateToPasswordReset makes with the state's action.
            smartLockClient.deleteCredential(event.useSmartLock)
            showToast(R.string.sign_in_alert_message_invalid_password_error_text)
          }
          is LoginEvent.LockedAccount -> {
            hideProgress()
            smartLockClient.deleteCredential(event.useSmartLock)
            showToast(R.string.sign_in_alert_message_locked_account_error_text)
          }
          LoginEvent.MaintenanceError -> {
            hideProgress()
            showErrorDialog(R.string.error_maintenance_message_text)
          }
          LoginEvent.UnknownError -> {
            hideProgress()
            showToast(R.string.error_api_unknown_error_text)
          }
          LoginEvent.NetworkError -> {
            hideProgress()
            showToast(R.string.error_api_network_error_text)
          }
          is LoginEvent.Redirect -> {
            hideProgress()
            // The remember-email choice is applied at redirect time: the email is saved when set,
            // otherwise the stored address is removed under the key onCreate reads at its end.
            if (event.shouldRememberEmailAddress) {
              accountUseCase.saveRememberedEmail(event.email)
            } else {
              accountUseCase.rememberedEmailAddressLocalDataSource.preferences.removeKey("key.my.email.address")
            }
            smartLockClient.disableAutoSignIn2()
            val uri = Uri.parse(event.location)
            val managedBrowser = uri?.getQueryParameter("managedBrowser")
            // toBoolean is true only for "true", ignoring case, so a missing or other value takes
            // the in-app AdAuthenticationActivity path below.
            if (managedBrowser != null && managedBrowser.toBoolean()) {
              val loginUrl = event.location
              val loginMethod = event.loginMethod
              val exchangeUrl =
                intent.getSerializableExtra("key.online.biz.card.exchange.url") as? TextValue
              val permalink = intent.getSerializableExtra("key.permalink") as? Permalink
              val sendActionParameter = intent.getParcelableExtra<ImportSource>("KEY_SEND_ACTION_PARAMETER")
              val shortcut = intent.getSerializableExtra("KEY_SHORTCUT") as? ShortcutParameter
              // Keep the launch parameters until the browser returns to the app
              when {
                // Only the first non-null parameter is kept, in this order: exchange URL,
                // permalink, send action parameter, shortcut. For example, a launch with both a
                // permalink and a shortcut keeps only the permalink.
                exchangeUrl != null -> {
                  useCase.sessionRepository.credentials = exchangeUrl
                }
                permalink != null -> {
                  val sessionRepository = useCase.sessionRepository
                  synchronized(sessionRepository.lock) {
                    sessionRepository.accountInfo = permalink
                  }
                }
                sendActionParameter != null -> {
                  val sessionRepository = useCase.sessionRepository
                  synchronized(sessionRepository.lock) {
                    sessionRepository.sessionInfo = sendActionParameter
                  }
                }
                shortcut != null -> {
                  val sessionRepository = useCase.sessionRepository
                  synchronized(sessionRepository.lock) {
                    sessionRepository.loginSession = shortcut
                  }
                }
              }
              // The login method is stored for every browser redirect, whether or not a parameter
              // was kept.
              useCase.sessionRepository.loginMethod = loginMethod
              // The URL opens outside the app with the Edge and Chrome intent modifiers.
              // return@collect ends handling of this event only, and collection goes on.
              ActivityLauncher(this@SignInActivity, Uri.parse(loginUrl))
                .launch(EdgeIntentModifier, ChromeIntentModifier)
              return@collect
            }
            val loginUrl = event.location
            val loginMethod = event.loginMethod
            val exchangeUrl =
              intent.getSerializableExtra("key.online.biz.card.exchange.url") as? TextValue
            val permalink = intent.getSerializableExtra("key.permalink") as? Permalink
            val sendActionParameter =
              intent.getParcelableExtra<Parcelable>("KEY_SEND_ACTION_PARAMETER") as? ImportSource
            val shortcut = intent.getSerializableExtra("KEY_SHORTCUT") as? ShortcutParameter
            // The in-app path hands the URL, the login method and the same single parameter to
            // AdAuthenticationActivity. The permalink goes under KEY_PERMALINK rather than
            // key.permalink.
            val authenticationIntent =
              Intent(this@SignInActivity, AdAuthenticationActivity::class.java).apply {
                putExtra("key.url", loginUrl)
                putExtra("KEY_LOGIN_METHOD", loginMethod as Parcelable)
                when {
                  exchangeUrl != null ->
                    putExtra("key.online.biz.card.exchange.url", exchangeUrl)
                  permalink != null ->
                    putExtra("KEY_PERMALINK", permalink)
                  sendActionParameter != null ->
                    putExtra("KEY_SEND_ACTION_PARAMETER", sendActionParameter)
                  shortcut != null ->
                    putExtra("KEY_SHORTCUT", shortcut)
                  else -> Unit
                }
              }
            startActivity(authenticationIntent)
          }
          is LoginEvent.DeleteCredentialIfNeeded -> {
            hideProgress()
            smartLockClient.deleteCredential(event.useSmartLock)
          }
          LoginEvent.LoginFlowCompleted -> {
            hideProgress()
            navigateToDispatch()
          }
          is LoginEvent.OneTimePasswordRequired -> {
            hideProgress()
            // The one-time-password token travels to TwoFactorAuthenticationActivity; this screen
            // is not finished, so it stays on the back stack.
            val twoFactorIntent =
              Intent(this@SignInActivity, TwoFactorAuthenticationActivity::class.java)
                .putExtra("key.one.time.password.token", event.oneTimePassword)
            startActivity(twoFactorIntent)
          }
          is LoginEvent.SmartLockRegistrationFailed -> {
            // Saving the credential needs the user's consent. The result returns under request
            // code 1, where onActivityResult finishes the registration.
            event.exception.startResolutionForResult(this@SignInActivity, 1)
          }
          is LoginEvent.DeviceTokenRegistered -> {
            // Success shows a short snackbar on the content view; AlreadyAuthorized and Error each
            // show an OK dialog with their own message.
            when (event.result) {
              DeviceAuthorizationStatus.Success -> {
                Snackbar
                  .make(findViewById<View>(android.R.id.content), R.string.device_authorization_completed_toast_text, Snackbar.LENGTH_SHORT)
                  .show()
              }
              DeviceAuthorizationStatus.AlreadyAuthorized -> {
                showErrorDialog(R.string.qr_code_scan_already_authorized_dialog_text)
              }
              DeviceAuthorizationStatus.Error -> {
                showErrorDialog(R.string.qr_code_scan_failed_to_read_dialog_text)
              }
            }
          }
        }
      }
    }

    // Only Success acts here, by hiding progress and navigating; the other states are shown
    // through the event flow below.
    val autoLoginState = autoLoginStore.state
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        autoLoginState.collect { state ->
          when (state) {
            AutoLoginState.Idle -> Unit
            AutoLoginState.Success -> {
              hideProgress()
              navigateToDispatch()
            }
            AutoLoginState.Loading,
            AutoLoginState.BlockingLoading,
            AutoLoginState.Finished,
            AutoLoginState.Maintenance,
            AutoLoginState.NetworkError,
            AutoLoginState.UnknownError -> {
              Unit
            }
          }
        }
      }
    }

    // Loading builds a new dialog the same way the view-state collector does, BlockingLoading uses
    // the controller's own progress, and Finished only hides it.
    lifecycleScope.launchWhenStarted {
      autoLoginStore.eventFlow.collect { event ->
        when (event) {
          AutoLoginState.Idle, AutoLoginState.Success -> Unit
          AutoLoginState.Loading -> {
            val controller = progressController
            val dialog = LoadingDialog(controller.context, controller.lifecycleOwner)
            controller.loadingDialog = dialog
            dialog.showIfStarted()
          }
          AutoLoginState.BlockingLoading -> {
            progressController.showProgress()
          }
          AutoLoginState.Finished -> {
            hideProgress()
          }
          AutoLoginState.Maintenance -> {
            hideProgress()
            showErrorDialog(R.string.error_maintenance_message_text)
          }
          AutoLoginState.NetworkError -> {
            hideProgress()
            showToast(R.string.error_api_network_error_text)
          }
          AutoLoginState.UnknownError -> {
            hideProgress()
            showToast(R.string.error_api_unknown_error_text)
          }
        }
      }
    }

    // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
    lifecycleScope.launch {
      fetchLastSelectedLoginMethodActionCreator.execute()
    }

    val rememberedEmailActionCreator = getRememberedEmailAddressActionCreator
    // Read synchronously from the preference key that the Redirect branch writes or removes, then
    // dispatched to the store.
    val rememberedEmail =
      rememberedEmailActionCreator.accountUseCase.rememberedEmailAddressLocalDataSource.preferences.readString("key.my.email.address")
    rememberedEmailActionCreator.dispatcher.dispatch(GetRememberedEmailAddressAction(rememberedEmail))
  }

  /**
   * Only the device-token registration item reacts; other tags are ignored.
   */
  override fun onMenuItemSelected(itemValue: String, tag: String) {
    when (tag) {
      "tag.register.device.authorization.token" -> {
        // Only QR codes are scanned, with the beep off. The result arrives in onActivityResult
        // under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator(this)
          .setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
          .setCaptureActivity(DeviceAuthorizationQrScanActivity::class.java)
          .addExtra("BEEP_ENABLED", false)
          .initiateScan()
      }
    }
  }

  /**
   * Handles the confirmation dialog that onActivityResult shows after a QR scan. An unsuccessful
   * result returns without storing anything.
   */
  override fun onResult(tag: String?, isSuccess: Boolean, result: Bundle?) {
    when (tag) {
      "tag.set.device.authorization.token" -> {
        if (!isSuccess) return
        // The scanned text is parsed as DeviceRestrictionConfig JSON, the same format as the
        // managed restriction.
        result?.getString("key.device.authorization.token")?.let { token ->
          val actionCreator = registerDeviceTokenActionCreator
          val repository = actionCreator.deviceAuthorizationUseCase.deviceAuthenticationLocalDataSource
          // A missing or blank deviceToken, or any exception, gives Error. A token equal to the
          // stored one gives AlreadyAuthorized without a write; otherwise the token is written and
          // the result is Success. For example, scanning the token already stored yields
          // AlreadyAuthorized.
          val status =
            try {
              val config = JsonProvider.moshi().adapter(DeviceRestrictionConfig::class.java).fromJson(token)
              val deviceToken = config?.deviceToken
              if (deviceToken != null && !deviceToken.isBlank()) {
                if (repository.preferences.getString("key.device.authorization", null) == deviceToken) {
                  DeviceAuthorizationStatus.AlreadyAuthorized
                } else {
                  repository.preferences.writeString("key.device.authorization", deviceToken)
                  DeviceAuthorizationStatus.Success
                }
              } else {
                DeviceAuthorizationStatus.Error
              }
            } catch (e: Exception) {
              DeviceAuthorizationStatus.Error
            }
          // The status is only dispatched as an action; nothing is shown from here.
          actionCreator.dispatcher.dispatch(OnDeviceTokenRegisteredAction(status))
        }
      }
    }
  }

  override fun navigateToPasswordReset() {
    hideProgress()

    // The password to prefill depends on how the login started. A SmartLock credential must carry
    // one, or requireNotNull throws IllegalArgumentException. A manual login uses its typed
    // password, and any other input gives an empty string.
    val loginState = loginStore.state.value
    val password =
      when (val apiState = loginState.apiState) {
        is SmartLockAction.UseCredentialAction -> {
          requireNotNull(apiState.credential.password) { "credential password is null" }
        }
        is SmartLockAction.DisabledAction -> {
          (loginState.input as? LoginInput.Manual)?.password.orEmpty()
        }
      }

    // The credential for the current SmartLock action is deleted before leaving, as after failed
    // logins.
    smartLockClient.deleteCredential(loginState.apiState)

    val intent =
      Intent(this, PasswordResetActivity::class.java)
        .apply {
          putExtra("key.password", password)
        }
    startActivity(intent)
  }

  /**
   * Delegates to the shared controller; every event path that shows a result or navigates calls
   * this first.
   */
  fun hideProgress() {
    progressController.dismissProgress()
  }

  /**
   * The launch parameters are read from the activity's own intent before the local intent below
   * shadows that name.
   */
  private fun navigateToDispatch() {
    val telvaViaExchange =
      intent.getSerializableExtra("key.online.biz.card.exchange.url") as? TextValue

    val permalink = intent.getSerializableExtra("key.permalink") as? Permalink

    val importParameter =
      intent.getParcelableExtra<Parcelable>("KEY_SEND_ACTION_PARAMETER") as? ImportSource

    val shortcutData = intent.getSerializableExtra("KEY_SHORTCUT") as? ShortcutParameter

    // As on the redirect paths, only the first non-null parameter is forwarded. Here the exchange
    // URL goes under key.exchange.url, and the shortcut is sent as its name.
    val intent =
      Intent(this, DispatchActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK // ログイン時はバックスタック全破棄
        putExtra("ket.application.launched", false)
        when {
          telvaViaExchange != null ->
            putExtra("key.exchange.url", telvaViaExchange)
          permalink != null ->
            putExtra("key.permalink", permalink)
          importParameter != null ->
            putExtra("KEY_SEND_ACTION_PARAMETER", importParameter)
          shortcutData != null ->
            putExtra("KEY_SHORTCUT", shortcutData.name)
          else -> Unit
        }
      }
    startActivity(intent)
    finish()
  }

  private fun showErrorDialog(@StringRes errorMessageId: Int) {
    MessageDialogFragment.Factory.createOk()
      .apply { setMessageId(errorMessageId) }.showIn(supportFragmentManager)
  }

  private fun showToast(@StringRes messageId: Int) {
    Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
  }

  /**
   * Three results are handled here: the QR scan (recognised by IntentIntegrator's parser), request
   * code 1 for SmartLock save consent, and request code 2 for the SmartLock credential hint.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 49374 (IntentIntegrator.REQUEST_CODE) is the request code of the QR code scan screen. A
    // cancelled scan yields null contents, so no confirmation dialog is shown.
    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
    result?.contents?.let {
      // The token rides in the dialog's arguments under the key onResult reads, and the tag routes
      // the answer to onResult.
      MessageDialogFragment()
        .apply {
          arguments = Bundle().apply { putString("key.device.authorization.token", it) }
          setPositiveButtonId(R.string.common_ok_text)
          setNegativeButtonId(R.string.common_cancel_text)
          setMessageId(R.string.qr_code_scan_allow_device_dialog_text)
        }
        .show(supportFragmentManager, "tag.set.device.authorization.token")
    }
    // Runs only when the store recorded a completed login awaiting SmartLock registration. The
    // entered email and password are passed, along with whether the user declined saving.
    if (requestCode == 1) {
      val loginState = loginStore.state.value
      val registrationState = loginState.smartLockRegistrationState
      if (registrationState is SmartLockRegistrationState.LoginFlowCompleted) {
        val input = loginState.input
        smartLockRegistrationFinishActionCreator.execute(
          registrationState.loginResult,
          input.email,
          input.password,
          resultCode == Activity.RESULT_CANCELED
        )
      }
    }

    if (requestCode == 2) {
      // A cancelled picker or a credential without a password starts nothing. With a password, the
      // SmartLock sign-in is tracked and a login starts with the credential itself as the
      // SmartLock action.
      data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.let { credential ->
        credential
          .password
          ?.also {
            tracker.track(ContactNavigationEvent.NavigateTo(ContactNavigationEvent.NavigateToType.SIGN_IN_BY_SMART_LOCK))
            loginActionCreator.execute(
              credential.id,
              it,
              false,
              SmartLockAction.UseCredentialAction(credential)
            )
          }
      }
    }
  }
}

/**
 * The sign-in form of [SignInActivity] (`app.ui.visibility.SignInContent`), drawn from its store's
 * view state; each event the form reports goes to the screen's action creators through the
 * sign-in event dispatcher (`app.handlers.ActionDispatcher`, kind 2).
 */
@Composable
fun SignInScreen(activity: SignInActivity) {
    // remember keyed on the activity keeps one dispatcher across recompositions and builds a new
    // one only for a different activity.
    val dispatcher = remember(activity) { SignInEventDispatcher(2, activity) }
    SignInContent(Modifier.fillMaxSize(), activity.viewModel()) { event -> dispatcher.invoke(event) }
}
