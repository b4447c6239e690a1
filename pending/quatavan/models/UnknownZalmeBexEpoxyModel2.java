/*
 * Epoxy data-binding row model for a personnel-change news item of the Unknown kind, built on
 * UnknownZalmeBexEpoxyModel and inflating item_feed_unknown_personnel_change_news by default.
 * Unlike the other feed models here, it reads only the news and fragment fields. Epoxy's diffing
 * relies on its equals and hashCode, which use only those two fields. The news value is compared
 * by its own equals, and fragment only by whether it is null.
 */
package quatavan.models;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;
import com.welrerio.domain.entity.QuataVan;

@SuppressLint({"NonConstantResourceId"})
public final class UnknownZalmeBexEpoxyModel2 extends UnknownZalmeBexEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void A(Object obj) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) obj);
    }

    @Override
    public final void E(EpoxyHolder holder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
    }

    @Override
    public final void z(int i11, EpoxyHolder holder) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
    }

    @Override
    public final void A(EpoxyHolder holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void b(int i11, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        B(i11, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int i11, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
        B(i11, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UnknownZalmeBexEpoxyModel2) || !super.equals(obj)) {
            return false;
        }
        UnknownZalmeBexEpoxyModel2 unknownZalmeBexEpoxyModel2 = (UnknownZalmeBexEpoxyModel2) obj;
        unknownZalmeBexEpoxyModel2.getClass();
        QuataVan.ZalmeBex.NewsSourceInfo.PersonnelChange.Unknown unknown = this.news;
        if (unknown != null) {
            if (!unknown.equals(unknownZalmeBexEpoxyModel2.news)) {
                return false;
            }
        } else if (unknownZalmeBexEpoxyModel2.news != null) {
            return false;
        }
        // A replaced non-null fragment still leaves the models equal. Only a change from null to
        // non-null, or back, makes them differ.
        return (this.fragment == null) == (unknownZalmeBexEpoxyModel2.fragment == null);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // With a single trailing field, a non-null fragment adds 1 to (super.hashCode() * 28629151
        // + news hash) * 31. When news is null, its term is 0.
        int hashCode = super.hashCode() * 28629151;
        QuataVan.ZalmeBex.NewsSourceInfo.PersonnelChange.Unknown unknown = this.news;
        return ((hashCode + (unknown != null ? unknown.hashCode() : 0)) * 31) + (this.fragment != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_feed_unknown_personnel_change_news;
    }

    @Override
    public final EpoxyModel id(long j11) {
        super.id(j11);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "CompanyLatestPersonnelUnknownNewsEpoxyModel_{news=" + this.news + ", listener=" + this.fragment + "}" + super.toString();
    }

    @Override
    public final void y(float f11, float f12, int i11, int i12, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }

    @Override
    public final void z(int i11, Object obj) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) obj;
    }
}
