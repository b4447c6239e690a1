package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Row holding a single click listener. Every instance gets the fixed id set by withShowMoreId.
 */
public final class CompanySearchResultShowMoreModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared only on whether it is null, in equals, hashCode and I. Swapping one listener for
   * another therefore does not rebind it.
   */
  public CompanyResultClickListener onClick;
  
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
  
  // Variable id 83 is onClick.
  @Override
  public final void H(androidx.databinding.ViewDataBinding paramViewDataBinding) {
    // A false result from m0 stops the bind with an exception naming onClick.
    if (!paramViewDataBinding.m0(83, this.onClick))
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
  }
  
  @Override
  public final void I(androidx.databinding.ViewDataBinding paramViewDataBinding, EpoxyModel paramEpoxyModel) {
    // Without a previous model of this class, the listener is bound unconditionally through H.
    if (!(paramEpoxyModel instanceof CompanySearchResultShowMoreModel)) {
      H(paramViewDataBinding);
      return;
    } 
    CompanySearchResultShowMoreModel showMoreModel = (CompanySearchResultShowMoreModel)paramEpoxyModel;
    CompanyResultClickListener onClick = this.onClick;
    if ((onClick == null) != (showMoreModel.onClick == null))
      paramViewDataBinding.m0(83, onClick); 
  }
  
  public final void withShowMoreId() {
    // Fixed id, so every instance shares "show_more".
    super.r("show_more");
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
    if (paramObject == this)
      return true; 
    if (!(paramObject instanceof CompanySearchResultShowMoreModel))
      return false; 
    if (!super.equals(paramObject))
      return false; 
    CompanySearchResultShowMoreModel showMoreModel = (CompanySearchResultShowMoreModel)paramObject;
    showMoreModel.getClass();
    return (this.onClick == null) == (showMoreModel.onClick == null);
  }
  
  @Override
  public final void f(EpoxyController paramEpoxyController) {
    // Adds the model to the controller before calling g.
    paramEpoxyController.addInternal(this);
    g(paramEpoxyController);
  }
  
  @Override
  public final int hashCode() {
    int j = super.hashCode();
    Object object = this.onClick;
    // 28629151 is 31^5. With a listener set the result is super.hashCode() * 28629151 + 1; without
    // one the +1 is dropped. The multiplication wraps on overflow.
    return (j * 28629151) + ((object != null) ? 1 : 0);
  }
  
  @Override
  public final int n() {
    return R.layout.item_company_search_result_show_more;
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
    return "ItemCompanySearchResultShowMoreBindingModel_{onClick=" + this.onClick + "}" + super.toString();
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
