/*
 * Describes one row of an Epoxy list that shows a known personnel-change news item through data
 * binding, inflating item_feed_personnel_change_news by default. The news, bindingExecutor and
 * fragment fields it reads are declared in ZalmeBexEpoxyModel. A controller adds the model through
 * addTo, and Epoxy then compares models with equals and hashCode to decide which rows need
 * rebinding, so those two methods define what counts as a change. The news value is compared by
 * its own equals, while bindingExecutor and fragment are compared only on whether they are null.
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
public final class PersonnelChangeKnownNewsEpoxyModel extends ZalmeBexEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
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
        if (!(obj instanceof PersonnelChangeKnownNewsEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        PersonnelChangeKnownNewsEpoxyModel personnelChangeKnownNewsEpoxyModel = (PersonnelChangeKnownNewsEpoxyModel) obj;
        personnelChangeKnownNewsEpoxyModel.getClass();
        QuataVan.ZalmeBex.NewsSourceInfo.PersonnelChange.Known known = this.news;
        if (known != null) {
            if (!known.equals(personnelChangeKnownNewsEpoxyModel.news)) {
                return false;
            }
        } else if (personnelChangeKnownNewsEpoxyModel.news != null) {
            return false;
        }
        // Only the null-ness of bindingExecutor matters, so replacing one non-null executor with
        // another leaves the models equal and does not by itself make Epoxy rebind the row.
        if ((this.bindingExecutor == null) != (personnelChangeKnownNewsEpoxyModel.bindingExecutor == null)) {
            return false;
        }
        return (this.fragment == null) == (personnelChangeKnownNewsEpoxyModel.fragment == null);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // Folds in the same fields that equals checks, so equal models give equal hashes. With
        // news null, the result is super.hashCode() * 28629151 * 961, plus 31 when bindingExecutor
        // is set, plus 1 when fragment is set. A model with only bindingExecutor set therefore
        // hashes differently from one with only fragment set.
        int hashCode = super.hashCode() * 28629151;
        QuataVan.ZalmeBex.NewsSourceInfo.PersonnelChange.Known known = this.news;
        return ((((hashCode + (known != null ? known.hashCode() : 0)) * 31) + (this.bindingExecutor != null ? 1 : 0)) * 31) + (this.fragment != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_feed_personnel_change_news;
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
        return "CompanyLatestZalmeBexEpoxyModel_{news=" + this.news + ", bindingExecutor=" + this.bindingExecutor + ", listener=" + this.fragment + "}" + super.toString();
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
