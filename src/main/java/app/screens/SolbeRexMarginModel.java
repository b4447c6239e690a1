/*
 * Epoxy data-binding model for a row that only inflates a fixed layout and binds no variables. It
 * has no fields, so equality, hash code and the pre- and post-bind checks all depend only on
 * base-class state. withMargin gives every instance built through it the same string id.
 */
package app.screens;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class SolbeRexMarginModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * There are no variables, so a full bind sets nothing on the binding.
   */
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding) {
  }

  /**
   * When the previous model is also of this class nothing is set, since no variable could differ.
   */
  @Override
  protected final void setDataBindingVariables(androidx.databinding.ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another class gives nothing to compare against, so every variable is bound.
    if (!(previouslyBoundModel instanceof SolbeRexMarginModel)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  /**
   * Every call sets the same string id, so all models built this way share one id.
   */
  public final SolbeRexMarginModel withMargin() {
    super.id("margin");
    return this;
  }

  @Override
  public final SolbeRexMarginModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final SolbeRexMarginModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Has the base class verify that the model did not change while it was being bound, reporting
    // the position on failure.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first, then it and the same controller go to the base class's debug
    // validation.
    addWithDebugValidation(controller);
  }

  /**
   * Visibility callbacks are accepted and ignored.
   */
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
  }

  /**
   * With no fields of its own, two instances are equal exactly when the base model says so.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof SolbeRexMarginModel))
      return false;
    if (!super.equals(o))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The four bind-listener slots of a generated model, all unset here.
    result = 31 * 31 * 31 * 31 * result;
    return result;
  }

  @Override
  protected final int getDefaultLayout() {
    // Every instance inflates the same layout resource.
    return R.layout.item_biz_card_search_margin;
  }

  @Override
  public final String toString() {
    // Prefixes the base class's text with the model name and an empty field list.
    return "ItemSolbeRexMarginBindingModel_{}" + super.toString();
  }
}
