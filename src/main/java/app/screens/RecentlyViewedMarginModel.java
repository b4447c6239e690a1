/*
 * Epoxy data-binding model for a spacer row in the recently viewed list. It inflates
 * item_recently_viewed_margin and takes the fixed id "margin" from withDefaultId. Because it has
 * no fields, equals and hashCode depend only on the base model, so two instances with the same id
 * are interchangeable to the diff. The pre-bind and post-bind hooks still check that the model was
 * not altered after being added.
 */
package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Row with no bound variables. setDataBindingVariables is empty, so binding sets nothing on the layout.
 */
public final class RecentlyViewedMarginModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Delegates to the base unbind. The row holds nothing to release.
   */
  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }
  
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding) {}
  
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding, EpoxyModel<?> paramEpoxyModel) {
    // With a previous model of this class there is nothing to rebind. Otherwise the one-argument
    // form runs, and it does nothing.
    if (!(paramEpoxyModel instanceof RecentlyViewedMarginModel))
      setDataBindingVariables(paramViewDataBinding); 
  }
  
  /**
   * Sets the same string id "margin" on every instance and returns this.
   */
  public final RecentlyViewedMarginModel withDefaultId() {
    super.id("margin");
    return this;
  }
  
  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int paramInt) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
  }
  
  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int paramInt) {
    // Position goes into the check so an error can say which row was altered.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof RecentlyViewedMarginModel))
      return false; 
    if (!super.equals(paramObject))
      return false; 
    ((RecentlyViewedMarginModel)paramObject).getClass();
    // Equal whenever the base comparison passes, since there are no extra fields.
    return true;
  }
  
  @Override
  public final void addTo(EpoxyController paramEpoxyController) {
    // Adds the model to the controller, then checks it in debug builds.
    super.addTo(paramEpoxyController);
    addWithDebugValidation(paramEpoxyController);
  }
  
  @Override
  public final int hashCode() {
    // Base hash multiplied by 923521, which is 31 to the fourth power. A base hash of 5 gives
    // 4617605. Larger values wrap on int overflow.
    return super.hashCode() * 923521;
  }
  
  @Override
  protected final int getDefaultLayout() {
    return R.layout.item_recently_viewed_margin;
  }
  
  /**
   * The id overloads set the id on the base and return this as a raw EpoxyModel.
   */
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
    return "ItemRecentlyViewedMarginBindingModel_{}" + super.toString();
  }
  
  /**
   * No visibility handling for this row.
   */
  @Override
  public final void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
  
  @Override
  public final void onVisibilityStateChanged(int paramInt, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
}
