/*
 * Handler bound to whatever looper is passed in, with or without a message callback; it does not
 * choose the main looper itself.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }
}
