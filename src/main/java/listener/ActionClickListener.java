/*
 * Click listener that forwards every click to a Callback as an action with source id 1.
 */
package listener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ActionClickListener implements View.OnClickListener {

    public final ViewDataBinding binding;

    /**
     * Receives the id of the click source; this listener always passes 1.
     */
    public interface Callback {
        void onAction(int sourceId);
    }

    public ActionClickListener(Callback callback) {
        this.binding = (ViewDataBinding) callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Callback) this.binding).onAction(1);
    }
}
