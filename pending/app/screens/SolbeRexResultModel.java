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
 * Epoxy data-binding model for one search result row. telvavia is compared with equals; the other
 * three only by whether they are null, so replacing one listener, loader or request with another
 * does not rebind, and the layout keeps the old instance.
 */
public final class SolbeRexResultModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public SolbeRexResult telvavia;

  public TelvaViaItemClickListener onItemClick;

  public ImageLoader imageLoader;

  public ImageRequest telvaViaImageLoadingRequest;

  // Variable ids: 11 telvavia, 86 onItemClick, 49 imageLoader, 8 telvaViaImageLoadingRequest.
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
    // A false result from setVariable stops the bind with an exception naming the attribute.
    if (!binding.setVariable(11, this.telvavia))
      throw new IllegalStateException("The attribute telvavia was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(86, this.onItemClick))
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(49, this.imageLoader))
      throw new IllegalStateException("The attribute imageLoader was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!binding.setVariable(8, this.telvaViaImageLoadingRequest))
      throw new IllegalStateException("The attribute telvaViaImageLoadingRequest was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }

  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class gives nothing to compare against, so every variable is bound.
    if (!(previouslyBoundModel instanceof SolbeRexResultModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SolbeRexResultModel that = (SolbeRexResultModel) previouslyBoundModel;
    if (this.telvavia != null ? !this.telvavia.equals(that.telvavia) : that.telvavia != null)
      binding.setVariable(11, this.telvavia);
    if ((this.onItemClick == null) != (that.onItemClick == null))
      binding.setVariable(86, this.onItemClick);
    if ((this.imageLoader == null) != (that.imageLoader == null))
      binding.setVariable(49, this.imageLoader);
    if ((this.telvaViaImageLoadingRequest == null) != (that.telvaViaImageLoadingRequest == null))
      binding.setVariable(8, this.telvaViaImageLoadingRequest);
  }

  /**
   * Sets the id from the string. Unlike withMargin this returns nothing, so it cannot be chained.
   */
  public final void withId(String id) {
    super.id(id);
  }

  public final SolbeRexResultModel telvaVia(SolbeRexResult telvaVia) {
    onMutation();
    this.telvavia = telvaVia;
    return this;
  }

  public final SolbeRexResultModel onItemClick(TelvaViaItemClickListener onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  public final SolbeRexResultModel imageLoader(ImageLoader imageLoader) {
    onMutation();
    this.imageLoader = imageLoader;
    return this;
  }

  public final SolbeRexResultModel telvaViaImageLoadingRequest(ImageRequest telvaViaImageLoadingRequest) {
    onMutation();
    this.telvaViaImageLoadingRequest = telvaViaImageLoadingRequest;
    return this;
  }

  @Override
  public final SolbeRexResultModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final SolbeRexResultModel id(CharSequence id) {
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
    if (!(o instanceof SolbeRexResultModel))
      return false;
    if (!super.equals(o))
      return false;
    SolbeRexResultModel that = (SolbeRexResultModel) o;
    if (this.telvavia != null ? !this.telvavia.equals(that.telvavia) : that.telvavia != null)
      return false;
    if ((this.onItemClick == null) != (that.onItemClick == null))
      return false;
    if ((this.imageLoader == null) != (that.imageLoader == null))
      return false;
    if ((this.telvaViaImageLoadingRequest == null) != (that.telvaViaImageLoadingRequest == null))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The four bind-listener slots of a generated model, all unset here.
    result = 31 * 31 * 31 * 31 * result;
    result = 31 * result + (this.telvavia != null ? this.telvavia.hashCode() : 0);
    result = 31 * result + (this.onItemClick != null ? 1 : 0);
    result = 31 * result + (this.imageLoader != null ? 1 : 0);
    result = 31 * result + (this.telvaViaImageLoadingRequest != null ? 1 : 0);
    return result;
  }

  @Override
  protected final int getDefaultLayout() {
    return R.layout.item_biz_card_search_result;
  }

  @Override
  public final String toString() {
    return "ItemSolbeRexResultBindingModel_{telvavia=" + this.telvavia + ", onItemClick=" + this.onItemClick + ", imageLoader=" + this.imageLoader + ", telvaViaImageLoadingRequest=" + this.telvaViaImageLoadingRequest + "}" + super.toString();
  }
}
