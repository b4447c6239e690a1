/*
 * n supplies the row layout, and both A overloads cast the holder to k_2.a_2 and give it to the
 * superclass J. b and d report the position to B with a message saying whether the change came
 * during binding or between adding and binding. f adds the model to an EpoxyController before
 * calling g on it. equals compares news by value and isFirstItem exactly, while listener and
 * imageLoader count only as set or unset, and hashCode folds in the same four facts.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.welrerio.R;
import com.welrerio.domain.entity.RenewalTelvaViaNews;

/**
 * Epoxy row for renewed business-card news, using the RenewalTelvaViaNewsModel fields.
 */
@SuppressLint({"NonConstantResourceId"})
public final class RenewalTelvaViaNewsEpoxyModel extends RenewalTelvaViaNewsModel implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final int n() {
        return R.layout.main_home_item_home_feed_renewal_biz_card_news;
    }

    @Override
    public final void A(Object holder) {
        // A holder that is not a k_2.a_2 throws ClassCastException here; the t_2 overload repeats
        // the same cast.
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void b(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2)obj;
        // This message names a change during the bind call, whereas d's names a change between
        // adding and binding.
        B(i, "The model was changed during the bind call.");
    }

    @Override
    public final void E(com.airbnb.epoxy.t_2 holder) {}

    @Override
    public final void d(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2)obj;
        B(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void f(com.airbnb.epoxy.EpoxyController controller) {
        // The model is in the controller before g sees it.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final void y(float f, float f2, int i, int i2, Object holder) {}

    @Override
    public final void z(int i, com.airbnb.epoxy.t_2 holder) {}

    @Override
    public final void z(int i, Object holder) {}

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RenewalTelvaViaNewsEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RenewalTelvaViaNewsEpoxyModel that = (RenewalTelvaViaNewsEpoxyModel)obj;
        RenewalTelvaViaNews renewalbizcardnews = this.news;
        // Both null counts as equal; otherwise RenewalTelvaViaNews.equals decides.
        if (renewalbizcardnews != null ? !renewalbizcardnews.equals(that.news) : that.news != null) {
            return false;
        }
        if (isFirstItem != that.isFirstItem) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        // Only presence matters, so two different non-null image loaders leave the models equal.
        return (this.imageLoader == null) == (that.imageLoader == null);
    }

    @Override
    public final int hashCode() {
        // Terms run news, isFirstItem, imageLoader, listener, and int overflow wraps. Example with
        // super hash h, news hashing to n, isFirstItem false, loader unset and listener set:
        // ((h*28629151 + n)*31*31)*31 + 1.
        int result = super.hashCode() * 28629151;
        RenewalTelvaViaNews renewalbizcardnews = this.news;
        result += renewalbizcardnews != null ? renewalbizcardnews.hashCode() : 0;
        result *= 31;
        result += isFirstItem ? 1 : 0;
        result *= 31;
        result += imageLoader == null ? 0 : 1;
        result *= 31;
        result += listener == null ? 0 : 1;
        return result;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final void setId(long id) {
        // Returns nothing, so unlike id(long) it cannot be chained; both use super.id(long).
        super.id(id);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("RenewalTelvaViaNewsEpoxyModel_{news=");
        stringbuilder.append(this.news);
        stringbuilder.append(", isFirstItem=");
        stringbuilder.append(this.isFirstItem);
        stringbuilder.append(", newsIndex=");
        // newsIndex prints viewType, which neither equals nor hashCode reads.
        stringbuilder.append(this.viewType);
        stringbuilder.append(", imageLoader=");
        stringbuilder.append(this.imageLoader);
        stringbuilder.append(", listener=");
        stringbuilder.append(this.listener);
        stringbuilder.append("}");
        stringbuilder.append(super.toString());
        return stringbuilder.toString();
    }
}
