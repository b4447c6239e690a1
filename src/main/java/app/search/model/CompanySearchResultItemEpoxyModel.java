/*
 * Epoxy model for one company search result row with a logo, adding chaining setters, id overloads
 * and value equality to the base result model. Each setter calls onMutation before it writes, and
 * equals and hashCode read the same three fields in the same order. This lets Epoxy's pre-bind and
 * post-bind validation report a model changed after it was added to a controller. setQuery offers
 * a way to key a row by a text value instead of a number.
 */
package app.search.model;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.CompanySearchResultItem;
import com.welrerio.feature.solberex.companysearch.list.CompanySearchResultModel;

import app.image.ImageLoader;

/**
 * Equality and hashing cover imageLoader and onClick by nullness only and company by value. Two
 * models that differ only in listener or loader instance therefore compare equal.
 */
public final class CompanySearchResultItemEpoxyModel extends CompanySearchResultModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Reports a model whose state moved between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Reports a model that changed during its own bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public CompanySearchResultItemEpoxyModel imageLoader(ImageLoader imageLoader) {
        // onMutation first, so a write to an added model is caught before the loader is replaced;
        // the other two setters follow the same order.
        onMutation();
        this.imageLoader = imageLoader;
        return this;
    }

    public CompanySearchResultItemEpoxyModel company(CompanySearchResultItem company) {
        onMutation();
        this.company = company;
        return this;
    }

    public CompanySearchResultItemEpoxyModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    /**
     * Returns this instance whatever super.id returns.
     */
    @Override
    public CompanySearchResultItemEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CompanySearchResultItemEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public String toString() {
        // Labels follow the attribute names, as the generated models print them.
        return
                "CompanySearchResultItemEpoxyModel_{imageLoader="
                        + imageLoader
                        + ", company="
                        + company
                        + ", onClick="
                        + onClick
                        + "}"
                        + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Public here, where the call history models declare it protected; it returns the layout
        // resource every row of this model uses.
        return R.layout.item_company_name_with_logo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CompanySearchResultItemEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        CompanySearchResultModel that = (CompanySearchResultItemEpoxyModel) o;
        if ((imageLoader == null)
                != (that.imageLoader == null)) {
            return false;
        }
        CompanySearchResultItem previousCompany;
        previousCompany = this.company;
        // Both null compare equal; otherwise the company's equals decides.
        if (previousCompany != null
                ? !previousCompany.equals(that.company)
                : that.company != null) {
            return false;
        }
        if ((onClick == null)
                != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller before the debug validation records its hash.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int result;

        // 923521 == 31 * 31 * 31 * 31
        result = super.hashCode() * 923521;

        // Example: a super hash of 0, a loader set, a company hash of 3 and no click listener give
        // 1, then 34, then 1054.
        result = 31 * result + (imageLoader != null ? 1 : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    /**
     * Sets the id from the query text.
     */
    public void setQuery(String text) {
        // Goes straight to super.id with the text, so two rows built from the same query string
        // get the same id. No onMutation call appears here, unlike the setters.
        super.id(text);
    }
}
