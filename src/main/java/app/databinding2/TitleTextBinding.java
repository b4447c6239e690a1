/*
 * This abstract base holds a text view and the text stored for it. Subclasses implement setText()
 * to record the value and schedule its display.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    public String mText;


    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_
        , @NonNull TextView textView) {
        super(bindingComponent, root_, 0);
        this.textView = textView;
    }

    /**
     * TitleBinding implements this by storing the text, marking bit 0x1 under the lock and
     * requesting a rebind. Its next executeBindings() then writes the text to textView.
     */
    public abstract void setText(@Nullable String text);

}
