/*
 * Turns any click into onIndexSelected(1) on a handler that must be both a ViewDataBinding and an
 * IndexClickHandler.
 */
package app.ui.listener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class IndexClickListener implements View.OnClickListener {
    // Always a binding that also implements IndexClickHandler.
    public final ViewDataBinding handler;

    @Override
    public final void onClick(View view) {
        ((IndexClickHandler) this.handler).onIndexSelected(1);
    }

    public IndexClickListener(IndexClickHandler indexClickHandler) {
        // Throws ClassCastException here if the handler is not a ViewDataBinding.
        this.handler = (ViewDataBinding) indexClickHandler;
    }

    public interface IndexClickHandler {
        void onIndexSelected(int index);
    }
}
