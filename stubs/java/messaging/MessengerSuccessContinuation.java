// Stands in for the Google Play services messenger's reply step (see MessengerClient): hands the reply on unchanged.
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class MessengerSuccessContinuation implements SuccessContinuation<Bundle, Bundle> {
    public static final MessengerSuccessContinuation INSTANCE = new MessengerSuccessContinuation();

    private MessengerSuccessContinuation() {
    }

    @Override
    public Task<Bundle> then(Bundle reply) {
        return Tasks.forResult(reply);
    }
}
