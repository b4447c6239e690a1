package app.itemlist;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultModel;

import app.model2.CompanyListEntry;
import app.image.ImageLoader;

/**
 * Epoxy compares models with equals and hashCode, so both must cover the same fields in the same
 * way.
 */
public final class CompanySearchResultItemModel extends SolbeRexResultModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The message names the check: the model changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Visibility callbacks are intentionally empty; this model does not react to visibility
     * changes.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
    }

    public final void setSearchKeyword(String str) {
        super.id(str);
    }

    public final CompanySearchResultItemModel imageLoader(ImageLoader imageLoader) {
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    public final CompanySearchResultItemModel company(CompanyListEntry company) {
        onMutation();
        this.company = company;
        return this;
    }

    public final CompanySearchResultItemModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public final CompanySearchResultItemModel id(long id) {
        // Returns this so the typed builder calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final CompanySearchResultItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added to the controller before the debug validation runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected final int getDefaultLayout() {
        return R.layout.item_company_name_with_logo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompanySearchResultItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CompanySearchResultItemModel other = (CompanySearchResultItemModel) obj;
        // The loader and listener count only by presence, so replacing one non-null instance with
        // another keeps the models equal.
        if ((this.imageLoader == null) != (other.imageLoader == null)) {
            return false;
        }
        CompanyListEntry company = this.company;
        if (company == null ? other.company != null : !company.equals(other.company)) {
            return false;
        }
        return (this.onClick == null) == (other.onClick == null);
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the loader and listener add 0 or 1, the company adds its full hash. Int
        // overflow wraps, so only agreement with equals matters.
        int hashCode = ((super.hashCode() * 28629151) + (this.imageLoader == null ? 0 : 1)) * 31;
        CompanyListEntry companyItem = this.company;
        return ((hashCode + (companyItem != null ? companyItem.hashCode() : 0)) * 31) + (this.onClick == null ? 0 : 1);
    }

    @Override
    public final String toString() {
        return "CompanySearchResultItemEpoxyModel_{imageLoader=" + this.imageLoader + ", company=" + this.company + ", onClick=" + this.onClick + "}" + super.toString();
    }
}
