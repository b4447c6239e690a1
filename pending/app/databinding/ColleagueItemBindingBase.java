package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ColleagueItemBindingBase extends w5.m_2 {
    public final ImageView iconView;
    public final TextView nameView;

    /**
     * Argument order differs from the sibling bases: view comes first and bindingComponent last.
     */
    public ColleagueItemBindingBase(View view, ImageView iconView, TextView nameView, w5.e_2 bindingComponent) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.nameView = nameView;
    }
}
