/*
 * Picks which of five views a company contact list shows from a CompanyContactUiState: the Epoxy
 * list, the contact-disabled include, or an API-error, not-found or network-error MessageView. The
 * state arrives through setVariable() or setUiState(), which store it in the base class, set bit
 * 0x2 and request a rebind. executeBindings() then takes the bits. When 0x2 or the initial bit 0x4
 * is among them, it toggles each view by comparing the state with one enum value.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.CompanyContactUiState;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.toolbar.ViewExtensions;

public final class ZalvaVexCompanyContactBinding extends ContactListBindingBase {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Zero until invalidateAll() or setUiState() runs; the constructor sets no bits.
   */
  public long mDirtyFlags;
  
  public ZalvaVexCompanyContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageView apiErrorView, ContactLandingBindingBase contactDisabledBinding, MessageView notFoundView, MessageView networkErrorView, EpoxyRecyclerView contactRecyclerView, Toolbar toolbar) {
    super(bindingComponent, root, apiErrorView, contactDisabledBinding, notFoundView, networkErrorView, contactRecyclerView, toolbar);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 is inside mask 0x6, so the next pass refreshes every visibility; the included binding
      // is invalidated too.
      this.mDirtyFlags = 4L;
    } 
    this.contactDisabledBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // True while this binding or its included layout has bits left to apply.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.contactDisabledBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 99 is the UI state and matches the id setUiState() notifies; a value of another type
    // fails the cast.
    if (99 == variableId) {
      setUiState((CompanyContactUiState)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0, the included contact-disabled binding, is the single observed slot; other ids
    // return false.
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeContactDisabledBinding((ContactLandingBindingBase)object, fieldId);
  }
  
  private boolean onChangeContactDisabledBinding(ContactLandingBindingBase ContactDisabledBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // This bit lies outside the 0x6 mask in executeBindings(), so no visibility here depends on it.
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public final void setUiState(CompanyContactUiState UiState) {
    this.uiState = UiState;
    synchronized (this) {
      // 0x2 together with the initial bit 0x4 forms mask 0x6 in executeBindings().
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(99);
    requestRebind();
  }
  
  // Shows only the view that matches the current UI state.
  @Override
  protected final void executeBindings() {
    boolean showList = false;
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CompanyContactUiState UiState = this.uiState;
    boolean showNotFound = false;
    boolean showContactDisabled = false;
    boolean showApiError = false;
    boolean showNetworkError = false;
    // Each flag is one enum comparison, so at most one is true: API_ERROR turns on only
    // apiErrorView, and a null state passes false to all five.
    if ((dirtyFlags & 0x6L) != 0L) {
      showList = (UiState == CompanyContactUiState.LIST);
      showNotFound = (UiState == CompanyContactUiState.NOT_FOUND);
      showContactDisabled = (UiState == CompanyContactUiState.CONTACT_DISABLED);
      showNetworkError = (UiState == CompanyContactUiState.NETWORK_ERROR);
      showApiError = (UiState == CompanyContactUiState.API_ERROR);
    } 
    if ((dirtyFlags & 0x6L) != 0L) {
      ViewExtensions.setVisible(this.apiErrorView, showApiError);
      ViewExtensions.setVisible(this.contactDisabledBinding.getRoot(), showContactDisabled);
      ViewExtensions.setVisible(this.notFoundView, showNotFound);
      ViewExtensions.setVisible(this.networkErrorView, showNetworkError);
      ViewExtensions.setVisible((View)this.contactRecyclerView, showList);
    } 
    // The included layout is rebound on every pass, even when mask 0x6 did not match.
    executeBindingsOn(this.contactDisabledBinding);
  }
  
  static {
    // Seven slots: the root at 0, the contact-disabled include at 5 and the toolbar at 6.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    String[] includedLayoutFileNames = { "view_contact_list_contact_disabled" };
    int[] includedLayoutIndexes = { 5 };
    int[] includedLayoutIds = { R.layout.view_contact_list_contact_disabled };
    sIncludes.setIncludes(0, includedLayoutFileNames, includedLayoutIndexes, includedLayoutIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
  }
}
