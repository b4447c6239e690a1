package app.signout;

import android.content.Context;

import app.tasks.ContextTask;
import com.bumptech.glide.Glide;
import com.google.firebase.Firebase;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.welrerio.feature.signout.SignOutUseCase;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SignOutTask implements Runnable {

    public final int kind;
    public final Object argument;

    public SignOutTask(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
    @Override
    public final void run() {
        // kind decides how argument is cast: 0 expects a SignOutUseCase and any other value a
        // Context, so a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Clears the image caches held in memory, then logs that sign-out cleanup is done
                Context context = ((SignOutUseCase) this.argument).getContext();
                // Glide clears its memory cache, bitmap pool and array pool, and throws off the main
                // thread.
                Glide.get(context).clearMemory();
                // Logging failures are swallowed, so a logging error never escapes once the caches
                // are cleared.
                try {
                    FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).log("Finish to clear all");
                    return;
                }
                catch (Throwable th) {
                    return;
                }
            default:
                // Zero core threads and a zero keep-alive let this executor's single thread end
                // once the task finishes.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextTask(0, (Context) this.argument));
            }
    }
}
