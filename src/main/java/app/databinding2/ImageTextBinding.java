/*
 * This abstract base holds an icon and a label. ReplyFormBinding extends it without binding any
 * variable to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;


    /**
     * Unlike the other bases, this constructor takes the binding component last. It still passes
     * the component first to ViewDataBinding.
     */
    public ImageTextBinding(@NonNull View root_, @NonNull ImageView icon, @NonNull TextView label
        , @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root_, 0);
        this.icon = icon;
        this.label = label;
    }
}
