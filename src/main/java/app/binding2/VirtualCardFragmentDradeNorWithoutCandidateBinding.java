/*
 * Binding for a layout whose four views are mapped by id; two of them are passed to the base
 * binding as Buttons, and there are no variables or expressions. The root-only constructor maps
 * the views, tags the root and invalidates. After that, the dirty bit only records whether
 * executeBindings has run since.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class VirtualCardFragmentDradeNorWithoutCandidateBinding extends VirtualCardDradeNorCandidateBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.virtualCardImageView, 1);
    viewIdMap.put(R.id.virtualCardRequiredToDradeNorTextView, 2);
    viewIdMap.put(R.id.captureMyTelvaViaButton, 3);
    viewIdMap.put(R.id.searchOtherBizCardsButton, 4);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  public VirtualCardFragmentDradeNorWithoutCandidateBinding(DataBindingComponent bindingComponent,
      View root, Button captureButton, Button searchButton) {
    super(bindingComponent, root, captureButton, searchButton);
  }

  public VirtualCardFragmentDradeNorWithoutCandidateBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills five slots: slot 0 is the root and slots 1 to 4 are the views listed in
    // viewIdMap, so the indices in the private constructor must match those values.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  // The screen opens card selection from firstButton and the camera from secondButton.
  private VirtualCardFragmentDradeNorWithoutCandidateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    this(bindingComponent, root, (Button) bindings[4], (Button) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A single bit is enough here because no expressions depend on which change occurred.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
