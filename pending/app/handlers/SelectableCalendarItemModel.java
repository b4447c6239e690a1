package app.handlers;

import binding.DataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.welrerio.R;

/**
 * Data-binding row for a selectable calendar. It holds the checked state, a title and a click
 * listener.
 */
public final class SelectableCalendarItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public boolean isChecked;
    public String title;
    public CompositeClickListener onClick;

    @Override
    public final void A(Object holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void A(EpoxyHolder holder) {
        super.J((DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void invalidateAll(EpoxyHolder holder) {
    }

    @Override
    public final void H(DataBinding binding) {
        // Variables are bound in order: isChecked, title, onClick. A layout without one of these
        // ids throws at that point, and any later variables stay unset.
        if (!binding.setVariable(56, Boolean.valueOf(this.isChecked))) {
            throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(120, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(83, this.onClick)) {
            throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void I(DataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff, so every variable is
        // bound.
        if (!(previousModel instanceof SelectableCalendarItemModel)) {
            H(binding);
            return;
        }
        SelectableCalendarItemModel selectableCalendarItemModel = (SelectableCalendarItemModel) previousModel;
        boolean isChecked = this.isChecked;
        // Only fields that differ from the previous model are rebound, which avoids pointless
        // binding updates. title is compared null-safely.
        if (isChecked != selectableCalendarItemModel.isChecked) {
            binding.setVariable(56, Boolean.valueOf(isChecked));
        }
        String title = this.title;
        if (title != null) {
            if (!title.equals(selectableCalendarItemModel.title)) {
                binding.setVariable(120, this.title);
            }
        } else if (selectableCalendarItemModel.title != null) {
            binding.setVariable(120, this.title);
        }
        CompositeClickListener compositeClickListener = this.onClick;
        // onClick is compared only for nullness, so a new non-null listener that replaces another
        // is not pushed to the binding.
        if ((compositeClickListener == null) != (selectableCalendarItemModel.onClick == null)) {
            binding.setVariable(83, compositeClickListener);
        }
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
        if (!(obj instanceof SelectableCalendarItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SelectableCalendarItemModel selectableCalendarItemModel = (SelectableCalendarItemModel) obj;
        selectableCalendarItemModel.getClass();
        if (this.isChecked != selectableCalendarItemModel.isChecked) {
            return false;
        }
        String title = this.title;
        if (title != null) {
            if (!title.equals(selectableCalendarItemModel.title)) {
                return false;
            }
        } else if (selectableCalendarItemModel.title != null) {
            return false;
        }
        return (this.onClick == null) == (selectableCalendarItemModel.onClick == null);
    }

    @Override
    public final void f(EpoxyController controller) {
        controller.addInternal(this);
        g(controller);
    }

    @Override
    public final int n() {
        return R.layout.contact_detail_item_selectable_calendar;
    }

    @Override
    public final EpoxyModel r(CharSequence charSequence) {
        super.r(charSequence);
        return this;
    }

    @Override
    public final String toString() {
        return "ContactDetailItemSelectableCalendarBindingModel_{isChecked=" + this.isChecked + ", title=" + this.title + ", onClick=" + this.onClick + "}" + super.toString();
    }

    @Override
    public final int hashCode() {
        int titleHash;
        // isChecked enters the hash before title and onClick. For example, checked with a null
        // title and a null onClick gives (super.hashCode() * 28629151 + 1) * 961.
        int result = ((super.hashCode() * 28629151) + (this.isChecked ? 1 : 0)) * 31;
        String title = this.title;
        int onClickHash = 0;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }
        int partial = (result + titleHash) * 31;
        if (this.onClick != null) {
            onClickHash = 1;
        }
        return partial + onClickHash;
    }

    @Override
    public final EpoxyModel q(long id) {
        super.q(id);
        return this;
    }
}
