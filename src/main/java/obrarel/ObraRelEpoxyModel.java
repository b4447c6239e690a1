/*
 * Epoxy model for one row of the hidden-company list, bound through data binding to the
 * hidden_company_news_setting_item_hidden_company_list_hidden_company layout. It carries the
 * obraRel and clickListener fields inherited from ObraRelModel. equals, hashCode and toString
 * cover those two fields on top of the base class, and equality decides when Epoxy rebinds a row.
 * The pre-bind and post-bind hooks check that the model was not changed after it was added.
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
import com.welrerio.domain.entity.ObraRel;

@SuppressLint({"NonConstantResourceId"})
public final class ObraRelEpoxyModel extends ObraRelModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Epoxy raises an error if the model was changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Same check, covering the interval between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObraRelEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        ObraRelEpoxyModel obraRelEpoxyModel = (ObraRelEpoxyModel) obj;
        obraRelEpoxyModel.getClass();
        ObraRel obraRel = this.obraRel;
        // obraRel is compared by value, but clickListener only by null or not null. A new
        // listener instance alone never makes two models differ.
        if (obraRel == null ? obraRelEpoxyModel.obraRel != null : !obraRel.equals(obraRelEpoxyModel.obraRel)) {
            return false;
        }
        return (this.clickListener == null) == (obraRelEpoxyModel.clickListener == null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Ties the model to the controller so Epoxy can detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // The base hash is multiplied by 28629151, which is 31 to the fifth power, and the two
        // field terms follow with a factor of 31 each.
        int hashCode = (super.hashCode() + 0) * 28629151;
        ObraRel obraRel = this.obraRel;
        // clickListener adds only 0 or 1, matching equals, so equal models hash alike. Example:
        // base hash 1, obraRel hash 2 and a listener set give (28629151 + 2) * 31 + 1 = 887503744.
        return ((hashCode + (obraRel != null ? obraRel.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for each hidden-company row.
        return R.layout.hidden_company_news_setting_item_hidden_company_list_hidden_company;
    }

    // These id setters return EpoxyModel rather than this subtype, so further chained setter calls
    // need a cast.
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
        // Shows both fields through their own toString, then appends the base model's text.
        return "ObraRelEpoxyModel_{obraRel=" + this.obraRel + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    // Both visibility callbacks are empty, so visibility changes do nothing for this row.
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

}
