/*
 * Abstract binding for the dialog_fragment_appeal_home_updated layout that keeps only its close
 * button as a field.
 */
package app.binding.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class PopupBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final Button closeButton;

    public PopupBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button) {
        super(dataBindingComponent, view, 0);
        this.closeButton = button;
    }

    public static PopupBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, no attach and no binding component, so the root view comes back
        // detached and the caller must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_appeal_home_updated, null, false, null);
    }
}
