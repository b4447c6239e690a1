/*
 * Shows at most one of five views on a contact list screen, chosen by the ContactUiState enum: the
 * list, an API error, a not-found message, a network error or the included contact-disabled
 * layout. setUiState() stores the state, sets bit 0x2 and requests a rebind. executeBindings()
 * compares the state against each enum value, toggles the five views, then rebinds the included
 * layout.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactUiState;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.toolbar.ViewExtensions;

public final class ZalvaVexContactBinding extends ContactListBindingBase2 {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts at zero and the constructor does not call invalidateAll(), so no view is set until
   * setUiState() or invalidateAll() runs.
   */
  public long mDirtyFlags;
  
  public ZalvaVexContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageView apiErrorView, ContactLandingBindingBase contactDisabledBinding, MessageView notFoundView, MessageView networkErrorView, EpoxyRecyclerView contactRecyclerView, Toolbar toolbar) {
    super(bindingComponent, root, apiErrorView, contactDisabledBinding, notFoundView, networkErrorView, contactRecyclerView, toolbar);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 marks the initial bind; it falls inside mask 0x6, so all five visibilities are
      // recomputed.
      this.mDirtyFlags = 4L;
    } 
    this.contactDisabledBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // Pending work in the included layout also counts as pending here.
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
    // Variable id 99 is the UI state, the same id setUiState() notifies; other ids return false.
    if (99 == variableId) {
      setUiState((ContactUiState)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0, the included binding, is observed. Its bit 0x1 is outside the 0x6 mask in
    // executeBindings(), so it changes no visibility here.
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeContactDisabledBinding((ContactLandingBindingBase)object, fieldId);
  }
  
  private boolean onChangeContactDisabledBinding(ContactLandingBindingBase ContactDisabledBinding, int fieldId) {
    // Only field id 0, a change of the included binding itself, sets a bit; other field ids return
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public final void setUiState(ContactUiState UiState) {
    this.uiState = UiState;
    synchronized (this) {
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
    ContactUiState UiState = this.uiState;
    boolean showApiError = false;
    boolean showContactDisabled = false;
    boolean showNotFound = false;
    boolean showNetworkError = false;
    // Each flag is one enum comparison. For example NOT_FOUND makes only showNotFound true, and a
    // null state leaves all five false.
    if ((dirtyFlags & 0x6L) != 0L) {
      showList = (UiState == ContactUiState.LIST);
      showApiError = (UiState == ContactUiState.API_ERROR);
      showContactDisabled = (UiState == ContactUiState.CONTACT_DISABLED);
      showNotFound = (UiState == ContactUiState.NOT_FOUND);
      showNetworkError = (UiState == ContactUiState.NETWORK_ERROR);
    } 
    if ((dirtyFlags & 0x6L) != 0L) {
      ViewExtensions.setVisible(this.apiErrorView, showApiError);
      ViewExtensions.setVisible(this.contactDisabledBinding.getRoot(), showContactDisabled);
      ViewExtensions.setVisible(this.notFoundView, showNotFound);
      ViewExtensions.setVisible(this.networkErrorView, showNetworkError);
      ViewExtensions.setVisible((View)this.contactRecyclerView, showList);
    } 
    // Runs the included layout's pending bindings after the visibility changes, including when
    // only bit 0x1 was dirty.
    executeBindingsOn(this.contactDisabledBinding);
  }
  
  static {
    // Seven binding slots: the contact-disabled layout is included at slot 5 under the root at
    // slot 0, and the toolbar takes slot 6.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    String[] includedLayoutFileNames = { "view_contact_list_contact_disabled" };
    int[] includedLayoutIndexes = { 5 };
    int[] includedLayoutIds = { R.layout.view_contact_list_contact_disabled };
    sIncludes.setIncludes(0, includedLayoutFileNames, includedLayoutIndexes, includedLayoutIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
  }
}
