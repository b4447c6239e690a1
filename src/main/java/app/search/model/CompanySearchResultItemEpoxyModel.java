package app.search.model;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.CompanySearchResultItem;
import com.welrerio.feature.solberex.companysearch.list.CompanySearchResultModel;

/**
 * Equality and hashing cover imageLoader and onClickListener by nullness only and company by
 * value. Two models that differ only in listener or loader instance therefore compare equal.
 */
public final class CompanySearchResultItemEpoxyModel extends CompanySearchResultModel implements d0_2<k_2.a_2> {

    @Override
    public void A(Object holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public void b(int position, Object holder) {
        B(
                position,
                "The model was changed during the bind call."
        );
    }

    /**
     * Intentionally empty, as is E below.
     */
    @Override
    public void z(int i, t_2 holder) {
    }

    @Override
    public void E(t_2 holder) {
    }

    @Override
    public void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public void d(int position, Object holder) {
        B(
                position,
                "The model was changed between being added to the controller and being bound."
        );
    }

    /**
     * Returns this instance whatever super.q returns.
     */
    @Override
    public v_2 q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public v_2 r(CharSequence key) {
        super.r(key);
        return this;
    }

    @Override
    public String toString() {
        // Labels are not the field names ("onClick" is onClickListener), so search logs by label.
        return
                "CompanySearchResultItemEpoxyModel_{imageLoader="
                        + imageLoader
                        + ", company="
                        + company
                        + ", onClick="
                        + onClickListener
                        + "}"
                        + super.toString();
    }

    @Override
    public int n() {
        return R.layout.item_company_name_with_logo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Only this exact final class can be equal; subclasses of the shared parent are rejected.
        if (!(o instanceof CompanySearchResultItemEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        CompanySearchResultModel that = (CompanySearchResultItemEpoxyModel) o;
        // Only nullness is compared. Replacing one non-null loader or listener with another keeps
        // the models equal.
        if ((imageLoader == null)
                != (that.imageLoader == null)) {
            return false;
        }
        CompanySearchResultItem previousCompany;
        previousCompany = this.company;
        if (previousCompany != null
                ? !previousCompany.equals(that.company)
                : that.company != null) {
            return false;
        }
        if ((onClickListener == null)
                != (that.onClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void z(int i, Object holder) {
        k_2.a_2 typedHolder;

        // The cast result is unused, so a non-null holder of another type throws
        // ClassCastException and nothing else happens.
        typedHolder = (k_2.a_2) holder;
    }

    @Override
    public void y(float f1, float f2, int i1, int i2, Object holder) {
        k_2.a_2 typedHolder;

        typedHolder = (k_2.a_2) holder;
    }

    @Override
    public void f(q_2 controller) {
        // The model is added to the controller before g runs.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public int hashCode() {
        int result;

        // 923521 == 31 * 31 * 31 * 31
        result = super.hashCode() * 923521;

        // Must mirror equals: loader and listener hash as 1 or 0, never by identity. Int overflow
        // wraps, which is harmless here.
        result = 31 * result + (imageLoader != null ? 1 : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Goes through super.r directly, bypassing this class's r override.
     */
    public void setQuery(String text) {
        super.r(text);
    }
}
