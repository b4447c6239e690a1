/*
 * Abstract binding base that holds a contact list, a toolbar, three MessageViews and a nested
 * CompanyDetailNetworkErrorItemBinding in searchLayout. It adds one ContactUiState variable,
 * followingViewModel, which a subclass sets through setViewModel().
 */
package app.persondetail.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactUiState;
import com.welrerio.viewcomponent.messageview.MessageView;

public abstract class ZalvaVexBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final EpoxyRecyclerView contactList;
  /**
   * A nested binding rather than a view; its own views are reached through it.
   */
  public final CompanyDetailNetworkErrorItemBinding searchLayout;
  public final MessageView firstMessageView;
  public final MessageView headerView;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final MessageView secondMessageView;

  // variables
  public ContactUiState followingViewModel;

  /**
   * Parameters come in a different order from the fields, so callers must pass the views by
   * position, with headerView first.
   */
  public ZalvaVexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, MessageView headerView, CompanyDetailNetworkErrorItemBinding searchLayout, MessageView firstMessageView, MessageView secondMessageView, EpoxyRecyclerView contactList, androidx.appcompat.widget.Toolbar toolbar) {
    // Reserves one observed-field slot for a subclass to register.
    super(bindingComponent, root_, 1);
    this.contactList = contactList;
    this.searchLayout = searchLayout;
    this.firstMessageView = firstMessageView;
    this.headerView = headerView;
    this.toolbar = toolbar;
    this.secondMessageView = secondMessageView;
  }

  public abstract void setViewModel(@Nullable ContactUiState viewModel);
}
