/*
 * Abstract binding base for the follow button layout, holding its root as backgroundView plus an
 * icon and a text view. The static inflate inflates R.layout.view_follow_button with a null
 * binding component and returns the resulting binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class IconTextBinding extends ViewDataBinding {

    public final View backgroundView;
    public final ImageView iconView;
    public final TextView textView;

    /**
     * Passed as the observed local field count, so this binding watches no observables.
     */
    public static final int defaultIndex = 0;

    public IconTextBinding(View view, ImageView icon, TextView text,
                           DataBindingComponent component) {
        super(component, view, defaultIndex);

        // The root view itself serves as the background, so backgroundView and the binding's root
        // are the same object.
        backgroundView = view;
        iconView = icon;
        textView = text;
    }

    /** The icon, under the name the follow button's state binding reads. */
    public ImageView getIcon() {
        return iconView;
    }

    /** The text, under the name the follow button's state binding reads. */
    public TextView getLabel() {
        return textView;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_follow_button, root, attachToRoot, null);
    }
}
