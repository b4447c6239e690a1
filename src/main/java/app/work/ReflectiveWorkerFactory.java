/*
 * Creates a worker from a class name by reflection, calling its (Context, WorkerParameters)
 * constructor. An unknown class, a class that is not a worker, or a failing constructor gives null
 * rather than an exception.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class ReflectiveWorkerFactory {

    public static final int DEFAULT_VALUE = 0;

    static {
        // Builds the tag WM-WorkerFactory during class initialization and discards it.
        Logger.tagWithPrefix("WorkerFactory");
    }

    public final ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters) {
        Class workerClass;
        try {
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker, and
            // the catch handles it along with the rest.
            workerClass = Class.forName(str).asSubclass(ListenableWorker.class);
        } catch (Throwable unused) {
            Logger.getInstance().getClass();
            workerClass = null;
        }
        ListenableWorker worker = null;
        if (workerClass != null) {
            try {
                // The worker class must declare exactly this two-argument constructor; any other
                // shape ends in null.
                worker = (ListenableWorker) workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
            } catch (Throwable unused) {
                Logger.getInstance().getClass();
            }
        }
        // A worker already used is refused, because each call must yield a new instance.
        if (worker == null || !worker.isUsed()) {
            return worker;
        }
        String message = "WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker (" + str + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
        throw new IllegalStateException(message);
    }
}
