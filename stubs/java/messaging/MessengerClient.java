// Stands in for the Google Play services messenger (the cloud-messaging RPC to Google Play services) that the app's
// merged payment interceptor calls: no such service runs here, so every request fails.
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class MessengerClient {
    public Task<Bundle> sendRequest(Bundle request) {
        return Tasks.forException(new IOException("Google Play services messaging is not available"));
    }
}
