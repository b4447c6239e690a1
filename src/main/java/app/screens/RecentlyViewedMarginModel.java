package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Row with no bound variables. H is empty, so binding sets nothing on the layout.
 */
public final class RecentlyViewedMarginModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public final void A(Object paramObject) {
    super.J((DataBindingEpoxyModel.DataBindingHolder)paramObject);
  }
  
  @Override
  public final void E(EpoxyHolder paramEpoxyHolder) {
    // Only the cast has an effect: a holder of another type throws ClassCastException.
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
    // With a previous model of this class there is nothing to rebind. Otherwise H runs, and it
    // does nothing.
    if (!(paramEpoxyModel instanceof RecentlyViewedMarginModel))
      H(paramViewDataBinding); 
  }
  
  /**
   * Fixed id "margin", shared by every instance. Returns this for chaining.
   */
  public final RecentlyViewedMarginModel withMarginId() {
    super.r("margin");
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
    if (!(paramObject instanceof RecentlyViewedMarginModel))
      return false; 
    // With no fields, equality rests entirely on the superclass check.
    if (!super.equals(paramObject))
      return false; 
    ((RecentlyViewedMarginModel)paramObject).getClass();
    return true;
  }
  
  @Override
  public final void f(EpoxyController paramEpoxyController) {
    // Adds the model to the controller before calling g.
    paramEpoxyController.addInternal(this);
    g(paramEpoxyController);
  }
  
  @Override
  public final int hashCode() {
    // 923521 is 31^4, so the result is just the superclass hash scaled. For example, a superclass
    // hash of 2 gives 1847042.
    return super.hashCode() * 923521;
  }
  
  @Override
  public final int n() {
    return R.layout.item_recently_viewed_margin;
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
    // Prints the binding-model name rather than this class's name.
    return "ItemRecentlyViewedMarginBindingModel_{}" + super.toString();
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
