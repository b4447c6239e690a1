package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.SolbeRexResult;
import app.image.ImageLoader;
import app.telvavia.cache.ImageRequest;

/**
 * Item model for the layout returned by n. Equality and hashing decide whether a row counts as
 * changed, so any field that must redraw the row has to be compared in equals and hashCode.
 */
public final class SolbeRexResultOcrModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals in equals, hashCode and I, so a different card always counts as a change.
   */
  public SolbeRexResult telvaVia;
  
  public ImageLoader imageLoader;
  
  public ImageRequest telvaViaImageRequest;
  
  public TelvaViaItemClickListener onItemClick;
  
  @Override
  public final void A(Object paramObject) {
    super.J((DataBindingEpoxyModel.DataBindingHolder)paramObject);
  }
  
  @Override
  public final void E(EpoxyHolder paramEpoxyHolder) {
    // Only the cast has an effect here: a holder of another type throws ClassCastException. The
    // other cast-only overrides behave the same.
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
  
  // Variable ids: 11 telvavia, 49 imageLoader, 8 telvaViaImageLoadingRequest, 86 onItemClick.
  @Override
  public final void H(androidx.databinding.ViewDataBinding paramViewDataBinding) {
    // A false result from m0 stops the bind with an exception naming the attribute. Each id must
    // stay paired with its field as listed above.
    if (!paramViewDataBinding.m0(11, this.telvaVia)) throw new IllegalStateException("The attribute telvavia was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
    if (!paramViewDataBinding.m0(49, this.imageLoader)) throw new IllegalStateException("The attribute imageLoader was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
    if (!paramViewDataBinding.m0(8, this.telvaViaImageRequest)) throw new IllegalStateException("The attribute telvaViaImageLoadingRequest was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
    if (!paramViewDataBinding.m0(86, this.onItemClick))
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
  }
  
  @Override
  public final void I(androidx.databinding.ViewDataBinding paramViewDataBinding, EpoxyModel paramEpoxyModel) {
    // A previous model of another class gives nothing to compare against, so all four variables
    // are bound through H.
    if (!(paramEpoxyModel instanceof SolbeRexResultOcrModel)) {
      H(paramViewDataBinding);
      return;
    } 
    SolbeRexResultOcrModel solbeRexResultOcrModel = (SolbeRexResultOcrModel)paramEpoxyModel;
    SolbeRexResult telvaVia = this.telvaVia;
    // Null-safe comparison: rebinds when exactly one side is null, or when both are set and
    // unequal.
    if ((telvaVia != null) ? !telvaVia.equals(solbeRexResultOcrModel.telvaVia) : (solbeRexResultOcrModel.telvaVia != null))
      paramViewDataBinding.m0(11, this.telvaVia); 
    ImageLoader imageLoader = this.imageLoader;
    if ((imageLoader == null) != (solbeRexResultOcrModel.imageLoader == null))
      paramViewDataBinding.m0(49, imageLoader); 
    ImageRequest telvaViaImageRequest = this.telvaViaImageRequest;
    if ((telvaViaImageRequest == null) != (solbeRexResultOcrModel.telvaViaImageRequest == null))
      paramViewDataBinding.m0(8, telvaViaImageRequest); 
    TelvaViaItemClickListener onItemClick = this.onItemClick;
    if ((onItemClick == null) != (solbeRexResultOcrModel.onItemClick == null))
      paramViewDataBinding.m0(86, onItemClick);
  }
  
  /**
   * Returns void, unlike r, so it cannot be chained.
   */
  public final void withIdString(String paramString) {
    super.r(paramString);
  }
  
  @Override
  public final void b(int paramInt, Object paramObject) {
    DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)paramObject;
    // Passes the position to B with a message about a change made during bind. d does the same for
    // a change made between adding and binding.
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
    if (!(paramObject instanceof SolbeRexResultOcrModel))
      return false; 
    // The superclass check runs first, so the fields below are compared only once that check
    // passes.
    if (!super.equals(paramObject))
      return false; 
    SolbeRexResultOcrModel solbeRexResultOcrModel = (SolbeRexResultOcrModel)paramObject;
    solbeRexResultOcrModel.getClass();
    SolbeRexResult telvaVia = this.telvaVia;
    if ((telvaVia != null) ? !telvaVia.equals(solbeRexResultOcrModel.telvaVia) : (solbeRexResultOcrModel.telvaVia != null))
      return false; 
    if ((this.imageLoader == null) != (solbeRexResultOcrModel.imageLoader == null))
      return false; 
    if ((this.telvaViaImageRequest == null) != (solbeRexResultOcrModel.telvaViaImageRequest == null))
      return false; 
    return (this.onItemClick == null) == (solbeRexResultOcrModel.onItemClick == null);
  }
  
  @Override
  public final void f(EpoxyController paramEpoxyController) {
    // The model is added to the controller before g is called.
    paramEpoxyController.addInternal(this);
    g(paramEpoxyController);
  }
  
  @Override
  public final int hashCode() {
    int j = super.hashCode();
    SolbeRexResult object = this.telvaVia;
    // 28629151 is 31^5, and each later term adds another factor of 31. With every field null the
    // result is super.hashCode() * 31^8, wrapping on int overflow.
    return ((((((((j * 28629151) + ((object != null) ? object.hashCode() : 0)) * 31) + ((this.imageLoader != null) ? 1 : 0)) * 31) + ((this.telvaViaImageRequest != null) ? 1 : 0)) * 31) + ((this.onItemClick != null) ? 1 : 0));
  }
  
  @Override
  public final int n() {
    return R.layout.item_biz_card_search_result_ocr;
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
    // Prints the binding-model name shown here rather than this class's name, followed by the
    // superclass text.
    return "ItemSolbeRexResultOcrBindingModel_{telvavia=" + this.telvaVia + ", imageLoader=" + this.imageLoader + ", telvaViaImageLoadingRequest=" + this.telvaViaImageRequest + ", onItemClick=" + this.onItemClick + "}" + super.toString();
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
