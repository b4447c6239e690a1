/*
 * Binds a layout whose only bound content is the included error-with-retry layout, so the class
 * keeps no variables and hands its work to errorRetry. invalidateAll() sets bit 0x2 and also
 * invalidates errorRetry. A change notification from errorRetry (local field 0, field id 0) sets
 * bit 0x1. Each executeBindings() clears the bits and runs errorRetry's own pass.
 * hasPendingBindings() reports pending work from either binding, and setLifecycleOwner() passes
 * the same owner down to errorRetry.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.registry.SnsBinding;
import com.welrerio.R;

public final class PersonDetailBinding5 extends PersonDetailBaseBinding2 {
  /**
   * Sized for the 14 slots of the layout. Only slot 0, the root, holds an include.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);

  public static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) includes item_person_detail_error_with_retry_button, and its binding goes
    // in slot 2. That is why slot 2 is absent from sViewsWithIds.
    sIncludes.setIncludes(0, new String[] {"item_person_detail_error_with_retry_button"}, new int[] {2}, new int[] {R.layout.item_person_detail_error_with_retry_button});
    // Maps view ids to slots 1 and 3 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer, 1);
    sViewsWithIds.put(R.id.snsArea, 3);
    sViewsWithIds.put(R.id.snsLabel, 4);
    sViewsWithIds.put(R.id.editButtonArea, 5);
    sViewsWithIds.put(R.id.modifyButton, 6);
    sViewsWithIds.put(R.id.eightButton, 7);
    sViewsWithIds.put(R.id.chatworkButton, 8);
    sViewsWithIds.put(R.id.facebookButton, 9);
    sViewsWithIds.put(R.id.twitterButton, 10);
    sViewsWithIds.put(R.id.linkedinButton, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.iconBarrier, 13);
  }

  /**
   * Bit 0x1 marks an errorRetry change and 0x2 an invalidateAll(). The constructor leaves the
   * value at 0.
   */
  public long mDirtyFlags = 0;

  public PersonDetailBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      ImageView shimmerView, LinearLayout snsArea, ImageView snsLabel,
      ErrorWithRetryButtonBindingBase errorRetry, ImageView modifyButton, ImageView eightButton,
      SnsBinding snsBinding, ConstraintLayout editButtonArea, ImageView divider) {
    super(bindingComponent, root, shimmerView, snsArea, snsLabel, errorRetry, modifyButton,
        eightButton, snsBinding, editButtonArea, divider);
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      // The bits are cleared without being read, because no view of this layout depends on them.
      // errorRetry's pass below runs whatever bits were set.
      mDirtyFlags = 0;
    }
    executeBindingsOn(errorRetry);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set and nothing is stored, since the class has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in errorRetry counts as pending here, so clean flags alone do not make hasPendingBindings()
      // return false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (errorRetry.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    // Invalidating errorRetry too makes its next pass refresh all of its own bindings.
    errorRetry.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorRetry((ErrorWithRetryButtonBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorRetry(ErrorWithRetryButtonBindingBase ErrorRetry, int fieldId) {
    // Field id 0 is the library's id for a change of all properties. Any other id returns false,
    // so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the same owner down lets errorRetry observe with the same lifecycle as this binding.
    errorRetry.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): errorRetry
      flag 1 (0x2L): null
    flag mapping end*/
}
