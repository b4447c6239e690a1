/*
 * Epoxy model for a fixed description row that binds no data into the
 * hidden_company_news_setting_item_hidden_company_list_description layout. It has no attributes of
 * its own, so equals accepts any DescriptionEpoxyModel that the base class treats as equal.
 * hashCode only scales the base hash, so Epoxy rebinds the row only when the base class sees a
 * difference.
 */
package obrarel;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.welrerio.R;

import androidx.databinding.ViewDataBinding;

@SuppressLint({"NonConstantResourceId"})
public final class DescriptionEpoxyModel extends ObraRelBaseModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    // This model binds no variables.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    // Same as the one-argument form: no variables are set, whatever the previous model was.
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        boolean isSameModel = previousModel instanceof DescriptionEpoxyModel;
    }

    // Resets the id to -1 through the base id setter and returns this model for chaining.
    public final DescriptionEpoxyModel clearId() {
        super.id(-1L);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Epoxy raises an error if the model was changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Same check, covering the interval between being added to the controller and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DescriptionEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ((DescriptionEpoxyModel) obj).getClass();
        // With no fields of its own, a matching type plus base equality is enough.
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Ties the model to the controller for Epoxy's checks against later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power; only the base hash varies, so equal base hashes give
        // equal results.
        return super.hashCode() * 923521;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this description row.
        return R.layout.hidden_company_news_setting_item_hidden_company_list_description;
    }

    // These id setters return the base EpoxyModel type, so chained calls lose the
    // DescriptionEpoxyModel type.
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "DescriptionEpoxyModel_{}" + super.toString();
    }

    // Visibility changes are ignored for this row.
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

}
