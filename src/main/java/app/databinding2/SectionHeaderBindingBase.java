/*
 * Abstract binding base for a section header that keeps its container, title, subtitle and tag
 * flexbox as public final fields. Passing 0 to ViewDataBinding registers no observable local
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView subtitleText;
    public final FlexboxLayout tagsLayout;
    public final TextView titleText;

    public SectionHeaderBindingBase(DataBindingComponent dataBindingComponent, View view,
            LinearLayout container, TextView titleText, TextView subtitleText, 
            FlexboxLayout tagsLayout) {
        super(dataBindingComponent, view, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagsLayout = tagsLayout;
    }
}
