package ov;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the feed's action button row. It has no binding variables.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    public final Button button;

    public ActionButtonBinding(View _root, Button button2, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.button = button2;
    }
}
