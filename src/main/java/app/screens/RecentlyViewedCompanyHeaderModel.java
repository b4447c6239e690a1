/*
 * Epoxy data-binding model for the recently viewed company sub-header. It inflates
 * item_subheader_recently_viewed_company and takes the fixed id "sub_header_company" from
 * withDefaultId. With no fields of its own, equality and hashing depend only on the base model
 * state, so two instances with the same id compare equal and the diff never sees a change. The
 * pre-bind and post-bind hooks still make Epoxy report any change made after the model was added.
 */
package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Sub-header row with no bound variables. setDataBindingVariables is empty, so nothing is set on
 * the layout when it binds.
 */
public final class RecentlyViewedCompanyHeaderModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only forwards to the base unbind. There is no per-row state to clear.
   */
  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }
  
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding) {}
  
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding, EpoxyModel<?> paramEpoxyModel) {
    // Rebinding is skipped for a previous model of this class. Any other class leads to the
    // one-argument form, which is empty.
    if (!(paramEpoxyModel instanceof RecentlyViewedCompanyHeaderModel))
      setDataBindingVariables(paramViewDataBinding); 
  }
  
  /**
   * Every instance gets the same id "sub_header_company". Returns this so calls can chain.
   */
  public final RecentlyViewedCompanyHeaderModel withDefaultId() {
    super.id("sub_header_company");
    return this;
  }
  
  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int paramInt) {
    // Position is passed through so a failed check names the row.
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
    if (!(paramObject instanceof RecentlyViewedCompanyHeaderModel))
      return false; 
    if (!super.equals(paramObject))
      return false; 
    ((RecentlyViewedCompanyHeaderModel)paramObject).getClass();
    // Once the base comparison has passed there is nothing else to compare.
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
    // Hash is the base hash times 31 to the fourth power. For example, a base hash of 3 gives
    // 2770563. Int overflow wraps.
    return super.hashCode() * 923521;
  }
  
  @Override
  protected final int getDefaultLayout() {
    return R.layout.item_subheader_recently_viewed_company;
  }
  
  /**
   * Both id overloads set the id on the base and return this, typed as a raw EpoxyModel.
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
    return "ItemSubheaderRecentlyViewedCompanyBindingModel_{}" + super.toString();
  }
  
  /**
   * Visibility callbacks do nothing for this row.
   */
  @Override
  public final void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
  
  @Override
  public final void onVisibilityStateChanged(int paramInt, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
}
