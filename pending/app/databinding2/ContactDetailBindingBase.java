package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import w5.DataBindingComponent;
import w5.ViewDataBinding;

/**
 * Base for the contact detail layout, with two nested bindings: sectionHeader and detailHeader.
 */
public abstract class ContactDetailBindingBase extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final UserItemBaseBinding detailHeader;
    public final TextView footerText;
    public final LinearLayout infoLayout;
    public final ImageView iconImage;
    public final TextView noteText;
    public final TextView secondaryText;
    public final SectionHeaderBindingBase sectionHeader;
    public final TextView summaryText;
    public final TextView labelText;
    public final TextView valueText;
    public final Space spacer;
    public final TableRow firstRow;
    public final TableRow secondRow;
    public final FlexboxLayout tagsLayout;

    public ContactDetailBindingBase(DataBindingComponent dataBindingComponent, View view,
            FlexboxLayout tagsLayout, SectionHeaderBindingBase sectionHeader, Space spacer, 
            TableRow firstRow, TextView labelText, TextView valueText, LinearLayout infoLayout, 
            TextView secondaryText, TableRow secondRow, TextView noteText, TextView footerText, 
            UserItemBaseBinding detailHeader, LinearLayout actionLayout, ImageView iconImage, 
            TextView summaryText) {
        // Passes 2 where the bases without nested bindings pass 0.
        super(dataBindingComponent, view, 2);
        // Six TextViews, two TableRows and two LinearLayouts are positional arguments, so a
        // swapped pair compiles but binds the wrong view. The parameter order also differs from
        // the field declaration order.
        this.tagsLayout = tagsLayout;
        this.sectionHeader = sectionHeader;
        this.spacer = spacer;
        this.firstRow = firstRow;
        this.labelText = labelText;
        this.valueText = valueText;
        this.infoLayout = infoLayout;
        this.secondaryText = secondaryText;
        this.secondRow = secondRow;
        this.noteText = noteText;
        this.footerText = footerText;
        this.detailHeader = detailHeader;
        this.actionLayout = actionLayout;
        this.iconImage = iconImage;
        this.summaryText = summaryText;
    }
}
