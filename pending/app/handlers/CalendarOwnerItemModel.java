/*
 * Epoxy data-binding model for one list row that shows a single name string in the calendar owner
 * layout. The name is written into the binding either in full, through H, or as a diff against the
 * previously bound model, through I, which skips the write when the name is unchanged. equals and
 * hashCode cover the superclass state plus name, so changing the name changes the model's identity
 * as seen by the controller.
 */
package app.handlers;

import binding.DataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

public final class CalendarOwnerItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String name;

    @Override
    public final void A(Object holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void A(EpoxyHolder holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void E(EpoxyHolder holder) {
    }

    /**
     * Writes name into binding variable 76 and throws IllegalStateException when the binding does
     * not accept that id, so a layout without the variable fails at the first full bind.
     */
    @Override
    public final void H(DataBinding binding) {
        if (!binding.setVariable(76, this.name)) {
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * A previous model of another type gives nothing to compare, so everything is bound through H.
     * Otherwise variable 76 is written only when the names differ: "a" against "a", or null
     * against null, writes nothing, while "a" against "b" or "a" against null writes the new
     * value. This write does not check the binding's return value.
     */
    @Override
    public final void I(DataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof CalendarOwnerItemModel)) {
            H(binding);
            return;
        }
        CalendarOwnerItemModel calendarOwnerItemModel = (CalendarOwnerItemModel) previousModel;
        String name = this.name;
        String previousName = calendarOwnerItemModel.name;
        if (name != null) {
            if (name.equals(previousName)) {
                return;
            }
        } else if (previousName == null) {
            return;
        }
        binding.setVariable(76, this.name);
    }

    @Override
    public final void z(int state, EpoxyHolder holder) {
    }

    @Override
    public final void z(int state, Object holder) {
    }

    @Override
    public final void y(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object holder) {
    }

    public final void setModelId(long id) {
        super.q(id);
    }

    @Override
    public final void b(int position, Object holder) {
        B(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(int position, Object holder) {
        B(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CalendarOwnerItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CalendarOwnerItemModel calendarOwnerItemModel = (CalendarOwnerItemModel) obj;
        calendarOwnerItemModel.getClass();
        String name = this.name;
        String otherName = calendarOwnerItemModel.name;
        return name != null ? name.equals(otherName) : otherName == null;
    }

    @Override
    public final void f(EpoxyController controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_item_calendar_owner;
    }

    @Override
    public final EpoxyModel r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactDetailItemCalendarOwnerBindingModel_{name=" + this.name + "}" + super.toString();
    }

    /**
     * Example: if super.hashCode() returns 2 and name is null, the result is 2 * 28629151 =
     * 57258302; a non-null name adds its String hash, and int overflow wraps.
     */
    @Override
    public final int hashCode() {
        int nameHash;
        int result = super.hashCode() * 28629151;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }
        return result + nameHash;
    }

    @Override
    public final EpoxyModel q(long id) {
        super.q(id);
        return this;
    }
}
