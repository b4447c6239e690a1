/*
 * Abstract binding for the person detail layout. The constructor stores the header include, the
 * name, title, phone and detail texts, the card, the image, the item list and the divider.
 * Subclasses implement setContact() to take a PersonDetailViewModel2.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.persondetail.ui.PersonDetailViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the person detail layout. headerLayout is an included ErrorWithRetryButtonBindingBase.
 */
public abstract class PersonDetailBindingBase extends ViewDataBinding {
  public final ConstraintLayout cardLayout;

  public final View divider;

  public final TextView detailText;

  public final ErrorWithRetryButtonBindingBase headerLayout;

  public final ImageView imageView;

  public final RecyclerView itemsList;

  public final TextView nameText;

  public final TextView phoneText;

  public PersonDetailViewModel2 contactModel;

  public final TextView titleText;

  public PersonDetailBindingBase(DataBindingComponent bindingComponent, View root, ErrorWithRetryButtonBindingBase headerLayout, TextView nameText, TextView titleText, ConstraintLayout cardLayout, TextView phoneText, ImageView imageView, RecyclerView itemsList, View divider, TextView detailText) {
    // Reserves eleven local fields for observed-object registration.
    super(bindingComponent, root, 11);
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.phoneText = phoneText;
    this.imageView = imageView;
    this.itemsList = itemsList;
    this.divider = divider;
    this.detailText = detailText;
  }

  /**
   * Subclasses implement this to receive the model that the layout binds to.
   */
  public abstract void setContact(PersonDetailViewModel2 contact);
}
