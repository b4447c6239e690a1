/*
 * Flags its SoundLoader as loaded when the SoundPool reports a finished load, whatever the sample
 * id or status.
 */
package activities;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundLoader soundLoader;

    public SoundLoadListener(SoundLoader soundLoader) {
        this.soundLoader = soundLoader;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.soundLoader.loaded = true;
    }
}
