/*
 * Carries two unrelated callbacks in one untyped pair of fields, so the caller must build each
 * instance with the pair that matches the entry point it will use. run() starts a deletion through
 * a LegacyDeleteTelvaViaLambda and subscribes an IgnoringObserver to it. then() turns a finished
 * task into an integer status stored under the "last_fetch_status" key. A pair that does not match
 * the entry point fails with ClassCastException when that method runs, not when the object is
 * built.
 */
package app.ui.callbacks2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d_2;

import java.util.Date;

import event.Action;
import coroutinecontext.EmptyContext;
import observers.IgnoringObserver;
import rxcoroutines.CompletableBuilder;
import tasks.TaskContinuation;
import tasks.TaskResult;

/**
 * Serves both as an Action and as a TaskContinuation. The meaning of receiver and argument depends
 * on which entry point is called. run() expects a TelvaViaUseCase and a String. then() expects a
 * c_2 and a Date.
 */
public final class RemoteConfigFetchCallback implements Action, TaskContinuation {
    public final Object receiver;
    public final Object argument;

    public RemoteConfigFetchCallback(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        TelvaViaUseCase telvaViaUseCase = (TelvaViaUseCase) this.receiver;
        LegacyDeleteTelvaViaLambda legacyDeleteTelvaViaLambda = new LegacyDeleteTelvaViaLambda(telvaViaUseCase, (String) this.argument, null);
        // run() returns right after subscribing and hands nothing back, so its caller has no
        // handle on when or how the deletion ends.
        CompletableBuilder.create(EmptyContext.INSTANCE, legacyDeleteTelvaViaLambda).subscribe(new IgnoringObserver());
    }

    @Override
    public Object then(TaskResult task) {
        c_2 handler = (c_2) this.receiver;
        Date date = (Date) this.argument;
        // On success the status becomes -1 and the Date's epoch milliseconds go into
        // "last_fetch_time_in_millis" in the same editor; a Date of 1000 ms stores 1000.
        if (task.isSuccessful()) {
            d_2 metadata = handler.g;
            // Each write holds the monitor of metadata.b, so these edits run one at a time with
            // any other code that locks the same object.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task whose exception is null writes nothing, so the previously stored
            // status stays in place.
            if (exception != null) {
                // A throttling exception stores 2 and any other exception stores 1. Neither
                // failure branch touches the fetch time, so the time of the last success is kept.
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    d_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    d_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned unchanged, so a continuation chained after this one still sees the
        // original result or failure.
        return task;
    }
}
