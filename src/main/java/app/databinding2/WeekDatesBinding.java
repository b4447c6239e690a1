/*
 * Abstract binding base for a row of seven date cells, each its own DayBinding, kept in dateItem1
 * through dateItem7. It registers seven observable local fields, one per cell, which
 * CalendarDatesBinding maps back by ids 0 to 6 in its onFieldChange.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WeekDatesBinding extends ViewDataBinding {
    public static final int NO_VARIANT;
    public final DayBinding dateItem1;
    public final DayBinding dateItem2;
    public final DayBinding dateItem3;
    public final DayBinding dateItem4;
    public final DayBinding dateItem5;
    public final DayBinding dateItem6;
    public final DayBinding dateItem7;

    static {
        NO_VARIANT = 0;
    }

    public WeekDatesBinding(DataBindingComponent dataBindingComponent, View view,
            DayBinding dateItem1Binding, DayBinding dateItem2Binding, DayBinding dateItem3Binding, 
            DayBinding dateItem4Binding, DayBinding dateItem5Binding, DayBinding dateItem6Binding, 
            DayBinding dateItem7Binding) {
        // The count 7 must match the local field ids 0 to 6 that the subclass handles; a change
        // reported under any other id returns false there and marks nothing dirty.
        super(dataBindingComponent, view, 7);
        this.dateItem1 = dateItem1Binding;
        this.dateItem2 = dateItem2Binding;
        this.dateItem3 = dateItem3Binding;
        this.dateItem4 = dateItem4Binding;
        this.dateItem5 = dateItem5Binding;
        this.dateItem6 = dateItem6Binding;
        this.dateItem7 = dateItem7Binding;
    }
}
