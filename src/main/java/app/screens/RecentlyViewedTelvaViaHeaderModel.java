package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Sub-header row with no bound variables. H is empty, so binding leaves the layout as inflated.
 */
public final class RecentlyViewedTelvaViaHeaderModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final void A(Object paramObject) {
    super.J((DataBindingEpoxyModel.DataBindingHolder)paramObject);
  }
  
  @Override
  public final void E(EpoxyHolder paramEpoxyHolder) {
    // The cast is the only effect: any other holder type throws ClassCastException.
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
    // A previous model of this class needs no rebinding. A model of any other class falls back to
    // the empty H.
    if (!(paramEpoxyModel instanceof RecentlyViewedTelvaViaHeaderModel))
      H(paramViewDataBinding); 
  }
  
  /**
   * Every instance gets the same fixed id "sub_header_telvavia". Returns this so calls can chain.
   */
  public final RecentlyViewedTelvaViaHeaderModel withSubHeaderTelvaViaId() {
    super.r("sub_header_telvavia");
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
    if (!(paramObject instanceof RecentlyViewedTelvaViaHeaderModel))
      return false; 
    // No fields exist, so the superclass check alone decides equality.
    if (!super.equals(paramObject))
      return false; 
    ((RecentlyViewedTelvaViaHeaderModel)paramObject).getClass();
    return true;
  }
  
  @Override
  public final void f(EpoxyController paramEpoxyController) {
    // The model is added to the controller first, then g is called.
    paramEpoxyController.addInternal(this);
    g(paramEpoxyController);
  }
  
  /**
   * Fixed id "sub_header_biz_card" for every instance. Returns this for chaining.
   */
  public final RecentlyViewedTelvaViaHeaderModel withDefaultId() {
    super.id("sub_header_biz_card");
    return this;
  }
  
  @Override
  public final int hashCode() {
    // 923521 is 31^4. A superclass hash of 3 gives 2770563, wrapping on int overflow for large
    // values.
    return super.hashCode() * 923521;
  }
  
  @Override
  public final int n() {
    return R.layout.item_subheader_recently_viewed_telvavia;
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
    // Uses the binding-model name, not this class's name.
    return "ItemSubheaderRecentlyViewedTelvaviaBindingModel_{}" + super.toString();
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
