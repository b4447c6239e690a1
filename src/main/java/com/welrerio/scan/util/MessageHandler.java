/*
 * Subclasses post by what code through sendMessage and get each message in processMessage together
 * with the target. The waiting list is used without locking by pause, resume and handleMessage, so
 * all three must run on the main thread. The target is held weakly, so a message that arrives
 * after the target is collected is dropped.
 */
package com.welrerio.scan.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hands messages to its target on the main thread. While paused, messages wait and are handed
 * over in order on resume; after destroy they are dropped.
 */
public abstract class MessageHandler<T> extends Handler {

    private final WeakReference<T> mTarget;
    private final ArrayList<Message> mWaiting = new ArrayList<>();
    private boolean mPaused;

    protected MessageHandler(T target) {
        super(Looper.getMainLooper());
        mTarget = new WeakReference<>(target);
    }

    public abstract void processMessage(T target, Message message);

    public void sendMessage(int what) {
        sendMessage(obtainMessage(what));
    }

    public void sendMessage(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        while (!mWaiting.isEmpty()) {
            // Waiting messages are posted again oldest first, behind anything already in the
            // queue.
            sendMessage(mWaiting.remove(0));
        }
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
        mWaiting.clear();
        mTarget.clear();
    }

    @Override
    public void handleMessage(Message message) {
        if (mPaused) {
            // The looper recycles a message once handleMessage returns, so a copy is kept instead.
            Message copy = Message.obtain();
            copy.copyFrom(message);
            mWaiting.add(copy);
            return;
        }
        T target = mTarget.get();
        if (target != null) {
            processMessage(target, message);
        }
    }
}
