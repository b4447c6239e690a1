package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Sub-header row with no bound variables. setDataBindingVariables is empty, so binding leaves the
 * layout as inflated.
 */
public final class RecentlyViewedTelvaViaHeaderModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }
  
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding) {}
  
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding, EpoxyModel<?> paramEpoxyModel) {
    // A previous model of this class needs no rebinding. A model of any other class falls back to
    // the empty one-argument form.
    if (!(paramEpoxyModel instanceof RecentlyViewedTelvaViaHeaderModel))
      setDataBindingVariables(paramViewDataBinding); 
  }
  
  /**
   * Every instance gets the same fixed id "sub_header_telvavia". Returns this so calls can chain.
   */
  public final RecentlyViewedTelvaViaHeaderModel withSubHeaderTelvaViaId() {
    super.id("sub_header_telvavia");
    return this;
  }
  
  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int paramInt) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
  }
  
  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int paramInt) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof RecentlyViewedTelvaViaHeaderModel))
      return false; 
    // No fields exist, so the superclass check alone decides equality.
    if (!super.equals(paramObject))
      return false; 
    ((RecentlyViewedTelvaViaHeaderModel)paramObject).getClass();
    return true;
  }
  
  @Override
  public final void addTo(EpoxyController paramEpoxyController) {
    // The model is added to the controller first, then checked in debug builds.
    super.addTo(paramEpoxyController);
    addWithDebugValidation(paramEpoxyController);
  }
  
  @Override
  public final int hashCode() {
    // 923521 is 31^4. A superclass hash of 3 gives 2770563, wrapping on int overflow for large
    // values.
    return super.hashCode() * 923521;
  }
  
  @Override
  protected final int getDefaultLayout() {
    return R.layout.item_subheader_recently_viewed_telvavia;
  }
  
  @Override
  public final EpoxyModel id(long paramLong) {
    super.id(paramLong);
    return this;
  }
  
  @Override
  public final EpoxyModel id(CharSequence paramCharSequence) {
    super.id(paramCharSequence);
    return this;
  }
  
  @Override
  public final String toString() {
    // Uses the binding-model name, not this class's name.
    return "ItemSubheaderRecentlyViewedTelvaviaBindingModel_{}" + super.toString();
  }
  
  @Override
  public final void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
  
  @Override
  public final void onVisibilityStateChanged(int paramInt, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
}
