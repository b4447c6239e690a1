package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Sub-header row with no bound variables. H is empty, so nothing is set on the layout when it
 * binds.
 */
public final class RecentlyViewedCompanyHeaderModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final void A(Object paramObject) {
    super.J((DataBindingEpoxyModel.DataBindingHolder)paramObject);
  }
  
  @Override
  public final void E(EpoxyHolder paramEpoxyHolder) {
    // Apart from the cast nothing happens: a holder of a different type throws ClassCastException.
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)paramEpoxyHolder;
  }
  
  @Override
  public final void z(int paramInt, EpoxyHolder paramEpoxyHolder) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)paramEpoxyHolder;
  }
  
  @Override
  public final void A(EpoxyHolder paramEpoxyHolder) {
    super.J((DataBindingEpoxyModel.DataBindingHolder)paramEpoxyHolder);
  }
  
  @Override
  public final void H(androidx.databinding.ViewDataBinding paramViewDataBinding) {}
  
  @Override
  public final void I(androidx.databinding.ViewDataBinding paramViewDataBinding, EpoxyModel paramEpoxyModel) {
    // Rebinding is skipped for a previous model of this class. Any other class leads to H, which
    // is empty.
    if (!(paramEpoxyModel instanceof RecentlyViewedCompanyHeaderModel))
      H(paramViewDataBinding); 
  }
  
  /**
   * Fixed id "sub_header_company" for every instance. Returns this for chaining.
   */
  public final RecentlyViewedCompanyHeaderModel withSubHeaderCompanyId() {
    super.r("sub_header_company");
    return this;
  }
  
  @Override
  public final void b(int paramInt, Object paramObject) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)paramObject;
    B(paramInt, "The model was changed during the bind call.");
  }
  
  @Override
  public final void d(int paramInt, Object paramObject) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)paramObject;
    B(paramInt, "The model was changed between being added to the controller and being bound.");
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof RecentlyViewedCompanyHeaderModel))
      return false; 
    // With no fields, only the superclass check can make two instances unequal.
    if (!super.equals(paramObject))
      return false; 
    ((RecentlyViewedCompanyHeaderModel)paramObject).getClass();
    return true;
  }
  
  @Override
  public final void f(EpoxyController paramEpoxyController) {
    // Adds the model to the controller, then calls g.
    paramEpoxyController.addInternal(this);
    g(paramEpoxyController);
  }
  
  @Override
  public final int hashCode() {
    // 923521 is 31^4. A superclass hash of 1 gives 923521; larger values wrap on int overflow.
    return super.hashCode() * 923521;
  }
  
  @Override
  public final int n() {
    return R.layout.item_subheader_recently_viewed_company;
  }
  
  @Override
  public final EpoxyModel q(long paramLong) {
    super.q(paramLong);
    return this;
  }
  
  @Override
  public final EpoxyModel r(CharSequence paramCharSequence) {
    super.r(paramCharSequence);
    return this;
  }
  
  @Override
  public final String toString() {
    // Shows the binding-model name, not this class's name.
    return "ItemSubheaderRecentlyViewedCompanyBindingModel_{}" + super.toString();
  }
  
  @Override
  public final void y(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, Object paramObject) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)paramObject;
  }
  
  @Override
  public final void z(int paramInt, Object paramObject) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)paramObject;
  }
}
