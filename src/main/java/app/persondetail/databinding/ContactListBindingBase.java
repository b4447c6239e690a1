/*
 * Shared base for company contact list bindings. It keeps the four state views, the included
 * contact-disabled binding and the toolbar, plus the uiState that the subclass reads when binding.
 */
package app.persondetail.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.CompanyContactUiState;
import com.welrerio.viewcomponent.messageview.MessageView;

public abstract class ContactListBindingBase extends androidx.databinding.ViewDataBinding {
  public final MessageView apiErrorView;
  
  public final ContactLandingBindingBase contactDisabledBinding;
  
  public final MessageView notFoundView;
  
  public final MessageView networkErrorView;
  
  public final EpoxyRecyclerView contactRecyclerView;
  
  public final Toolbar toolbar;
  
  public CompanyContactUiState uiState;
  
  public ContactListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageView apiErrorView, ContactLandingBindingBase contactDisabledBinding, MessageView notFoundView, MessageView networkErrorView, EpoxyRecyclerView contactRecyclerView, Toolbar toolbar) {
    // One local field slot, which ZalvaVexCompanyContactBinding uses as local id 0 for the
    // included contact-disabled binding.
    super(bindingComponent, root, 1);
    this.apiErrorView = apiErrorView;
    this.contactDisabledBinding = contactDisabledBinding;
    this.notFoundView = notFoundView;
    this.networkErrorView = networkErrorView;
    this.contactRecyclerView = contactRecyclerView;
    this.toolbar = toolbar;
  }
  
  /**
   * In ZalvaVexCompanyContactBinding this stores the state, sets dirty bit 0x2 and requests a
   * rebind.
   */
  public abstract void setUiState(CompanyContactUiState uiState);
}
