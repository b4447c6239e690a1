/*
 * Zero below Android 12, so OR-ing it into PendingIntent flags there changes nothing.
 */
package app.ipc;

import android.os.Build;
import android.app.PendingIntent;

public final class PendingIntentFlags {

    // PendingIntent.FLAG_MUTABLE on Android 12 and later.
    public static final int MUTABLE_FLAG;

    static {
        MUTABLE_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
