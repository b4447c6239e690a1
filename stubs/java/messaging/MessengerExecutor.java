// Stands in for the Google Play services messenger's executor (see MessengerClient): runs each task where it is posted.
package messaging;

import java.util.concurrent.Executor;

public final class MessengerExecutor implements Executor {
    public static final MessengerExecutor INSTANCE = new MessengerExecutor();

    private MessengerExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
