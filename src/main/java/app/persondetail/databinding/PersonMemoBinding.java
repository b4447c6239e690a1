/*
 * Base binding for one memo row with department, memo and owner name texts and a user icon; it
 * holds the position and the PersonDetailMemoSource that PersonMemoBindingImpl reads when binding
 * and on click.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.persondetail.ui.PersonDetailMemoSource;

/**
 * このクラスはメモのレイアウトのバインディングクラスです。
 */
public abstract class PersonMemoBinding extends androidx.databinding.ViewDataBinding {

  public final TextView departmentText;
  public final TextView memoText;
  public final ImageView userIcon;
  public final TextView ownerNameText;
  /**
   * This may be null; PersonMemoBindingImpl then unboxes it to 0.
   */
  public Integer position;
  public PersonDetailMemoSource viewModel;

  public PersonMemoBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, TextView departmentText,
      TextView memoText, ImageView userIcon, TextView ownerNameText) {
    // No local fields are tracked, so the row changes only through setPosition and setViewModel.
    super(dataBindingComponent, root, 0);
    this.departmentText = departmentText;
    this.memoText = memoText;
    this.userIcon = userIcon;
    this.ownerNameText = ownerNameText;
  }

  public abstract void setPosition(Integer position);

  public abstract void setViewModel(PersonDetailMemoSource viewModel);
}
