/*
 * Epoxy model for a hidden company-news row in the home feed, using the fields of
 * CompanyNewsHiddenModel. n names the row layout, and the A overloads cast the holder to k_2.a_2
 * for the superclass J. b and d hand the position and a timing message to B, and f adds the model
 * to a controller with addInternal before calling g. Only three fields take part in equality:
 * isFirstItem, news and whether listener is set; unlike the other feed rows in this package, there
 * is no image loader.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.welrerio.R;
import com.welrerio.domain.entity.CompanyNews;

@SuppressLint({"NonConstantResourceId"})
public final class CompanyNewsHiddenEpoxyModel extends CompanyNewsHiddenModel implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final int n() {
        return R.layout.main_home_item_home_feed_company_news_hidden;
    }

    @Override
    public final void A(Object holder) {
        // A holder of any other type makes this cast throw ClassCastException.
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void b(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2)obj;
        B(i, "The model was changed during the bind call.");
    }

    @Override
    public final void E(com.airbnb.epoxy.t_2 holder) {}

    @Override
    public final void d(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2)obj;
        // Same as b except for the message, which names a change between being added and being
        // bound.
        B(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void f(com.airbnb.epoxy.EpoxyController controller) {
        controller.addInternal(this);
        // Adding comes first, so the controller already holds this model when g is called.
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
        if (!(obj instanceof CompanyNewsHiddenEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CompanyNewsHiddenEpoxyModel that = (CompanyNewsHiddenEpoxyModel)obj;
        // isFirstItem is checked before news here, and hashCode keeps the same order.
        if (isFirstItem != that.isFirstItem) {
            return false;
        }
        CompanyNews companynews = this.news;
        // Null news matches only null news; otherwise CompanyNews.equals decides.
        if (companynews != null ? !companynews.equals(that.news) : that.news != null) {
            return false;
        }
        // Any two non-null listeners compare equal; only set versus unset matters.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // Example with super hash h, isFirstItem false, news hashing to n and listener set:
        // (h*28629151*31 + n)*31 + 1, with int overflow wrapping silently.
        int result = super.hashCode() * 28629151;
        result += isFirstItem ? 1 : 0;
        result *= 31;
        CompanyNews companynews = this.news;
        result += companynews != null ? companynews.hashCode() : 0;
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
        // The same three fields that equals compares are listed, followed by the superclass text.
        stringbuilder.append("CompanyNewsHiddenEpoxyModel_{isFirstItem=");
        stringbuilder.append(this.isFirstItem);
        stringbuilder.append(", news=");
        stringbuilder.append(this.news);
        stringbuilder.append(", listener=");
        stringbuilder.append(this.listener);
        stringbuilder.append("}");
        stringbuilder.append(super.toString());
        return stringbuilder.toString();
    }
}
