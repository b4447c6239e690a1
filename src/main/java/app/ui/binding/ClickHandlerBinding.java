/*
 * Abstract binding base that declares a click listener field and passes construction straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickHandlerBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;

    public ClickHandlerBinding(Object obj, View view, int i10) {
        super(obj, view, i10);
    }
}
