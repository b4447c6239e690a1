/*
 * Holds the final view references of a company card. Each one is assigned once from the
 * constructor argument of the same name, and ViewDataBinding receives the binding component and
 * root view with zero local fields. CompanyCardBinding reads these fields when it resets the card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CompanyCardBindingBase extends androidx.databinding.ViewDataBinding {
    public final TextView nameView;
    /**
     * The only view here that CompanyCardBinding's reset never touches.
     */
    public final ConstraintLayout actionLayout;
    public final TextView subtitleView;
    public final ImageView badgeView;
    public final TextView companyNameAndPart;
    public final View decoration;
    public final TextView phoneNumberView;
    public final TextView avatarView;
    public final TextView noteView;
    public final ImageView linkView;

    /**
     * After the root view, arguments follow the field order. Swapping two TextViews, such as
     * avatarView and noteView, would compile but bind the wrong views.
     */
    public CompanyCardBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView nameView, ConstraintLayout actionLayout, TextView subtitleView, ImageView badgeView, TextView companyNameAndPart, View decoration, TextView phoneNumberView, TextView avatarView, TextView noteView, ImageView linkView) {
        super(bindingComponent, view, 0);
        this.nameView = nameView;
        this.actionLayout = actionLayout;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.companyNameAndPart = companyNameAndPart;
        this.decoration = decoration;
        this.phoneNumberView = phoneNumberView;
        this.avatarView = avatarView;
        this.noteView = noteView;
        this.linkView = linkView;
    }
}
