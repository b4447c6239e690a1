/*
 * Declares the view fields and three boolean variables of a contact card binding. The concrete
 * subclass supplies the setters, which store each boolean and schedule a rebind. The constructor
 * receives views already resolved by the subclass and keeps them in final fields.
 */
package app.call.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContactCardBindingBase extends ViewDataBinding {
    /**
     * Written by the subclass setters and read by its executeBindings; this class never writes
     * them.
     */
    public boolean checked;
    public boolean editing;
    public boolean selected;
    public final ImageView bottomIcon;
    public final RelativeLayout bottomLayout;
    public final Chronometer chronometer;
    public final TextView departmentName;
    public final ImageView imageEnd;
    public final ImageView imageStart;
    public final TextView label;
    public final RelativeLayout topLayout;
    public final ImageView userIcon;
    public final TextView userName;

    /**
     * Parameters arrive in the subclass's slot order, not in field declaration order, so adding a
     * view means changing both lists.
     */
    public ContactCardBindingBase(DataBindingComponent dataBindingComponent, View view, ImageView imageView, Chronometer chronometer, TextView textView, ImageView imageView2, TextView textView2, RelativeLayout relativeLayout, ImageView imageView3, RelativeLayout relativeLayout2, ImageView imageView4, TextView textView3) {
        // The zero tells ViewDataBinding there are no observable local fields to track.
        super(dataBindingComponent, view, 0);
        this.imageStart = imageView;
        this.chronometer = chronometer;
        this.departmentName = textView;
        this.imageEnd = imageView2;
        this.label = textView2;
        this.topLayout = relativeLayout;
        this.bottomIcon = imageView3;
        this.bottomLayout = relativeLayout2;
        this.userIcon = imageView4;
        this.userName = textView3;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setEditing(boolean editing);

    public abstract void setSelected(boolean selected);
}
