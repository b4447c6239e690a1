package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's in-process broadcasts (the scanner SDK's notifications). Receivers register their
 * filters in the two tables; a sent intent reaches, on the main thread, each receiver whose filter
 * matches and that has not been removed in the meantime.
 */
public final class DetailState {

    private static DetailState sInstance;

    public final HashMap<BroadcastReceiver, ArrayList<LoadedDetailState>> receiversByReceiver = new HashMap<>();

    public final HashMap<String, ArrayList<LoadedDetailState>> receiversByAction = new HashMap<>();

    private final Context mContext;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private DetailState(Context context) {
        mContext = context;
    }

    public static synchronized DetailState getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DetailState(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Delivers the intent on the main thread; false when no receiver listens for its action. */
    public boolean sendBroadcast(final Intent intent) {
        final ArrayList<LoadedDetailState> targets = new ArrayList<>();
        synchronized (receiversByReceiver) {
            ArrayList<LoadedDetailState> entries = receiversByAction.get(intent.getAction());
            if (entries == null) {
                return false;
            }
            for (LoadedDetailState entry : entries) {
                if (entry.filter.match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(),
                        intent.getCategories(), "DetailState") >= 0) {
                    targets.add(entry);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (LoadedDetailState target : targets) {
                    if (!target.aborted) {
                        target.receiver.onReceive(mContext, intent);
                    }
                }
            }
        });
        return true;
    }

    /** One registration: a receiver with one of its filters. */
    public static final class LoadedDetailState {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean aborted;

        public LoadedDetailState(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
