package com.welrerio.feature.call

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.widget.Chronometer
import android.widget.TextView
import android.widget.ToggleButton
import android.widget.Toast
import activities.CallUser
import app.analytics.event.Tracker
import base.BaseActivity
import com.twilio.voice.Call
import com.welrerio.R
import activities.CallEventObserver
import activities.CallIncomingStateObserver
import activities.CallObserverDispatcher
import activities.CallStatusObserver
import android.widget.Button
import app.call.flux.OutgoingCallState
import app.dialog.ActionClickListener
import app.image.ImageLoader
import app.listeners.ViewActionClickListener
import app.listeners2.ClickActionHandler
import audio.AudioDeviceManager
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice
import app.call.flux.OutgoingFetchActionCreator
import app.call.flux.CallEventStore
import app.call.flux.IncomingCallActionCreator
import io.IncomingStateStore
import io.MuteToggleStateStore
import app.call.flux.OutgoingCallActionCreator
import io.OutgoingStateStore
import app.call.flux.ProximityStateStore
import io.SpeakerToggleStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import screeninstance.Dispatcher
import sound.SoundPoolManager
import voice.AudioRouteManager
import voice.CallListener
import voice.CallManager
import voice.CallNotificationInfo

/**
 * An in-app voice call with the user in the "KEY_CALL_USER" extra. The intent action says whether
 * the call is incoming or outgoing; the call's state comes from [callManager]. Injected by
 * app.di4.CallActivitySubcomponentImpl.
 */
class CallActivity : BaseActivity(), CoroutineScope by MainScope() {

    /** The screen's module, as its injector is built with it (the companion object). */
    open class ActivityModule

    /** Routes the call's audio while a call rings or runs. */
    class AudioSwitch(private val audioManager: AudioManager) {
        var isActive = false
            private set

        fun activate() {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            isActive = true
        }

        fun deactivate() {
            audioManager.mode = AudioManager.MODE_NORMAL
            isActive = false
        }
    }

    class AudioController(val audioSwitch: AudioSwitch)

    /** Plays the ringtone in a loop; the streamId names the playing loop. */
    class RingtonePlayer(val soundPool: SoundPool) {
        var soundId: Int = 0
        var volume: Float = 1.0f
        var isLoaded: Boolean = false
        var isPlaying: Boolean = false
        var streamId: Int = 0
    }

    /** The call the mute button acts on. */
    class CallStore(private val callManager: CallManager) {
        val activeCall: Call? get() = callManager.call
    }

    class MuteToggleActionCreator(val callStore: CallStore, val dispatcher: Dispatcher)

    /** Switches the call's audio between the speakerphone and the other devices the route offers. */
    class SpeakerToggleActionCreator(val audioRouteManager: AudioRouteManager, val dispatcher: Dispatcher)

    class IncomingCatchActionCreator(val dispatcher: Dispatcher)

    class Binding(val root: View) {
        val callUserName: TextView = root.findViewById(R.id.callUserName)
        val label: TextView = root.findViewById(R.id.label)
        val chronometer: Chronometer = root.findViewById(R.id.chronometer)
        val muteButton: ToggleButton = root.findViewById(R.id.muteButton)
        val speakerButton: ToggleButton = root.findViewById(R.id.speakerButton)
        val hangUpButton: Button = root.findViewById(R.id.hangUpButton)

        fun setMuted(muted: Boolean) {
            muteButton.isChecked = muted
        }

        fun setSpeakerEnabled(enabled: Boolean) {
            speakerButton.isChecked = enabled
        }

        /** While the call rings, the in-call controls stay hidden. */
        fun setIncoming(incoming: Boolean) {
            val inCall = if (incoming) View.GONE else View.VISIBLE
            chronometer.visibility = inCall
            muteButton.visibility = inCall
            speakerButton.visibility = inCall
        }
    }

    lateinit var tracker: Tracker
    lateinit var outgoingFetchActionCreator: OutgoingFetchActionCreator
    lateinit var outgoingStateStore: OutgoingStateStore
    lateinit var incomingCallActionCreator: IncomingCallActionCreator
    lateinit var outgoingCallActionCreator: OutgoingCallActionCreator
    lateinit var incomingStateStore: IncomingStateStore
    lateinit var proximityStateStore: ProximityStateStore
    lateinit var speakerToggleStateStore: SpeakerToggleStateStore
    lateinit var callEventStore: CallEventStore
    lateinit var muteToggleStateStore: MuteToggleStateStore
    lateinit var imageLoader: ImageLoader
    lateinit var callManager: CallManager
    lateinit var audioDeviceManager: AudioDeviceManager
    lateinit var soundPoolManager: SoundPoolManager

    lateinit var binding: Binding

    val audioController by lazy { AudioController(AudioSwitch(getSystemService(AudioManager::class.java))) }

    val ringtonePlayer by lazy {
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
        RingtonePlayer(SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(1).build())
    }

    val muteToggleActionCreator by lazy { MuteToggleActionCreator(CallStore(callManager), callEventStore.dispatcher) }

    /** The call's audio route, over the device's audio switch. */
    val audioRouteManager: AudioRouteManager get() = audioDeviceManager
    val speakerToggleActionCreator by lazy { SpeakerToggleActionCreator(audioRouteManager, proximityStateStore.dispatcher) }
    val incomingCatchActionCreator by lazy { IncomingCatchActionCreator(incomingCallActionCreator.dispatcher) }

    val callUser: CallUser? get() = intent.getSerializableExtra(KEY_CALL_USER) as? CallUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_call, null))
        setContentView(binding.root)
        binding.callUserName.text = callUser?.userName.orEmpty()
        binding.muteButton.setOnClickListener(ViewActionClickListener(1, this))
        binding.speakerButton.setOnClickListener(ActionClickListener(1, this))
        binding.hangUpButton.setOnClickListener(ClickActionHandler(1, this))
        callManager.state.observe(this, CallObserverDispatcher(0, this))
        muteToggleStateStore.state.observe(this, CallEventObserver(this))
        speakerToggleStateStore.state.observe(this, CallStatusObserver(this))
        outgoingStateStore.state.observe(this) { if (it is OutgoingCallState.Loaded) placeCall(it) }
        if (intent.action == ACTION_INCOMING_CALLING) {
            // The ringing screen: the call is answered from its notification or declined here.
            incomingStateStore.state.observe(this, CallIncomingStateObserver(this))
        } else {
            requestRecordAudioPermission()
        }
    }

    /**
     * With the microphone granted, an answered call accepts the invite the call manager holds (the
     * caller named by its custom parameters), and an outgoing call fetches what placing it needs.
     */
    private fun startCall() {
        when (intent.action) {
            ACTION_INCOMING_CALL, ACTION_INCOMING_CALLING -> {
                val callInvite = callManager.invite
                if (callInvite == null) {
                    finish()
                    return
                }
                val parameters = callInvite.customParameters
                val userId = parameters["UserID"] ?: throw IllegalStateException("id can not null")
                val peer = CallNotificationInfo(userId, parameters["UserName"], parameters["UserDepartmentName"])
                callManager.call = callInvite.accept(callManager.context, CallListener(callManager, peer))
            }
            ACTION_OUTGOING_CALL -> callUser?.let { outgoingFetchActionCreator.execute(it.userId) }
        }
    }

    /** Places the call to the callee's voice identity, unless the callee can't be called. */
    private fun placeCall(state: OutgoingCallState.Loaded) {
        val user = callUser ?: return
        if (!state.isCallable) {
            showCallFragment(R.string.call_un_callable_dialog_text)
            return
        }
        val caller = state.caller.user
        val parameters = mapOf(
            "To" to state.identity,
            "UserID" to caller.id,
            "UserName" to caller.name,
            "UserDepartmentName" to caller.belongingDepartmentName,
        )
        val options = ConnectOptions.Builder(state.twilioAccessToken.accessToken).params(parameters).build()
        val peer = CallNotificationInfo(user.userId, user.userName, user.userDepartment)
        callManager.call = Voice.connect(applicationContext, options, CallListener(callManager, peer))
    }

    /** The call has ended: the timer stops (the call manager has let the call go). */
    fun onCallDisconnected() {
        binding.chronometer.stop()
    }

    /** Tells the user why the call could not go through, then closes the screen. */
    fun showCallFragment(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show()
        finish()
    }

    /** The call's audio needs the microphone once it is connected. */
    fun requestRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
        } else {
            startCall()
        }
    }

    /** Without the microphone there is no call: the screen closes. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_RECORD_AUDIO) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCall() else finish()
    }

    override fun onDestroy() {
        ringtonePlayer.soundPool.release()
        soundPoolManager.release()
        cancel()
        super.onDestroy()
    }

    companion object : ActivityModule() {
        const val KEY_CALL_USER = "KEY_CALL_USER"
        private const val REQUEST_RECORD_AUDIO = 1
        const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
        const val ACTION_OUTGOING_CALL = "ACTION_OUTGOING_CALL"
        const val ACTION_INCOMING_CALLING = "ACTION_INCOMING_CALLING"

        fun createIntent(context: Context, callUser: CallUser, action: String): Intent =
            Intent(context, CallActivity::class.java).putExtra(KEY_CALL_USER, callUser).setAction(action)
    }
}
