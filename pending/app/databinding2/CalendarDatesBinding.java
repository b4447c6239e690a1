/*
 * Binds a row of seven date cells, each an included DayBinding, and tracks their state in one long
 * of dirty bits: 1 through 64 stand for cells 1 to 7 and 128 for the whole row. The row has no
 * data variables of its own. Its invalidation, binding and pending checks handle the row's own
 * flags under the instance lock first, then fan out to the seven cells in the same order: 4, 2, 6,
 * 7, 5, 1, 3.
 */
package app.databinding2;

import android.view.View;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CalendarDatesBinding extends WeekDatesBinding {
    /**
     * Sized 8: index 0 plus the seven include indexes 1 to 7 registered in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts bindingInfo = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 belong to cells 1 through 7, and bit 128 belongs to
     * invalidateAll; every read and write happens inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        // The seven date cells are included from the same item layout
        bindingInfo.a(0, new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{R.layout.contact_detail_item_calendar_date, R.layout.contact_detail_item_calendar_date, R.layout.contact_detail_item_calendar_date, R.layout.contact_detail_item_calendar_date, R.layout.contact_detail_item_calendar_date, R.layout.contact_detail_item_calendar_date, R.layout.contact_detail_item_calendar_date}, new String[]{"contact_detail_item_calendar_date", "contact_detail_item_calendar_date", "contact_detail_item_calendar_date", "contact_detail_item_calendar_date", "contact_detail_item_calendar_date", "contact_detail_item_calendar_date", "contact_detail_item_calendar_date"});
    }

    // Marks this layout and every included date cell dirty, then schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any per-cell bits already set are replaced by 128; the
            // value stays non-zero either way, so hasPendingBindings still reports pending work.
            this.dirtyFlags = 128L;
        }
        this.dateItem4.E();
        this.dateItem2.E();
        this.dateItem6.E();
        this.dateItem7.E();
        this.dateItem5.E();
        this.dateItem1.E();
        this.dateItem3.E();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldFlag) {
        // Local field ids 0 to 6 map, in cell order, to the seven local fields declared by
        // WeekDatesBinding; for example, id 2 goes to dateItem3, whose handler sets bit 4. Any
        // other id returns false, which tells the framework nothing changed.
        switch (localFieldId) {
            case 0:
                return onChangeDateItem1((DayBinding) object, fieldFlag);
            case 1:
                return onChangeDateItem2((DayBinding) object, fieldFlag);
            case 2:
                return onChangeDateItem3((DayBinding) object, fieldFlag);
            case 3:
                return onChangeDateItem4((DayBinding) object, fieldFlag);
            case 4:
                return onChangeDateItem5((DayBinding) object, fieldFlag);
            case 5:
                return onChangeDateItem6((DayBinding) object, fieldFlag);
            case 6:
                return onChangeDateItem7((DayBinding) object, fieldFlag);
            default:
                return false;
        }
    }

    private boolean onChangeDateItem1(DayBinding dayBinding, int i) {
        // Only field flag 0 marks the cell dirty; any other flag returns false and leaves
        // dirtyFlags as it was. The six handlers below differ only in the bit they set.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateItem2(DayBinding dayBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateItem3(DayBinding dayBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateItem4(DayBinding dayBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateItem5(DayBinding dayBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateItem6(DayBinding dayBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateItem7(DayBinding dayBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the cells are bound, so a change reported while the cells
            // bind sets a fresh bit instead of being wiped by a later clear.
            this.dirtyFlags = 0L;
        }
        this.dateItem4.v();
        this.dateItem2.v();
        this.dateItem6.v();
        this.dateItem7.v();
        this.dateItem5.v();
        this.dateItem1.v();
        this.dateItem3.v();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks the row's own flags first under the lock, then asks each cell in turn and returns
        // at the first z() that is true; the result is false only when all seven report false.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dateItem4.z()) {
            return true;
        }
        if (this.dateItem2.z()) {
            return true;
        }
        if (this.dateItem6.z()) {
            return true;
        }
        if (this.dateItem7.z()) {
            return true;
        }
        if (this.dateItem5.z()) {
            return true;
        }
        if (this.dateItem1.z()) {
            return true;
        }
        if (this.dateItem3.z()) {
            return true;
        }
        return false;
    }

    public CalendarDatesBinding(DataBindingComponent dataBindingComponent, View view,
            DayBinding dateItemBinding1, DayBinding dateItemBinding2, DayBinding dateItemBinding3,
            DayBinding dateItemBinding4, DayBinding dateItemBinding5, DayBinding dateItemBinding6,
            DayBinding dateItemBinding7) {
        // The seven cell bindings are handed on unchanged, so argument order decides which cell
        // becomes dateItem1 through dateItem7.
        super(dataBindingComponent, view, dateItemBinding1, dateItemBinding2, dateItemBinding3, 
                dateItemBinding4, dateItemBinding5, dateItemBinding6, dateItemBinding7);
    }
}
