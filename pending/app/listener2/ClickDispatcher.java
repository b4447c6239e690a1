package app.listener2;

import android.view.View;

import w5.m_2;

public final class ClickDispatcher implements View.OnClickListener {
    // The callback is always a binding that implements Callback
    public final m_2 listener;

    public interface Callback {
        void onSelected(int position);
    }

    /**
     * The cast makes construction throw ClassCastException unless the callback also extends m_2.
     */
    public ClickDispatcher(Callback listener) {
        this.listener = (m_2) listener;
    }

    @Override
    public final void onClick(View v) {
        ((Callback) listener).onSelected(1);
    }
}
