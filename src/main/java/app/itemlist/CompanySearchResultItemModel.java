package app.itemlist;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultModel;

import app.companysearch.CompanyItem;

/**
 * Epoxy compares models with equals and hashCode, so both must cover the same fields in the same
 * way.
 */
public final class CompanySearchResultItemModel extends SolbeRexResultModel implements d0_2<k_2.a_2>
{

    @Override
    public final void A(Object holder) {
        // Both A overloads bind through the same path, so bind behaviour changes in one place.
        super.bindHolder((k_2.a_2) holder);
    }

    /**
     * Visibility callbacks are intentionally empty; this model does not react to visibility
     * changes.
     */
    @Override
    public final void E(t_2 holder) {
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
    }

    @Override
    public final void A(t_2 holder) {
        super.bindHolder((k_2.a_2) holder);
    }

    public final void setSearchKeyword(String str) {
        super.r(str);
    }

    @Override
    public final void b(int position, Object holder) {
        // The message names the check: the model changed while it was being bound.
        super.B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object holder) {
        super.B(position, "The model was changed between being added to the controller and being bound.");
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
        CompanySearchResultItemModel companySearchResultItemModel = (CompanySearchResultItemModel) obj;
        // The loader and listener count only by presence, so replacing one non-null instance with
        // another keeps the models equal.
        if ((this.imageLoader == null) != (companySearchResultItemModel.imageLoader == null)) {
            return false;
        }
        CompanyItem company = this.company;
        if (company == null ? companySearchResultItemModel.company != null : !company.equals(companySearchResultItemModel.company)) {
            return false;
        }
        if ((this.onClickListener == null) != (companySearchResultItemModel.onClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(q_2 controller) {
        // The model is added to the controller before g runs.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the loader and listener add 0 or 1, the company adds its full hash. Int
        // overflow wraps, so only agreement with equals matters.
        int hashCode = ((super.hashCode() * 28629151) + (this.imageLoader == null ? 0 : 1)) * 31;
        CompanyItem companyItem = this.company;
        return ((hashCode + (companyItem != null ? companyItem.hashCode() : 0)) * 31) + (this.onClickListener == null ? 0 : 1);
    }

    @Override
    public final int n() {
        return R.layout.item_company_name_with_logo;
    }

    @Override
    public final v_2 q(long id) {
        // Returns this so the typed builder calls can be chained.
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "CompanySearchResultItemEpoxyModel_{imageLoader=" + this.imageLoader + ", company=" + this.company + ", onClick=" + this.onClickListener + "}" + super.toString();
    }

    @Override
    public final void y(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }
}
