/*
 * Abstract binding base holding a card layout, two texts, a divider, a RecyclerView and a nested
 * ErrorWithRetryButtonBindingBase. It adds one PersonContactViewModel variable, contactViewModel,
 * which a subclass sets through setContact().
 */
package app.persondetail.databinding;

import androidx.annotation.Nullable;

import app.persondetail.ui.PersonContactViewModel;

public abstract class ShimmerBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
  public final android.view.View dividerView;
  public final android.widget.TextView emptyText;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView nameText;
  /**
   * A nested ErrorWithRetryButtonBindingBase, not a view. Its own views are reached through it.
   */
  public final ErrorWithRetryButtonBindingBase photoView;

  // variables
  public PersonContactViewModel contactViewModel;

  /**
   * Parameter order differs from field order, with photoView passed third as a binding.
   */
  public ShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, androidx.constraintlayout.widget.ConstraintLayout cardLayout, android.widget.TextView nameText, ErrorWithRetryButtonBindingBase photoView, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View dividerView, android.widget.TextView emptyText) {
    // Reserves four observed-field slots for the subclass to register.
    super(bindingComponent, root_, 4);
    this.cardLayout = cardLayout;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.photoView = photoView;
  }

  /**
   * The setter's name differs from its field, contactViewModel; the subclass decides how the value
   * is stored and bound.
   */
  public abstract void setContact(@Nullable PersonContactViewModel contact);

}
