package app.listener2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ClickDispatcher implements View.OnClickListener {
    // The callback is always a binding that implements Callback
    public final ViewDataBinding listener;

    public interface Callback {
        void onSelected(int position);
    }

    /** The name the bindings implement the callback under. */
    public interface Listener extends Callback {
    }

    /**
     * The cast makes construction throw ClassCastException unless the callback also extends ViewDataBinding.
     */
    public ClickDispatcher(Callback listener) {
        this.listener = (ViewDataBinding) listener;
    }

    @Override
    public final void onClick(View v) {
        ((Callback) listener).onSelected(1);
    }
}
