package app.ui.common;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

import androidx.databinding.ViewDataBinding;

/**
 * Row model with no fields of its own, so binding sets no variables and all instances of it
 * compare equal.
 */
public final class LoadingIndicatorModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    @Override
    public final void A(Object object) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) object);
    }

    @Override
    public final void A(EpoxyHolder _epoxyHolder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) _epoxyHolder);
    }

    @Override
    public final void invalidateAll(EpoxyHolder holder) {
    }

    @Override
    public final void H(ViewDataBinding _binding) {
    }

    @Override
    public final void I(ViewDataBinding _binding, EpoxyModel _prevModel) {
    }

    @Override
    public final void b(int i, Object obj) {
        B(i, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int i, Object obj) {
        B(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * With no own fields, equality rests only on the type check and the superclass comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean z = obj instanceof LoadingIndicatorModel;
        if (!z) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(EpoxyController object) {
        object.addInternal(this);
        g(object);
    }

    /**
     * Hash depends only on the superclass hash, matching equals, so equal models always hash
     * alike.
     */
    @Override
    public final int hashCode() {
        return (super.hashCode() * 923521);
    }

    @Override
    public final int n() {
        return R.layout.item_progress_epoxy;
    }

    @Override
    public final EpoxyModel q(long id) {
        super.q(id);
        return this;
    }

    @Override
    public final EpoxyModel r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        // The label differs from the class name; logs show this label.
        return "ItemProgressEpoxyBindingModel_{}" + super.toString();
    }

    @Override
    public final void y(float f, float f2, int i, int i2, Object obj) {
    }

    @Override
    public final void z(int i, EpoxyHolder _epoxyHolder) {
    }

    @Override
    public final void z(int i, Object obj) {
    }

    /**
     * Typed chaining form that returns this model instead of EpoxyModel.
     */
    public final LoadingIndicatorModel setId(long id) {
        super.q(id);
        return this;
    }

    /**
     * Always passes -1 as the id.
     */
    public final void resetId() {
        super.q(-1);
    }

    public final LoadingIndicatorModel setIdString(String str) {
        super.r(str);
        return this;
    }
    /**
     * Always passes the same string, so every model calling this gets an identical id.
     */
    public final void useProgressId() {
        super.r("progress");
    }

}
