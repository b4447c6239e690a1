/*
 * Base binding for the memo list section: a root ConstraintLayout that holds a title, a count
 * text, a divider, a RecyclerView and a nested ErrorWithRetryButtonBindingBase header, plus the
 * PersonDetailMemoSource that setViewModel supplies.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.persondetail.ui.PersonDetailMemoSource;

/**
 * このクラスはメモ一覧のバインディングクラスです。
 */
public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

  public final ErrorWithRetryButtonBindingBase headerView;
  public final TextView countText;
  public final RecyclerView recyclerView;
  public final View dividerView;
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public PersonDetailMemoSource viewModel;

  public ListItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root,
      ConstraintLayout rootLayout, TextView titleText, ErrorWithRetryButtonBindingBase headerView, RecyclerView recyclerView,
      View dividerView, TextView countText) {
    // Six is the local field count, the number of observables a subclass can register.
    super(dataBindingComponent, root, 6);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.countText = countText;
  }

  /**
   * This is left to subclasses; this class never assigns viewModel itself.
   */
  public abstract void setViewModel(PersonDetailMemoSource viewModel);
}
