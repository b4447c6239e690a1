/*
 * Declares the chip layout's two typed views and a static bind. bind passes the view and the
 * view_user_chips layout id to ViewDataBinding.bind with the default component, and casts the
 * binding it returns to this type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * Binding of view_user_chips: a chip with the user's name and a remove icon.
 */
public abstract class ViewUserChipsBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    protected ViewUserChipsBinding(DataBindingComponent component, View root, ImageView imageView,
            TextView textView) {
        // A local field count of zero means the binding observes no fields.
        super(component, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    public static ViewUserChipsBinding bind(View view) {
        return (ViewUserChipsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.view_user_chips);
    }
}
