/*
 * Abstract base for a company attendee row binding. It holds final references to an icon, a name
 * text and a FlexboxLayout, each assigned from its constructor argument after 0 is passed to the
 * superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

public abstract class CompanyAttendeeBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final ImageView icon;
    public final FlexboxLayout categoryLayout;
    public final TextView nameText;

    static {
        NONE = 0;
    }

    public CompanyAttendeeBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, FlexboxLayout flexboxLayout) {
        super(dataBindingComponent, view, 0);
        this.icon = imageView;
        this.nameText = textView;
        this.categoryLayout = flexboxLayout;
    }
}
