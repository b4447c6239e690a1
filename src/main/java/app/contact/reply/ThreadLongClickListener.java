/*
 * Reports a long press on a thread to the action listener, passing the thread id, title and
 * subtitle given at construction.
 */
package app.contact.reply;

import android.view.View;

import com.welrerio.domain.entity.ThreadId;

public final class ThreadLongClickListener implements View.OnLongClickListener {
    public final ContactActionListener listener;
    public final ThreadId threadId;
    public final String title;
    public final String subtitle;

    public ThreadLongClickListener(ContactActionListener contactActionListener, ThreadId threadId, String title, String subtitle) {
        this.listener = contactActionListener;
        this.threadId = threadId;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.listener.onMessageLongClick(this.threadId, this.title, this.subtitle);
        // Returning true tells Android the long click was consumed, so no ordinary click is
        // delivered for the same press.
        return true;
    }
}
