/*
 * Epoxy data-binding row model for a renewal news item, built on RenewalTelvaViaNewsEpoxyModel and
 * inflating item_feed_renewal_biz_card_news by default. It reads the news, bindingExecutor and
 * fragment fields of that base class. After addTo places the model in a controller, Epoxy uses
 * equals and hashCode to detect changes between model builds. A new news value counts as a change,
 * but a different non-null bindingExecutor or fragment does not. Only a switch between null and
 * non-null in either of those fields counts.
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
public final class RenewalTelvaViaNewsEpoxyModel2 extends RenewalTelvaViaNewsEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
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
        if (!(obj instanceof RenewalTelvaViaNewsEpoxyModel2) || !super.equals(obj)) {
            return false;
        }
        RenewalTelvaViaNewsEpoxyModel2 renewalTelvaViaNewsEpoxyModel2 = (RenewalTelvaViaNewsEpoxyModel2) obj;
        renewalTelvaViaNewsEpoxyModel2.getClass();
        // Two null news values are equal; otherwise RenewalTelvaViaNews.equals decides.
        QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews renewal = this.news;
        if (renewal != null) {
            if (!renewal.equals(renewalTelvaViaNewsEpoxyModel2.news)) {
                return false;
            }
        } else if (renewalTelvaViaNewsEpoxyModel2.news != null) {
            return false;
        }
        // These two checks compare presence only, which keeps them in step with the 0 or 1 terms
        // that hashCode adds for the same fields.
        if ((this.bindingExecutor == null) != (renewalTelvaViaNewsEpoxyModel2.bindingExecutor == null)) {
            return false;
        }
        return (this.fragment == null) == (renewalTelvaViaNewsEpoxyModel2.fragment == null);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final int hashCode() {
        // If news is null, the hash reduces to super.hashCode() * 28629151 * 961, plus 31 for a
        // non-null bindingExecutor and 1 for a non-null fragment. Any two models that equals
        // accepts therefore produce the same value.
        int hashCode = super.hashCode() * 28629151;
        QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews renewal = this.news;
        return ((((hashCode + (renewal != null ? renewal.hashCode() : 0)) * 31) + (this.bindingExecutor != null ? 1 : 0)) * 31) + (this.fragment != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_feed_renewal_biz_card_news;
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
        return "CompanyLatestRenewalTelvaViaEpoxyModel_{news=" + this.news + ", bindingExecutor=" + this.bindingExecutor + ", listener=" + this.fragment + "}" + super.toString();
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
