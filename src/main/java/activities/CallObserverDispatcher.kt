/*
 * One Observer class serves several screens. kind picks the branch, and target is cast to the
 * screen type that branch expects. Kind 0 drives call audio, the ringtone, the chronometer and
 * closing from call service state. Kind 1 tracks analytics on candidate fetch results, and kind 2
 * submits paged lists to an Epoxy controller. Kind 3 handles the user-name update result, and any
 * other kind rebuilds the news controller when loading starts. A kind paired with the wrong target
 * fails with ClassCastException at the cast.
 */
package activities

import android.content.Intent
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.analytics.event.NewsTapEvent
import app.analytics.event.ScreenTapEvent
import app.analytics.event.TapEvent
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.welrerio.R
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.companynews.zalmebex.CompanyLatestPersonnelNewsEpoxyController
import com.welrerio.feature.virtualcard.registration.NewRegistrationFragment
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import companydetail.opportunity.OpportunityFragment
import newsloading.LoadingState
import usernamesetting.UserNameResult
import virtualcard.candidate.CandidateFetchState
import voice.CallServiceState
import android.app.Activity

/**
 * target is cast only inside onChanged, so a wrong kind and target pairing surfaces when the first
 * value arrives, not at construction.
 */
class CallObserverDispatcher constructor(private val kind: Int, private val target: Any) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val callServiceState = value as CallServiceState?
                val activity = target as CallActivity
                // Ringing and Connected both activate the audio switch, and Disconnected and
                // Failed deactivate it.
                if (callServiceState is CallServiceState.Ringing) {
                    activity.audioController.audioSwitch.activate()
                    // Starts the looping ringtone once it is loaded and not already playing.
                    val player = activity.ringtonePlayer
                    // If the sound is not loaded yet, nothing is played and this branch does not
                    // retry.
                    if (player.isLoaded && !player.isPlaying) {
                        // A loop value of -1 repeats the sound until it is stopped. The returned
                        // stream id is kept because later states stop playback by that id.
                        player.streamId = player.soundPool.play(player.soundId, player.volume, player.volume, 1, -1, 1.0f)
                        player.isPlaying = true
                    }
                } else if (callServiceState is CallServiceState.Connected) {
                    activity.audioController.audioSwitch.activate()
                    val player = activity.ringtonePlayer
                    // The isPlaying guard lets repeated Connected states pass without stopping an
                    // already stopped stream.
                    if (player.isPlaying) {
                        player.soundPool.stop(player.streamId)
                        player.isPlaying = false
                    }
                    with(activity.binding) {
                        label.isInvisible = true
                        chronometer.isVisible = true
                        // Chronometer counts from a base on the SystemClock.elapsedRealtime clock,
                        // so connectedAtMillis must use that clock for the shown duration to be
                        // right.
                        chronometer.base = activity.callManager.connectedAtMillis
                        chronometer.start()
                    }
                } else if (callServiceState is CallServiceState.Disconnected) {
                    val player = activity.ringtonePlayer
                    if (player.isPlaying) {
                        player.soundPool.stop(player.streamId)
                        player.isPlaying = false
                    }
                    activity.audioController.audioSwitch.deactivate()
                    activity.binding.label.isInvisible = true
                    // The activity's disconnect handling runs before finish closes the screen.
                    activity.onCallDisconnected()
                    activity.finish()
                } else if (callServiceState is CallServiceState.Failed) {
                    val player = activity.ringtonePlayer
                    if (player.isPlaying) {
                        player.soundPool.stop(player.streamId)
                        player.isPlaying = false
                    }
                    activity.audioController.audioSwitch.deactivate()
                    activity.tracker.track(TapEvent(9))
                    // Unlike Disconnected, Failed keeps the activity open and shows the
                    // un-callable dialog.
                    activity.showCallFragment(R.string.call_un_callable_dialog_text)
                } else if (callServiceState != CallServiceState.Reconnecting &&
                    callServiceState != CallServiceState.Reconnected
                ) {
                    // Reconnecting and Reconnected are accepted with no action. Any other value,
                    // including null, throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val candidateFetchState = value as CandidateFetchState?
                if (candidateFetchState != null) {
                    // A null state, or one other than EXISTS_CANDIDATE or NOT_EXISTS_CANDIDATE, is ignored.
                    when (candidateFetchState) {
                        CandidateFetchState.EXISTS_CANDIDATE -> {
                            (target as NewRegistrationFragment).tracker.track(NewsTapEvent.ViewEcardRegistrationBySuggestion())
                        }
                        CandidateFetchState.NOT_EXISTS_CANDIDATE -> {
                            (target as NewRegistrationFragment).tracker.track(ScreenTapEvent(9))
                        }
                        else -> Unit
                    }
                }
            }
            2 -> {
                // The cast cannot check the element type. A null list is passed to submitList as
                // is.
                @Suppress("UNCHECKED_CAST")
                val pagedList = value as PagedList<Any>?
                @Suppress("UNCHECKED_CAST")
                ((target as OpportunityFragment).controller as PagedListEpoxyController<Any>).submitList(pagedList)
            }
            3 -> {
                // Loading shows the progress element, and every other result dismisses it first.
                // Success returns the new name under "key.result.new.user.name" with RESULT_OK and
                // closes the screen. Each error shows a short toast and leaves the screen open.
                val userNameResult = value as UserNameResult?
                if (userNameResult == UserNameResult.Loading) {
                    (target as UserNameSettingActivity).lazyUpdateState.value.showIfStarted()
                } else if (userNameResult is UserNameResult.Success) {
                    (target as UserNameSettingActivity).lazyUpdateState.value.dismissIfStarted()
                    (target as UserNameSettingActivity).setResult(Activity.RESULT_OK, Intent().putExtra("key.result.new.user.name", userNameResult.newUserName))
                    (target as UserNameSettingActivity).finish()
                } else if (userNameResult == UserNameResult.NetworkError) {
                    (target as UserNameSettingActivity).lazyUpdateState.value.dismissIfStarted()
                    Toast.makeText(target as UserNameSettingActivity, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                } else if (userNameResult == UserNameResult.InternalServerError) {
                    (target as UserNameSettingActivity).lazyUpdateState.value.dismissIfStarted()
                    Toast.makeText(target as UserNameSettingActivity, R.string.error_http_internal_server_error_text, Toast.LENGTH_SHORT).show()
                } else if (userNameResult == UserNameResult.ServiceUnavailable) {
                    (target as UserNameSettingActivity).lazyUpdateState.value.dismissIfStarted()
                    Toast.makeText(target as UserNameSettingActivity, R.string.error_http_unavailable_error_text, Toast.LENGTH_SHORT).show()
                } else {
                    if (userNameResult != UserNameResult.UnknownError) {
                        // null and any result not listed above reach this throw, because only
                        // UnknownError is allowed past it.
                        throw NoWhenBranchMatchedException()
                    }
                    (target as UserNameSettingActivity).lazyUpdateState.value.dismissIfStarted()
                    Toast.makeText(target as UserNameSettingActivity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // The controller rebuilds when loading starts, so its trailing indicator appears.
                if (value is LoadingState.Loading<*>) {
                    (target as CompanyLatestPersonnelNewsEpoxyController).requestModelBuild()
                }
            }
        }
        return
    }
}
