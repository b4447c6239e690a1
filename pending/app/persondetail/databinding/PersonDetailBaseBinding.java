package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.telvavia.view.TelvaViaDetailViewModel;

/**
 * Abstract base that stores the person detail views. Every view reference is final and assigned
 * once here; attendeeInfo is the only mutable field and is set through setAttendeeInfo in a
 * subclass.
 */
public abstract class PersonDetailBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout addressLayout;
    public TelvaViaDetailViewModel attendeeInfo;
    public final CardView card;
    public final TextView cardTitleText;
    public final TextView companyAddressText;
    public final ConstraintLayout companyLayout;
    public final TextView companyNameText;
    public final TextView companyValueText;
    public final ConstraintLayout departmentLayout;
    public final TextView departmentText;
    public final TextView detailTitleText;
    public final TextView detailValueText;
    public final TextView emailText;
    public final TextView facebookLabel;
    public final TextView footerText;
    public final TextView footerTitleText;
    public final ConstraintLayout headerBackground;
    public final TextView headerTitleText;
    public final ImageView iconImage;
    public final TextView iconLabelText;
    public final RecyclerView personDetailRecyclerView;
    public final ConstraintLayout phoneLayout;
    public final TextView phoneNumberText;
    public final TextView positionText;
    public final ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy10;
    public final Toolbar rectangleNewtextfieldforpersondetailstatecopy12;
    public final ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy4;
    public final ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy8;
    public final ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy9;
    public final TextView subtitleText;
    public final TextView tagsButton;
    public final ImageView tagsIcon;
    public final TextView tagsLabel;
    public final LinearLayout tagsLayout;
    public final TextView tagsText;

    public abstract void setAttendeeInfo(TelvaViaDetailViewModel telvaViaDetailViewModel);

    /**
     * The parameter order differs from the field declaration order, and many neighbouring
     * parameters share the TextView or ConstraintLayout type. Subclasses must pass views in
     * exactly this positional order, because swapping two of the same type compiles without error
     * and binds the wrong view. The fields named rectangleNewtextfieldforpersondetailstatecopy4,
     * 8, 9, 10 and 12 are placed at fixed positions among them. The superclass receives 3 here,
     * where the other bases in this package pass 0 or a caller-supplied count.
     */
    public PersonDetailBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ConstraintLayout addressLayout, TextView detailValueText, CardView card, TextView cardTitleText, ImageView iconImage, TextView iconLabelText, ConstraintLayout companyLayout, TextView companyValueText, TextView subtitleText, ConstraintLayout phoneLayout, TextView companyNameText, TextView footerTitleText, TextView departmentText, TextView positionText, ConstraintLayout headerBackground, LinearLayout tagsLayout, TextView tagsText, ImageView tagsIcon, TextView tagsButton, ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy9, TextView phoneNumberText, TextView emailText, TextView headerTitleText, ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy4, RecyclerView personDetailRecyclerView, ConstraintLayout departmentLayout, TextView facebookLabel, ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy8, TextView footerText, TextView tagsLabel, Toolbar rectangleNewtextfieldforpersondetailstatecopy12, TextView companyAddressText, ConstraintLayout rectangleNewtextfieldforpersondetailstatecopy10, TextView detailTitleText) {
        super(dataBindingComponent, view, 3);
        this.addressLayout = addressLayout;
        this.detailValueText = detailValueText;
        this.card = card;
        this.cardTitleText = cardTitleText;
        this.iconImage = iconImage;
        this.iconLabelText = iconLabelText;
        this.companyLayout = companyLayout;
        this.companyValueText = companyValueText;
        this.subtitleText = subtitleText;
        this.phoneLayout = phoneLayout;
        this.companyNameText = companyNameText;
        this.footerTitleText = footerTitleText;
        this.departmentText = departmentText;
        this.positionText = positionText;
        this.headerBackground = headerBackground;
        this.tagsLayout = tagsLayout;
        this.tagsText = tagsText;
        this.tagsIcon = tagsIcon;
        this.tagsButton = tagsButton;
        this.rectangleNewtextfieldforpersondetailstatecopy9 = rectangleNewtextfieldforpersondetailstatecopy9;
        this.phoneNumberText = phoneNumberText;
        this.emailText = emailText;
        this.headerTitleText = headerTitleText;
        this.rectangleNewtextfieldforpersondetailstatecopy4 = rectangleNewtextfieldforpersondetailstatecopy4;
        this.personDetailRecyclerView = personDetailRecyclerView;
        this.departmentLayout = departmentLayout;
        this.facebookLabel = facebookLabel;
        this.rectangleNewtextfieldforpersondetailstatecopy8 = rectangleNewtextfieldforpersondetailstatecopy8;
        this.footerText = footerText;
        this.tagsLabel = tagsLabel;
        this.rectangleNewtextfieldforpersondetailstatecopy12 = rectangleNewtextfieldforpersondetailstatecopy12;
        this.companyAddressText = companyAddressText;
        this.rectangleNewtextfieldforpersondetailstatecopy10 = rectangleNewtextfieldforpersondetailstatecopy10;
        this.detailTitleText = detailTitleText;
    }
}
