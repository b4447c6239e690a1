/*
 * Binding for the shortcut promotion row. It maps ten view slots, passes the two tagged text views
 * to CompanyLogoBindingBase and attaches a click listener to each. setVariable() accepts only id
 * 25, storing a CallHistoryListener in viewModel and raising bit 1.
 */
package app.calllog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.callhistory.model.CallHistoryListener;

import app.databinding.CompanyLogoBindingBase;

import com.welrerio.R;

import ui.home.listeners.ActionClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CallHistoryItemShortcutPromotionBinding extends CompanyLogoBindingBase {
    public final ActionClickListener firstClickListener;
    public long dirtyFlags;
    public final ActionClickListener secondClickListener;
    /**
     * Slot indices 3 to 9 for views found by id. Slots 0 to 2 hold the tagged views that the
     * constructor reads directly.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.shortcutPromotionImage, 3);
        VIEW_IDS.put(R.id.shortcutPromotionTitle, 4);
        VIEW_IDS.put(R.id.shortcutPromotionMessage, 5);
        VIEW_IDS.put(R.id.guidelineStart, 6);
        VIEW_IDS.put(R.id.guidelineEnd, 7);
        VIEW_IDS.put(R.id.guidelineTop, 8);
        VIEW_IDS.put(R.id.guidelineBottom, 9);
    }

    public CallHistoryItemShortcutPromotionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots cover the indices 0 to 9, and null means there are no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_IDS));
    }

    private CallHistoryItemShortcutPromotionBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (TextView) views[1], (TextView) views[2]);
        Guideline guidelineBottom = (Guideline) views[9];
        Guideline guidelineEnd = (Guideline) views[7];
        Guideline guidelineStart = (Guideline) views[6];
        Guideline guidelineTop = (Guideline) views[8];
        ImageView promotionImage = (ImageView) views[3];
        TextView promotionMessage = (TextView) views[5];
        TextView promotionTitle = (TextView) views[4];
        // -1 marks everything dirty, and invalidateAll() below narrows it to bit 2.
        this.dirtyFlags = -1L;
        ((TextView) this.logoView).setTag(null);
        ((TextView) this.nameView).setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(view);
        // The listeners, with ids 1 and 2, are created before invalidateAll() so they exist when
        // the first pass attaches them.
        this.firstClickListener = new ActionClickListener(this, 1);
        this.secondClickListener = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (25 != i) {
            return false;
        }
        this.viewModel = (CallHistoryListener) obj;
        synchronized (this) {
            // Bit 1 records the new viewModel. executeBindings() acts only on bit 2, so listeners
            // are attached on the first pass or after invalidateAll().
            this.dirtyFlags |= 1;
        }
        // 25 is the only variable id this binding accepts.
        notifyPropertyChanged(25);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change made during the pass
            // lands in the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after the constructor the flags are 2, so the first pass sets both listeners. A
        // later pass with only bit 1 set leaves them as they are.
        if ((flags & 2) != 0) {
            ((TextView) this.logoView).setOnClickListener(this.firstClickListener);
            ((TextView) this.nameView).setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
