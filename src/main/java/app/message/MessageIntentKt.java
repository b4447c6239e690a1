/*
 * Reads the message mode passed to a screen inside an Intent.
 */
package app.message;

import android.content.Intent;

import com.welrerio.domain.entity.MessageMode;

import java.io.Serializable;

public final class MessageIntentKt {
    /**
     * Returns the MessageMode extra stored under the inputting-message key, or null if the extra
     * is absent or of another type.
     */
    public static Serializable readInputMessageMode(Intent intent) {
        return intent.getSerializableExtra("key.inputting.message", MessageMode.class);
    }
}
