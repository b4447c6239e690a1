/*
 * Epoxy model for a company-news row in the home feed, on top of the fields of
 * AbstractCompanyNewsModel. The layout comes from n, and the A overloads cast their holder and
 * pass it to the superclass J. b and d forward the position to B with a message telling when a
 * change was seen, and f registers the model through addInternal before calling g. Models are
 * equal when news and isFirstItem match and listener and imageLoader are each either null on both
 * sides or set on both.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.welrerio.domain.entity.CompanyNews;

@SuppressLint({"NonConstantResourceId"})
public final class CompanyNewsEpoxyModel extends AbstractCompanyNewsModel implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final int n() {
        return com.welrerio.R.layout.main_home_item_home_feed_company_news;
    }

    @Override
    public final void A(Object holder) {
        // The cast throws ClassCastException for a holder of any other type; the t_2 overload
        // below repeats it.
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void b(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2)obj;
        // Only the message differs from d: this one refers to a change during the bind call.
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
        controller.addInternal(this);
        // g runs only after addInternal has put this model into the controller.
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
        if (!(obj instanceof CompanyNewsEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CompanyNewsEpoxyModel that = (CompanyNewsEpoxyModel)obj;
        CompanyNews companynews = this.news;
        // Both null counts as a match; otherwise CompanyNews.equals decides.
        if (companynews != null ? !companynews.equals(that.news) : that.news != null) {
            return false;
        }
        if (isFirstItem != that.isFirstItem) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        // Presence only: two different non-null image loaders still compare equal.
        return (this.imageLoader == null) == (that.imageLoader == null);
    }

    @Override
    public final int hashCode() {
        // Hash order is news, isFirstItem, imageLoader, listener, unlike the order equals checks
        // them, but each term rests on the same fact, so equal models still hash alike. Example
        // with super hash h, null news, isFirstItem true, loader set and listener null:
        // ((h*28629151*31 + 1)*31 + 1)*31.
        int result = super.hashCode() * 28629151;
        CompanyNews companynews = this.news;
        result += companynews != null ? companynews.hashCode() : 0;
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
        // Returns nothing, unlike id(long), so it cannot be chained.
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
        stringbuilder.append("CompanyNewsEpoxyModel_{news=");
        stringbuilder.append(this.news);
        stringbuilder.append(", isFirstItem=");
        stringbuilder.append(this.isFirstItem);
        stringbuilder.append(", newsIndex=");
        // newsIndex here shows viewType, a field that equals and hashCode ignore.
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
