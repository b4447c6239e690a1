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
import event.ApiClient
import javax.inject.Inject
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import voice.AudioRouteManager
import voice.CallManager

/**
 * An in-app voice call with the user in the "KEY_CALL_USER" extra. The intent action says whether
 * the call is incoming or outgoing; the call's state comes from [callManager].
 */
class CallActivity : BaseActivity() {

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

    @Inject lateinit var tracker: Tracker

    lateinit var binding: Binding

    val callManager by lazy { CallManager(applicationContext) }

    val audioController by lazy { AudioController(AudioSwitch(getSystemService(AudioManager::class.java))) }

    val ringtonePlayer by lazy {
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
        RingtonePlayer(SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(1).build())
    }

    private val screenInstanceId = object : ScreenInstanceId {}
    private val dispatcher by lazy { Dispatcher(ApiClient(), screenInstanceId) }

    val muteToggleActionCreator by lazy { MuteToggleActionCreator(CallStore(callManager), dispatcher) }

    /** The call's audio route, over the device's audio switch. */
    val audioRouteManager by lazy { AudioRouteManager(applicationContext) }
    val speakerToggleActionCreator by lazy { SpeakerToggleActionCreator(audioRouteManager, dispatcher) }
    val incomingCatchActionCreator by lazy { IncomingCatchActionCreator(dispatcher) }

    val callUser: CallUser? get() = intent.getSerializableExtra(KEY_CALL_USER) as? CallUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_call, null))
        setContentView(binding.root)
        binding.callUserName.text = callUser?.userName.orEmpty()
    }

    /** Ends the call on this side: the ringtone stops and the call is released. */
    fun onCallDisconnected() {
        binding.chronometer.stop()
        callManager.reset()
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
        }
    }

    override fun onDestroy() {
        ringtonePlayer.soundPool.release()
        super.onDestroy()
    }

    companion object {
        const val KEY_CALL_USER = "KEY_CALL_USER"
        private const val REQUEST_RECORD_AUDIO = 1
        const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
        const val ACTION_OUTGOING_CALL = "ACTION_OUTGOING_CALL"
        const val ACTION_INCOMING_CALLING = "ACTION_INCOMING_CALLING"

        fun createIntent(context: Context, callUser: CallUser, action: String): Intent =
            Intent(context, CallActivity::class.java).putExtra(KEY_CALL_USER, callUser).setAction(action)
    }
}
