/*
 * Describes a home feed divider row for an Epoxy controller as a data-binding model that binds no
 * data of its own. n supplies the main_home_feed_divider layout, f adds the model to a controller,
 * and the id setters return this so calls chain. The class declares no fields, so equality and
 * hashing rest only on superclass state, and any two dividers with the same superclass state
 * compare equal.
 */
package app.home;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import androidx.databinding.ViewDataBinding;

public final class MainHomeFeedDividerModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public final void A(final Object holder) {
        // Both A overloads cast the holder to DataBindingHolder and pass it to the superclass's J;
        // a holder of any other type throws ClassCastException.
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void E(final EpoxyHolder holder) {
        final DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
    }

    @Override
    public final void z(final int visibilityState, final EpoxyHolder holder) {
        final DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
    }

    @Override
    public final void A(final EpoxyHolder holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void H(final ViewDataBinding binding) {
    }

    @Override
    public final void I(final ViewDataBinding binding, final EpoxyModel previousModel) {
        final boolean sameType = previousModel instanceof MainHomeFeedDividerModel;
    }

    public final MainHomeFeedDividerModel withDefaultId() {
        // Every divider built through this method gets the same id, -8, passed through the
        // superclass's q.
        super.q(-8L);
        return this;
    }

    @Override
    public final void b(final int position, final Object holder) {
        final DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        // B receives the adapter position together with a message naming the bind call as the
        // point of change.
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(final int position, final Object holder) {
        final DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MainHomeFeedDividerModel)) {
            return false;
        }
        // Past the type check, the result is whatever the superclass equals decides.
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(final EpoxyController controller) {
        controller.addInternal(this);
        // g runs only after this model has been added through addInternal.
        g(controller);
    }

    @Override
    public final int hashCode() {
        // Depends only on super.hashCode(), in step with equals; the int product wraps on
        // overflow.
        return super.hashCode() * 923521;
    }

    @Override
    public final int n() {
        return R.layout.main_home_feed_divider;
    }

    @Override
    public final EpoxyModel q(final long id) {
        // Returns this same instance after the superclass's q, so callers can chain id calls; r
        // below does the same.
        super.q(id);
        return this;
    }

    @Override
    public final EpoxyModel r(final CharSequence id) {
        super.r(id);
        return this;
    }

    @Override
    public final String toString() {
        return "MainHomeFeedDividerBindingModel_{}" + super.toString();
    }

    @Override
    public final void y(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final Object holder) {
        final DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
    }

    @Override
    public final void z(final int visibilityState, final Object holder) {
        final DataBindingEpoxyModel.DataBindingHolder bindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
    }
}
