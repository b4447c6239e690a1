/*
 * Plays a looping outgoing-call tone through a one-stream SoundPool as soon as that sample
 * finishes loading, at a volume matching the current music level; release stops the tone and frees
 * the pool.
 */
package activities

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import com.welrerio.R

class CallSoundPlayer(context: Context) {

    private var streamId = 0
    private var outgoingPlaying = false
    private var disconnectPlaying = false
    private val volumeRatio: Float
    private val soundPool: SoundPool
    private val outgoingSoundId: Int
    private val disconnectSoundId: Int

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The ratio of current to maximum music volume, for example 7 of 15 giving about 0.47, is
        // used for both channels.
        volumeRatio =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .build()
        // The listener is set before any load call, so the completion event for the outgoing
        // sample cannot arrive unobserved.
        soundPool.setOnLoadCompleteListener(
            SoundPool.OnLoadCompleteListener { _, sampleId, status ->
                if (status == 0 && sampleId == outgoingSoundId) {
                    // A loop count of -1 repeats the tone until stopped, and the returned stream
                    // id is kept so release can stop it.
                    streamId = soundPool.play(
                        outgoingSoundId,
                        volumeRatio,
                        volumeRatio,
                        0,
                        -1,
                        1.0f,
                    )
                    outgoingPlaying = true
                }
            }
        )
        outgoingSoundId = soundPool.load(context, R.raw.outgoing, 1)
        disconnectSoundId = soundPool.load(context, R.raw.disconnect, 1)
    }

    /** Stops the looping tone and frees the pool; the call screen calls it as it goes away. */
    fun release() {
        if (outgoingPlaying) soundPool.stop(streamId)
        outgoingPlaying = false
        soundPool.release()
    }
}
