package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Row holding a single click listener. Every instance gets the fixed id set by withShowMoreId.
 */
public final class CompanySearchResultShowMoreModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared only on whether it is null, in equals, hashCode and the rebind check. Swapping one listener for
   * another therefore does not rebind it.
   */
  public CompanyResultClickListener onClick;
  
  // Variable id 83 is onClick.
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding) {
    // A false result from setVariable stops the bind with an exception naming onClick.
    if (!paramViewDataBinding.setVariable(83, this.onClick))
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
  }
  
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding paramViewDataBinding, EpoxyModel<?> paramEpoxyModel) {
    // Without a previous model of this class, the listener is bound unconditionally.
    if (!(paramEpoxyModel instanceof CompanySearchResultShowMoreModel)) {
      setDataBindingVariables(paramViewDataBinding);
      return;
    } 
    CompanySearchResultShowMoreModel showMoreModel = (CompanySearchResultShowMoreModel)paramEpoxyModel;
    CompanyResultClickListener onClick = this.onClick;
    if ((onClick == null) != (showMoreModel.onClick == null))
      paramViewDataBinding.setVariable(83, onClick); 
  }
  
  public final CompanySearchResultShowMoreModel withShowMoreId() {
    // Fixed id, so every instance shares "show_more".
    super.id("show_more");
    return this;
  }

  public final CompanySearchResultShowMoreModel onClick(CompanyResultClickListener onClick) {
    onMutation();
    this.onClick = onClick;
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
  public final void addTo(EpoxyController paramEpoxyController) {
    // Adds the model to the controller before the debug validation.
    super.addTo(paramEpoxyController);
    addWithDebugValidation(paramEpoxyController);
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
  protected final int getDefaultLayout() {
    return R.layout.item_company_search_result_show_more;
  }
  
  @Override
  public final EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long paramLong) {
    super.id(paramLong);
    return this;
  }
  
  @Override
  public final EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(CharSequence paramCharSequence) {
    super.id(paramCharSequence);
    return this;
  }
  
  @Override
  public final String toString() {
    // Prints the binding-model name rather than this class's name.
    return "ItemCompanySearchResultShowMoreBindingModel_{onClick=" + this.onClick + "}" + super.toString();
  }
  
  @Override
  public final void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
  
  @Override
  public final void onVisibilityStateChanged(int paramInt, DataBindingEpoxyModel.DataBindingHolder holder) {
  }
}
