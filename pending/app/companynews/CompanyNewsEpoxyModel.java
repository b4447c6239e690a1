/*
 * Epoxy model for one company-news feed item that uses the item_feed_company_news layout. Binding
 * passes the holder, cast to k_2.a_2, on to the parent's J. Equality and hashing use the news
 * value but only whether bindingExecutor and listener are present, so these two stay consistent
 * with each other. The visibility and other holder callbacks here are empty.
 */
package app.companynews;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.welrerio.R;
import com.welrerio.domain.entity.QuataVan;
import com.welrerio.feature.companynews.companynews.CompanyNewsItemModel;

@SuppressLint("NonConstantResourceId")
public final class CompanyNewsEpoxyModel extends CompanyNewsItemModel implements d0_2<k_2.a_2> {
    @Override
    public final void A(Object holder) {
        // The cast requires every holder Epoxy passes in to be a k_2.a_2, or it throws
        // ClassCastException.
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void E(t_2 holder) {
    }

    @Override
    public final void z(int visibilityState, t_2 holder) {
    }

    @Override
    public final void A(t_2 holder) {
        super.J((k_2.a_2) holder);
    }

    @Override
    public final void b(int position, Object holder) {
        // b and d both pass the position and a message to B. The message tells the two call sites
        // apart: a change during the bind call, or a change between adding and binding.
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object holder) {
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CompanyNewsEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CompanyNewsItemModel that = (CompanyNewsEpoxyModel) o;
        QuataVan.CompanyNews news = this.news;
        // Two null news values count as equal; otherwise equality is decided by the news object's
        // own equals.
        if (news != null ? !news.equals(that.news) : that.news != null) {
            return false;
        }
        // Only presence is compared, so two models holding different executor or listener
        // instances still compare equal.
        if ((bindingExecutor == null) != (that.bindingExecutor == null)) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final void f(q_2 controller) {
        // The model is added to the controller before g runs with that same controller.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        QuataVan.CompanyNews news = this.news;
        // Presence of each field adds 1 or 0, matching equals. For example, two models that differ
        // only in which non-null listener they hold get the same hash. The int arithmetic wraps on
        // overflow.
        return ((result + (news != null ? news.hashCode() : 0)) * 31 + (bindingExecutor != null ? 1 : 0)) * 31
                + (listener != null ? 1 : 0);
    }

    @Override
    public final int n() {
        return R.layout.item_feed_company_news;
    }

    @Override
    public final v_2 q(long id) {
        // Returns this object instead of the super call's result, so the chained value stays this
        // instance.
        super.q(id);
        return this;
    }

    @Override
    public final v_2 r(CharSequence id) {
        super.r(id);
        return this;
    }

    @Override
    public final String toString() {
        return "CompanyNewsEpoxyModel_{news=" + news + ", bindingExecutor=" + bindingExecutor + ", listener=" + listener + "}"
                + super.toString();
    }

    @Override
    public final void y(float percentHeight, float percentWidth, int heightPx, int widthPx, Object holder) {
    }

    @Override
    public final void z(int visibilityState, Object holder) {
    }
}
