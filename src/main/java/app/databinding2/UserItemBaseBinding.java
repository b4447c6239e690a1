/*
 * Abstract base for a user row binding that holds an icon and a name text. Its constructor takes
 * the view first and the component last, and passes 0 to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class UserItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final ImageView icon;

    public final TextView nameText;

    static {
        NONE = 0;
    }

    public UserItemBaseBinding(View view, ImageView imageView, TextView textView, androidx.databinding.DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.icon = imageView;
        this.nameText = textView;
    }
}
