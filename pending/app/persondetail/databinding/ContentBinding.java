package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.persondetail.ui.PersonDetailViewModel;

/**
 * Binding for a detail content row. It exposes its text views, layouts and icon, plus the item it
 * shows.
 */
public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {

  public final TextView actionText;
  public final TextView countText;
  public final View dividerView;
  public final TextView labelText;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView valueText;
  public PersonDetailViewModel item;

  public final ConstraintLayout actionLayout;
  public final ConstraintLayout bodyLayout;
  public final ConstraintLayout footerLayout;
  public final ConstraintLayout listLayout;
  public final ConstraintLayout topLayout;
  public final ImageView iconImage;

  public ContentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ConstraintLayout topLayout,
      TextView titleText, ConstraintLayout listLayout,
      TextView subtitleText, TextView countText, ConstraintLayout bodyLayout,
      ConstraintLayout footerLayout, TextView labelText,
      TextView valueText, View dividerView, ConstraintLayout actionLayout, TextView actionText,
      ImageView iconImage) {
    // Passes 17 in the slot where most other bindings in this package pass 0.
    super(dataBindingComponent, root, 17);
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.listLayout = listLayout;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dividerView = dividerView;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.iconImage = iconImage;
  }

  /**
   * Implementations take the row's view model here; item is also public and can be read directly.
   */
  public abstract void setItem(PersonDetailViewModel item);
}
