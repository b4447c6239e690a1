/*
 * Abstract base that stores the card, icon and two text views of an item layout, along with an
 * item model and a position for subclasses to bind. The 0 passed to the parent constructor
 * declares no observed fields.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.persondetail.ui.PersonDetailViewModel2;

@SuppressWarnings("ALL")
public abstract class BaseItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  public PersonDetailViewModel2 mItem;

  /**
   * Nothing in this class writes mPosition or mItem. setPosition is left to subclasses, and mItem
   * has no setter here.
   */
  public Integer mPosition;

  public BaseItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, CardView cardView,
      ImageView iconView, TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.iconView = iconView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPosition(@Nullable Integer position);
}
