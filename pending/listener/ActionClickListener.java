package listener;

import android.view.View;

import w5.m_2;

public final class ActionClickListener implements View.OnClickListener {

    public final m_2 binding;

    public interface Callback {
        void onAction(int sourceId);
    }

    public ActionClickListener(Callback callback) {
        this.binding = (m_2) callback;
    }

    /**
     * Every click reports source id 1, whatever view was clicked.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Callback) this.binding).onAction(1);
    }
}
