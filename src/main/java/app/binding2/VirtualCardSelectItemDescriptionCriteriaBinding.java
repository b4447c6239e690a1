/*
 * Shows one of two description strings, full or lean, chosen by the Boolean value of a store's
 * searchCriteria LiveData. The store arrives through setVariable with id 116 and is kept in the
 * inherited tag field. executeBindings reads the store, registers its LiveData under local id 0
 * and sets the text from the current value. The bits are 0x1 for a LiveData change, 0x2 for a new
 * store and 0x4 for a full rebind; any of them rebuilds the text.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import virtualcard.candidate.SolbeRexStateStore;
import com.welrerio.R;

public final class VirtualCardSelectItemDescriptionCriteriaBinding extends BindingSupportBase {
  public final TextView searchDescriptionText;

  public long mDirtyFlags = -1L;

  public VirtualCardSelectItemDescriptionCriteriaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private VirtualCardSelectItemDescriptionCriteriaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // Slot 1 of the two-slot mapBindings result is the description text; slot 0 is the FrameLayout
    // whose tag is cleared above.
    this.searchDescriptionText = (TextView) bindings[1];
    this.searchDescriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 116 is accepted. The value must be a SolbeRexStateStore or null, or the cast
    // throws ClassCastException.
    if (116 == variableId) {
      tag = (SolbeRexStateStore) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(116);
      requestRebind();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStoreSearchCriteria((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStoreSearchCriteria(androidx.lifecycle.LiveData StoreSearchCriteria,
      int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == 0) {
      // Marks 0x1 so the next rebind reads the new value. Returning true tells the caller that the
      // change needs a rebind.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Cast back from tag, the field that setVariable writes.
    SolbeRexStateStore store = (SolbeRexStateStore) this.tag;
    androidx.lifecycle.LiveData storeSearchCriteria = null;
    String descriptionOfSearchCriteria = null;
    Boolean storeSearchCriteriaValue = null;
    boolean storeSearchCriteriaValueBoolean = false;

    if ((dirtyFlags & 0x7L) != 0) {


        if (store != null) {
            // read store.searchCriteria
            storeSearchCriteria = store.searchCriteria;
        }

        // Local field id 0 is the one onFieldChange routes to onChangeStoreSearchCriteria. This call still
        // runs when there is no store, and then passes null.
        updateLiveDataRegistration(0, storeSearchCriteria);

        if (storeSearchCriteria != null) {
            // read store.searchCriteria.getValue()
            storeSearchCriteriaValue = (Boolean) storeSearchCriteria.getValue();
        }
        // safeUnbox turns a null Boolean into false. A missing store, a null LiveData or an unset
        // value therefore all select the lean text.
        storeSearchCriteriaValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(storeSearchCriteriaValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(storeSearchCriteriaValueBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // Example: a value of true gives the full search-criteria string, and false or null
            // gives the lean one. Both strings come from the text view's resources.
            if(storeSearchCriteriaValueBoolean) {
                descriptionOfSearchCriteria = searchDescriptionText.getResources().getString(R.string.virtual_card_select_description_of_search_criteria);
            }
            else {
                descriptionOfSearchCriteria = searchDescriptionText.getResources().getString(R.string.virtual_card_select_description_of_lean_search_criteria);
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Written whenever any bit in 0x7 is set, even if the chosen string matches the one
        // already shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDescriptionText, descriptionOfSearchCriteria);
    }
  }
}
