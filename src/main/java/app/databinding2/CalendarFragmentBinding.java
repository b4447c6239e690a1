/*
 * Concrete binding for the calendar screen, built on CalendarBaseBinding. It has no variables and
 * no observed fields, so setVariable() accepts any id and onFieldChange() turns every change away.
 * The static viewIdMap lists seventeen view ids with indices 1 to 17.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

/**
 * Calendar screen binding with no variables. Bit 1 is set only by invalidateAll() and cleared only by executeBindings(), so
 * hasPendingBindings() is true only between those calls.
 */
public final class CalendarFragmentBinding extends CalendarBaseBinding {
    /**
     * Indices run from 1 to 17. Several ids here, such as weekdayHeaderContainer,
     * calendarBottomSpace, emptyIconImageView and whenEventNotShowedCorrectlyText, have no field
     * in the base class.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.weekdayHeaderContainer, 2);
        sparseIntArray.put(R.id.sundayTextView, 3);
        sparseIntArray.put(R.id.mondayTextView, 4);
        sparseIntArray.put(R.id.tuesdayTextView, 5);
        sparseIntArray.put(R.id.wednesdayTextView, 6);
        sparseIntArray.put(R.id.thursdayTextView, 7);
        sparseIntArray.put(R.id.fridayTextView, 8);
        sparseIntArray.put(R.id.saturdayTextView, 9);
        sparseIntArray.put(R.id.calendarRecyclerView, 10);
        sparseIntArray.put(R.id.calendarBottomSpace, 11);
        sparseIntArray.put(R.id.eventsRecyclerView, 12);
        sparseIntArray.put(R.id.scheduleEmptyContainer, 13);
        sparseIntArray.put(R.id.emptyIconImageView, 14);
        sparseIntArray.put(R.id.emptyTextView, 15);
        sparseIntArray.put(R.id.whenEventNotShowedCorrectlyText, 16);
        sparseIntArray.put(R.id.progressBar, 17);
    }

    public CalendarFragmentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2, TextView textView, TextView textView2, ProgressBar progressBar, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, Toolbar toolbar, TextView textView6, TextView textView7, TextView textView8) {
        super(dataBindingComponent, view, epoxyRecyclerView, epoxyRecyclerView2, textView, textView2, progressBar, textView3, constraintLayout, textView4, textView5, toolbar, textView6, textView7, textView8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than OR-ed. With only one bit in use, the result is the
            // same.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every id and stores nothing, so a caller is told any variable was
        // accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update. Clearing the bit is the whole pass and ends the
            // pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
