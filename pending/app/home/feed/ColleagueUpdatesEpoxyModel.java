/*
 * Epoxy model for a colleague-updates row in the home feed, built on the InternalNews fields of
 * InternalNewsModel. n returns the row layout, and both A overloads cast the holder to k_2.a_2 and
 * pass it to the superclass J. b and d hand the position to B with a message saying when the
 * change was detected, and f adds the model to a controller with addInternal and then calls g. Of
 * the five compared fields, only news and isFirstItem compare by value; clickListener, imageLoader
 * and userUseCase count only by whether they are set.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.welrerio.R;
import com.welrerio.domain.entity.InternalNews;

@SuppressLint({"NonConstantResourceId"})
public final class ColleagueUpdatesEpoxyModel extends InternalNewsModel implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final int n() {
        return R.layout.main_home_item_home_feed_colleague_updates;
    }

    @Override
    public final void A(Object holder) {
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        // Same cast and call as A(Object); a t_2 that is not a k_2.a_2 throws ClassCastException.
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
        // Same call as in b apart from the message, which names a change between adding and
        // binding.
        B(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void f(com.airbnb.epoxy.EpoxyController controller) {
        // The model is added to the controller first, and only then is g given that controller.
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
        if (!(obj instanceof ColleagueUpdatesEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ColleagueUpdatesEpoxyModel that = (ColleagueUpdatesEpoxyModel)obj;
        InternalNews internalnews = this.news;
        // Null news equals only null news; otherwise InternalNews.equals decides.
        if (internalnews != null ? !internalnews.equals(that.news) : that.news != null) {
            return false;
        }
        if (isFirstItem != that.isFirstItem) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((this.imageLoader == null) != (that.imageLoader == null)) {
            return false;
        }
        // userUseCase, like the listener and loader above, matters only as set or unset: two
        // different non-null use cases still leave the models equal.
        return (this.userUseCase == null) == (that.userUseCase == null);
    }

    @Override
    public final int hashCode() {
        // Each term matches one equals check, in the same order, so equal models get equal hashes;
        // int overflow wraps. For instance, with super hash h, news hashing to n, isFirstItem
        // false and only userUseCase set, the result is (h*28629151 + n)*31*31*31*31 + 1.
        int result = super.hashCode() * 28629151;
        InternalNews internalnews = this.news;
        result += internalnews != null ? internalnews.hashCode() : 0;
        result *= 31;
        result += isFirstItem ? 1 : 0;
        result *= 31;
        result += clickListener == null ? 0 : 1;
        result *= 31;
        result += imageLoader == null ? 0 : 1;
        result *= 31;
        result += userUseCase == null ? 0 : 1;
        return result;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final void setId(long id) {
        // Returns nothing, so unlike id(long) it cannot be chained; both go through
        // super.id(long).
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
        stringbuilder.append("ColleagueUpdatesEpoxyModel_{news=");
        stringbuilder.append(this.news);
        stringbuilder.append(", isFirstItem=");
        stringbuilder.append(this.isFirstItem);
        stringbuilder.append(", newsIndex=");
        // The newsIndex label prints position, which equals and hashCode leave out.
        stringbuilder.append(this.position);
        stringbuilder.append(", listener=");
        stringbuilder.append(this.clickListener);
        stringbuilder.append(", imageLoader=");
        stringbuilder.append(this.imageLoader);
        stringbuilder.append(", userUseCase=");
        stringbuilder.append(this.userUseCase);
        stringbuilder.append("}");
        stringbuilder.append(super.toString());
        return stringbuilder.toString();
    }
}
