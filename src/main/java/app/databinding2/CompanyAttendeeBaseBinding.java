package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Base holder for a company-attendee item, keeping the icon, name text and category flexbox views.
 */
public abstract class CompanyAttendeeBaseBinding extends w5.m_2 {
    public static final int NONE;
    public final ImageView icon;
    public final FlexboxLayout categoryLayout;
    public final TextView nameText;

    static {
        NONE = 0;
    }

    /**
     * Parameter order differs from field order: textView becomes nameText and flexboxLayout
     * becomes categoryLayout.
     */
    public CompanyAttendeeBaseBinding(w5.e_2 dataBindingComponent, View view, ImageView imageView, TextView textView, FlexboxLayout flexboxLayout) {
        super(dataBindingComponent, view, 0);
        this.icon = imageView;
        this.nameText = textView;
        this.categoryLayout = flexboxLayout;
    }
}
