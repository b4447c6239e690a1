package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.company.MelviLixContactListItemViewProperty;

/**
 * Holds the views of a contact list item bound to MelviLixContactListItemViewProperty.
 * Every view field is final and assigned once; mViewModel is the only mutable field.
 */
public abstract class PersonCardBindingBase extends androidx.databinding.ViewDataBinding {
    public final Space spacer;
    public final TextView badgeView;
    public final TextView companyNameAndPart;
    public final ImageView officeLocationView;
    public final TextView officeLocationText;
    public final View bottomViewDecoration;
    public final TextView avatarView;
    public final TextView nameView;
    public final ImageView linkView;
    public final ConstraintLayout actionLayout;
    public final TextView dateView;
    public final ConstraintLayout bottomView;
    public final TextView phoneNumberView;
    public final TextView noteTextView;
    public final ImageView noteIconView;
    public final TextView extraView;
    public MelviLixContactListItemViewProperty mViewModel;

    public PersonCardBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, Space spacer, TextView badgeView, TextView companyNameAndPart, ImageView officeLocationView, TextView officeLocationText, View bottomViewDecoration, TextView avatarView, TextView nameView, ImageView linkView, ConstraintLayout actionLayout, TextView dateView, ConstraintLayout bottomView, TextView phoneNumberView, TextView noteTextView, ImageView noteIconView, TextView extraView) {
        // Passes 0 in the slot that the error and button bases fill from their own localFieldCount
        // argument.
        super(bindingComponent, view, 0);
        this.spacer = spacer;
        this.badgeView = badgeView;
        this.companyNameAndPart = companyNameAndPart;
        this.officeLocationView = officeLocationView;
        this.officeLocationText = officeLocationText;
        this.bottomViewDecoration = bottomViewDecoration;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.linkView = linkView;
        this.actionLayout = actionLayout;
        this.dateView = dateView;
        this.bottomView = bottomView;
        this.phoneNumberView = phoneNumberView;
        this.noteTextView = noteTextView;
        this.noteIconView = noteIconView;
        this.extraView = extraView;
    }

    /**
     * Concrete bindings implement this. This base never writes mViewModel itself.
     */
    public abstract void setViewModel(MelviLixContactListItemViewProperty viewProperty);
}
