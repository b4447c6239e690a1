package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import app.image.ImageLoader;
import app.telvavia.cache.ImageRequest;
import com.welrerio.domain.entity.SolbeRexResult;

/**
 * Item model for an OCR-status card row. Equality and hashing decide whether a row counts as
 * changed: the card is compared with equals, the other fields only by whether they are null.
 */
public final class SolbeRexResultOcrModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public SolbeRexResult telvaVia;

  public ImageLoader imageLoader;

  public ImageRequest telvaViaImageRequest;

  public TelvaViaItemClickListener onItemClick;

  // Variable ids: 11 telvavia, 49 imageLoader, 8 telvaViaImageLoadingRequest, 86 onItemClick.
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // A false result from setVariable stops the bind with an exception naming the attribute.
    if (!binding.setVariable(11, this.telvaVia))
      throw new IllegalStateException("The attribute telvavia was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(49, this.imageLoader))
      throw new IllegalStateException("The attribute imageLoader was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(8, this.telvaViaImageRequest))
      throw new IllegalStateException("The attribute telvaViaImageLoadingRequest was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(86, this.onItemClick))
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class gives nothing to compare against, so every variable is bound.
    if (!(previouslyBoundModel instanceof SolbeRexResultOcrModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SolbeRexResultOcrModel that = (SolbeRexResultOcrModel) previouslyBoundModel;
    if (this.telvaVia != null ? !this.telvaVia.equals(that.telvaVia) : that.telvaVia != null)
      binding.setVariable(11, this.telvaVia);
    if ((this.imageLoader == null) != (that.imageLoader == null))
      binding.setVariable(49, this.imageLoader);
    if ((this.telvaViaImageRequest == null) != (that.telvaViaImageRequest == null))
      binding.setVariable(8, this.telvaViaImageRequest);
    if ((this.onItemClick == null) != (that.onItemClick == null))
      binding.setVariable(86, this.onItemClick);
  }

  /**
   * Returns void, unlike id, so it cannot be chained.
   */
  public final void withIdString(String id) {
    super.id(id);
  }

  public final SolbeRexResultOcrModel telvaVia(SolbeRexResult telvaVia) {
    onMutation();
    this.telvaVia = telvaVia;
    return this;
  }

  public final SolbeRexResultOcrModel imageLoader(ImageLoader imageLoader) {
    onMutation();
    this.imageLoader = imageLoader;
    return this;
  }

  public final SolbeRexResultOcrModel telvaViaImageRequest(ImageRequest telvaViaImageRequest) {
    onMutation();
    this.telvaViaImageRequest = telvaViaImageRequest;
    return this;
  }

  public final SolbeRexResultOcrModel onItemClick(TelvaViaItemClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  @Override
  public final SolbeRexResultOcrModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final SolbeRexResultOcrModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof SolbeRexResultOcrModel))
      return false;
    if (!super.equals(o))
      return false;
    SolbeRexResultOcrModel that = (SolbeRexResultOcrModel) o;
    if (this.telvaVia != null ? !this.telvaVia.equals(that.telvaVia) : that.telvaVia != null)
      return false;
    if ((this.imageLoader == null) != (that.imageLoader == null))
      return false;
    if ((this.telvaViaImageRequest == null) != (that.telvaViaImageRequest == null))
      return false;
    if ((this.onItemClick == null) != (that.onItemClick == null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The four bind-listener slots of a generated model, all unset here.
    result = 31 * 31 * 31 * 31 * result;
    result = 31 * result + (this.telvaVia != null ? this.telvaVia.hashCode() : 0);
    result = 31 * result + (this.imageLoader != null ? 1 : 0);
    result = 31 * result + (this.telvaViaImageRequest != null ? 1 : 0);
    result = 31 * result + (this.onItemClick != null ? 1 : 0);
    return result;
  }

  @Override
  protected final int getDefaultLayout() {
    return R.layout.item_biz_card_search_result_ocr;
  }

  @Override
  public final String toString() {
    return "ItemSolbeRexResultOcrBindingModel_{telvavia=" + this.telvaVia + ", imageLoader=" + this.imageLoader + ", telvaViaImageLoadingRequest=" + this.telvaViaImageRequest + ", onItemClick=" + this.onItemClick + "}" + super.toString();
  }
}
