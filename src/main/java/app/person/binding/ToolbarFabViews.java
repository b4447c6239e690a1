/*
 * Plain holder for five views of one screen, namely fab, title, toolbar, icon and footer, assigned
 * once in the constructor and exposed as final fields, with no binding logic.
 */
package app.person.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ToolbarFabViews {
    public final FloatingActionButton fab;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final ImageView iconImage;
    public final TextView footerText;

    public ToolbarFabViews(final RelativeLayout rootView, final FloatingActionButton fab, final TextView titleText, final Toolbar toolbar, final ImageView iconImage, final TextView footerText) {
        // Each view is stored as given, with no null check.
        this.fab = fab;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }
}
