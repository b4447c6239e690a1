package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextStringBinding extends ViewDataBinding {

    /**
     * Both fields are untyped. The impl casts text to String and textView to TextView when executeBindings()
     * runs.
     */
    public Object text;
    public Object textView;

    public TextStringBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
