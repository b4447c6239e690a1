package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.company.ContactListItemViewProperty;

/**
 * Same views as PersonCardBindingBase plus titleView, typed to ContactListItemViewProperty.
 * Callers must pass titleView between nameView and linkView.
 */
public abstract class PersonDetailBindingBase extends w5.m_2 {
    public final Space spacer;
    public final TextView badgeView;
    public final TextView companyNameAndPart;
    public final ImageView officeLocationView;
    public final TextView officeLocationText;
    public final View bottomViewDecoration;
    public final TextView avatarView;
    public final TextView nameView;
    public final TextView titleView;
    public final ImageView linkView;
    public final ConstraintLayout actionLayout;
    public final TextView dateView;
    public final ConstraintLayout bottomView;
    public final TextView phoneNumberView;
    public final TextView noteTextView;
    public final ImageView noteIconView;
    public final TextView extraView;
    public ContactListItemViewProperty mViewModel;

    public PersonDetailBindingBase(w5.e_2 bindingComponent, View view, Space spacer, TextView badgeView, TextView companyNameAndPart, ImageView officeLocationView, TextView officeLocationText, View bottomViewDecoration, TextView avatarView, TextView nameView, TextView titleView, ImageView linkView, ConstraintLayout actionLayout, TextView dateView, ConstraintLayout bottomView, TextView phoneNumberView, TextView noteTextView, ImageView noteIconView, TextView extraView) {
        // Passes 0 in the slot that the error and button bases fill from their own
        // localFieldCount.
        super(bindingComponent, view, 0);
        this.spacer = spacer;
        this.badgeView = badgeView;
        this.companyNameAndPart = companyNameAndPart;
        this.officeLocationView = officeLocationView;
        this.officeLocationText = officeLocationText;
        this.bottomViewDecoration = bottomViewDecoration;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.titleView = titleView;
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
     * Concrete bindings implement this; this base never assigns mViewModel.
     */
    public abstract void setViewModel(ContactListItemViewProperty viewProperty);
}
