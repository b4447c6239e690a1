/*
 * n supplies the row layout, and the A overloads cast the holder for the superclass J. b and d
 * give B the position with a message telling when a change was noticed. f adds the model to a
 * controller before calling g. Equality and hashing rest on only three facts: news, isFirstItem
 * and whether a listener is set; this row has no image loader.
 */
package app.home.feed;

import android.annotation.SuppressLint;

import com.welrerio.R;
import com.welrerio.domain.entity.ZalmeBex;
import com.welrerio.domain.entity.UnknownZalmeBex;

/**
 * Epoxy row for personnel-change news of the UnknownZalmeBex kind, using
 * ZalmeBexModel fields.
 */
@SuppressLint({"NonConstantResourceId"})
public final class UnknownZalmeBexEpoxyModel extends ZalmeBexModel implements com.airbnb.epoxy.d0_2<com.airbnb.epoxy.k_2.a_2> {

    @Override
    public final int n() {
        return R.layout.main_home_item_home_feed_unknown_personnel_change_news;
    }

    @Override
    public final void A(Object holder) {
        // A holder of any other type makes the cast throw ClassCastException; A(t_2) below does
        // the same.
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void A(com.airbnb.epoxy.t_2 holder) {
        super.J((com.airbnb.epoxy.k_2.a_2)holder);
    }

    @Override
    public final void b(int i, Object obj) {
        com.airbnb.epoxy.k_2.a_2 holder = (com.airbnb.epoxy.k_2.a_2)obj;
        // The message names a change during the bind call; d sends one naming a change between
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
        controller.addInternal(this);
        // addInternal comes first, so the controller already holds this model when g runs.
        g(controller);
    }

    @Override
    public final void y(float f, float f2, int i, int i2, Object holder) {}

    @Override
    public final void z(int i, com.airbnb.epoxy.t_2 holder) {}

    @Override
    public final void z(int i, Object holder) {}

    // news equality defers to ZalmeBex.equals, and null matches only null. The listener
    // counts only by presence.
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UnknownZalmeBexEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        UnknownZalmeBexEpoxyModel that =
            (UnknownZalmeBexEpoxyModel) obj;
        ZalmeBex<UnknownZalmeBex> personnelnews = this.news;
        if (personnelnews != null ? !personnelnews.equals(that.news) : that.news != null) {
            return false;
        }
        // isFirstItem must match exactly, checked after news and before the listener.
        if (isFirstItem != that.isFirstItem) {
            return false;
        }
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long id) {
        // Returns this, so calls can go on chaining on this model.
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // Terms follow equals: news, isFirstItem, listener presence, and int overflow wraps.
        // Example with super hash h, news hashing to n, isFirstItem true and listener null:
        // ((h*28629151 + n)*31 + 1)*31.
        int result = super.hashCode() * 28629151;
        ZalmeBex<UnknownZalmeBex> personnelnews = this.news;
        result += personnelnews != null ? personnelnews.hashCode() : 0;
        result *= 31;
        result += isFirstItem ? 1 : 0;
        result *= 31;
        result += listener == null ? 0 : 1;
        return result;
    }

    public final void setId(long id) {
        // Returns nothing, unlike id(long), though both go through super.id(long).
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
        stringbuilder.append("UnknownZalmeBexEpoxyModel_{news=");
        stringbuilder.append(this.news);
        stringbuilder.append(", isFirstItem=");
        stringbuilder.append(this.isFirstItem);
        stringbuilder.append(", newsIndex=");
        // newsIndex shows viewType, which equals and hashCode do not read.
        stringbuilder.append(this.viewType);
        stringbuilder.append(", listener=");
        stringbuilder.append(this.listener);
        stringbuilder.append("}");
        stringbuilder.append(super.toString());
        return stringbuilder.toString();
    }
}
