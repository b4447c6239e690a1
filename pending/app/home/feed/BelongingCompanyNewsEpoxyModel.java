/*
 * Describes one home-feed row for a BelongingCompanyNews item as an Epoxy model. n returns the
 * row's layout, the two A overloads cast the holder and hand it to the superclass J, and b and d
 * pass the row position to B with a message naming when a change was seen. f adds the model to an
 * EpoxyController through addInternal before calling g with it. equals and hashCode compare news
 * by value and isFirstItem exactly, but imageLoader and clickListener only by whether they are
 * null. So two rows with different non-null listeners count as equal.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.welrerio.domain.entity.BelongingCompanyNews;

@SuppressLint("NonConstantResourceId")
public final class BelongingCompanyNewsEpoxyModel extends BelongingCompanyNewsItemModel implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    public BelongingCompanyNewsEpoxyModel() {
    }

    @Override
    public final int n() {
        return com.welrerio.R.layout.main_home_item_home_feed_belonging_company_news;
    }

    @Override
    public final void y(float f, float f1, int i, int i1, Object holder) {
    }

    @Override
    public final void E(com.airbnb.epoxy.t_2 holder) {
    }

    @Override
    public final void A(Object holder) {
        // A holder that is not a k_2.a_2 fails here with ClassCastException; A(t_2) below does the
        // same cast.
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    public final void setId(long id) {
        // Same effect as id(long) but returns nothing, so it cannot start a call chain; both reach
        // super.id(long).
        super.id(id);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final void f(com.airbnb.epoxy.EpoxyController controller) {
        // addInternal runs before g, so the model is already in the controller when g receives it.
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final void b(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 viewHolder = (com.airbnb.epoxy.k_2.a_2) obj;
        // b and d differ only in the message: this one names a change during the bind call, while
        // d's names a change between being added and being bound.
        B(i, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 viewHolder = (com.airbnb.epoxy.k_2.a_2) obj;
        B(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void z(int i, com.airbnb.epoxy.t_2 holder) {
    }

    @Override
    public final void z(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2) obj;
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BelongingCompanyNewsEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BelongingCompanyNewsEpoxyModel that = (BelongingCompanyNewsEpoxyModel) o;
        // news matches when both are null or when BelongingCompanyNews.equals says so; a null news
        // never equals a non-null one.
        BelongingCompanyNews belongingCompanyNews = this.news;
        if (belongingCompanyNews != null) {
            if (!belongingCompanyNews.equals(that.news)) {
                return false;
            }
        } else if (that.news != null) {
            return false;
        }
        if (this.isFirstItem != that.isFirstItem) {
            return false;
        }
        // Only presence counts here: any two non-null image loaders compare equal, so swapping one
        // loader for another does not make the models differ.
        if ((this.imageLoader == null) != (that.imageLoader == null)) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 and 31 are multipliers of a polynomial hash, and int overflow wraps silently.
        // The terms follow equals: news hash, then 1 or 0 for isFirstItem, imageLoader presence
        // and clickListener presence. Example with super hash h, null news, isFirstItem true and
        // both references set: ((h*28629151*31 + 1)*31 + 1)*31 + 1.
        int result = super.hashCode() * 28629151;
        BelongingCompanyNews belongingCompanyNews = this.news;
        return ((((((result + (belongingCompanyNews != null ? belongingCompanyNews.hashCode() : 0)) * 31) + (this.isFirstItem ? 1 : 0)) * 31) + (this.imageLoader != null ? 1 : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("BelongingCompanyNewsEpoxyModel_{news=");
        sb2.append(this.news);
        sb2.append(", isFirstItem=");
        sb2.append(this.isFirstItem);
        // The newsIndex entry prints viewType, which equals and hashCode do not read.
        sb2.append(", newsIndex=");
        sb2.append(this.viewType);
        sb2.append(", imageLoader=");
        sb2.append(this.imageLoader);
        sb2.append(", listener=");
        sb2.append(this.clickListener);
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }
}
