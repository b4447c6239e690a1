/*
 * Binds the retry layout used as an error view. A click listener goes to the retry button, a
 * hidden flag toggles a spacer, and a loading flag swaps which of two Space views is visible. Each
 * setter ORs its own dirty bit and requests a rebind, and executeBindings() applies only the
 * changes whose bits are set. Nothing is observed, so onFieldChange() never reports a change.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.widget.Space;

import app.toolbar.ViewExtensions;

import com.welrerio.R;

public final class ErrorWithRetryButtonBinding extends ErrorWithRetryButtonBindingBase {
  /**
   * Id-only views go to slots 5 to 8; slots 0 to 4 are the tagged container, spacers, button and
   * extra spacer view.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * All bits stay set only until invalidateAll() in the constructor replaces them with the initial bit 0x8.
   */
  public long mDirtyFlags = -1L;
  
  public final View spacerView;
  
  static {
    sViewsWithIds.put(R.id.spacer, 5);
    sViewsWithIds.put(R.id.iconImage, 6);
    sViewsWithIds.put(R.id.titleText, 7);
    sViewsWithIds.put(R.id.messageText, 8);
  }
  
  public ErrorWithRetryButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The tree is mapped into nine slots with no included layouts.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  
  private ErrorWithRetryButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the retry button, 0 the container, 2 the left Space and 1 the right Space; slot 4
    // is kept here as spacerView.
    super(bindingComponent, root, (AppCompatButton)bindings[3], (ConstraintLayout)bindings[0], (Space)bindings[2], (Space)bindings[1]);
    this.mDirtyFlags = -1L;
    this.retryButton.setTag(null);
    this.retryContainer.setTag(null);
    this.spacerView = (View)bindings[4];
    this.spacerView.setTag(null);
    this.leftSpacer.setTag(null);
    this.rightSpacer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  // Marks every binding dirty and requests a rebind.
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x8 lies in all three masks 0x9, 0xC and 0xA, so one pass sets every view.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 59, 1 and 48 match the ids notified by setLoading(), setClickListener() and setHidden();
    // a null Boolean for 59 or 48 throws NullPointerException when unboxed.
    if (59 == variableId) {
      setLoading(((Boolean)variable).booleanValue());
    } else if (1 == variableId) {
      setClickListener((View.OnClickListener)variable);
    } else if (48 == variableId) {
      setHidden(((Boolean)variable).booleanValue());
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base passes 0 local fields, so no observable is registered and there is nothing to react
    // to.
    return false;
  }
  
  @Override
  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(1);
    requestRebind();
  }
  
  @Override
  public final void setHidden(boolean hidden) {
    this.hideSpacer = hidden;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(48);
    requestRebind();
  }
  
  @Override
  public final void setLoading(boolean loading) {
    this.loading = loading;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(59);
    requestRebind();
  }
  
  // Dirty bits: 0x1 loading, 0x2 click listener, 0x4 hidden, 0x8 initial bind.
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    boolean loading = this.loading;
    int spacerVisibility = View.VISIBLE;
    boolean notLoading = false;
    View.OnClickListener clickListener = this.clickListener;
    boolean hideSpacer = this.hideSpacer;
    // notLoading is computed only under mask 0x9 (loading or initial bind), the same mask that
    // guards its use at the end.
    if ((dirtyFlags & 0x9L) != 0L)
      notLoading = !loading; 
    if ((dirtyFlags & 0xCL) != 0L) {
      if ((dirtyFlags & 0xCL) != 0L)
        if (hideSpacer) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }  
      // hidden gives View.GONE; otherwise the spacer stays View.VISIBLE.
      if (hideSpacer)
        spacerVisibility = View.GONE; 
    } 
    // Mask 0xA means listener or initial bind; a null listener removes any previous one.
    if ((0xAL & dirtyFlags) != 0L)
      this.retryButton.setOnClickListener(clickListener); 
    if ((dirtyFlags & 0xCL) != 0L)
      this.spacerView.setVisibility(spacerVisibility); 
    if ((dirtyFlags & 0x9L) != 0L) {
      // Example: setLoading(true) sets 0x1, so only this branch runs. leftSpacer gets
      // setVisible(false) and rightSpacer setVisible(true), while the button and spacerView stay
      // unchanged.
      ViewExtensions.setVisible((View)this.leftSpacer, notLoading);
      ViewExtensions.setVisible((View)this.rightSpacer, loading);
    } 
  }
}
