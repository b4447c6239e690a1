/*
 * Checks each activity as it starts and decides whether to send the user to the forced passcode
 * setup screen or to the PIN entry screen. register hooks the monitor into the process lifecycle,
 * the application's activity callbacks and the dispatcher's listeners. Of the callbacks, only
 * onActivityPostStarted and onStart do any work. Two flags are shared, and isUnlocked is true only
 * when both isInForeground and passcodeVerified are true.
 */
package app.di4

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.account.AccountRepository
import event.ApiClient as Dispatcher
import app.handlers.PasscodeLock
import app.handlers.PasscodeLockTargetActivityResolver
import app.privacy.pincode.PinCodeAuthMode
import data.local.PrivacySettingLocalDataSource
import app.location.PreferenceHelper
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.PrivacySetting
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity

class PasscodeLockMonitor constructor(
    val privacySetting: PrivacySettingLocalDataSource,
    marker: Marker?,
    val settingsRepository: AccountRepository,
    val targetActivityResolver: PasscodeLockTargetActivityResolver,
    val dispatcher: Dispatcher
) : PasscodeLock, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  /**
   * Set to true by onActivityPostStarted on the PIN-screen, forced-setup and lock-state paths, and
   * cleared by onStart.
   */
  var isInForeground: Boolean = false

  /**
   * Cleared when lock state 1 launches the PIN screen.
   */
  var passcodeVerified: Boolean = false

  val lifecycleCallback: SessionEventHandler = SessionEventHandler(this)

  override val isUnlocked: Boolean
    get() = isInForeground && passcodeVerified

  /**
   * Must be called with the application before any of the callbacks below can fire.
   */
  override fun register(application: WelrerioApplication) {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    application.registerActivityLifecycleCallbacks(this)
    dispatcher.listeners.add(lifecycleCallback)
  }

  public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // no op
  }

  public override fun onActivityDestroyed(activity: Activity): Unit {
    // no op
  }

  public override fun onActivityPaused(activity: Activity): Unit {
    // no op
  }

  /**
   * Runs after an activity's onStart. With no saved login or a dispatch activity it returns at
   * once, and the PIN screen itself only marks the app as in the foreground. None of these three
   * cases can cause a redirect.
   */
  public override fun onActivityPostStarted(activity: Activity): Unit {
    if (!settingsRepository.hasSavedLogin()) {
      return
    }
    if (targetActivityResolver.isDispatchActivity(activity)) {
      return
    }
    if (targetActivityResolver.isPinCodeLockActivity(activity)) {
      isInForeground = true
      return
    }
    // Forced passcode applies only when the user's own lock is off and the force preference is
    // true. For example, isEnabled=false with force=true gives true, while isEnabled=true with
    // force=true gives false.
    val setting: PrivacySetting = privacySetting.getPrivacySetting()
    val isEnabledForce: Boolean =
        PreferenceHelper.getBoolean(privacySetting.appPreferences, "key.privacy.setting.force.passcode.enabled")
    val forcePasscodeEnabled: Boolean = !setting.isEnabled && isEnabledForce
    if (isEnabledForce) {
      setting.isEnabled
    }
    // Forced security lock
    if (forcePasscodeEnabled && activity !is ForcePasscodeSettingActivity) {
      val intent: Intent =
          Intent(activity, ForcePasscodeSettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      activity.startActivity(intent)
      isInForeground = true
      return
    }
    // If the app is already in the foreground with a verified passcode, no lock check runs.
    if (isUnlocked) {
      return
    }
    // Branches on the lock state's ordinal. Ordinals 0 and 2 do nothing, while 1 opens the PIN
    // screen in authenticate mode with the title and description strings and false.
    when (privacySetting.getLockState().ordinal) {
      0 -> {}
      1 -> {
        passcodeVerified = false
        val intent: Intent = Intent(activity, PinCodeLockActivity::class.java)
        // REORDER_TO_FRONT brings an existing PIN screen forward instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra(
            "key.input.mode",
            PinCodeAuthMode(R.string.pin_code_input_authenticate_title_text,
            R.string
            .pin_code_input_authenticate_description_text,
            false))
        activity.startActivity(intent)
      }
      2 -> {}
      else -> throw NoWhenBranchMatchedException()
    }
    // Reached after every handled lock state, so isInForeground stays true until the next onStart.
    isInForeground = true
  }

  public override fun onActivityResumed(activity: Activity): Unit {
    // no op
  }

  public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle): Unit {
    // no op
  }

  public override fun onActivityStarted(activity: Activity): Unit {
    // no op
  }

  public override fun onActivityStopped(activity: Activity): Unit {
    // no op
  }

  /**
   * Runs when the process moves to started. Clearing the flag makes isUnlocked false, so the first
   * activity started afterwards goes through the checks again.
   */
  public override fun onStart(owner: LifecycleOwner): Unit {
    isInForeground = false
  }

  /**
   * Holds the monitor's four dependencies, without the marker.
   */
  class Builder(
    val privacySetting: PrivacySettingLocalDataSource,
    val settingsRepository: AccountRepository,
    val targetActivityResolver: PasscodeLockTargetActivityResolver,
    val dispatcher: Dispatcher
  )

  class Marker
}
