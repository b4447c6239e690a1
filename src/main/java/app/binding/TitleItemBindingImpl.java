/*
 * Binds a FinanceInfoSectionItem to a section header, setting the title text from the item's
 * section and toggling two image views by the item's expanded flag. setState(), called directly or
 * through setVariable() with id 68, stores the item, sets bit 1 and requests a rebind;
 * invalidateAll() sets bit 2. When bit 1 or bit 2 was set, executeBindings() shows mboundView1 for
 * a collapsed item and mboundView2 for an expanded one. A null item shows mboundView1, hides
 * mboundView2 and clears the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welrerio.R;

import app.finance.format.FinanceInfoSectionItem;
import app.finance.format.FinanceSection;
import app.toolbar.ViewExtensions;
import androidx.databinding.ViewDataBinding;

public final class TitleItemBindingImpl extends SectionHolder {
    /**
     * Maps the suffix, toggle and four guideline ids to slots 4 through 9.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageView mboundView1;
    public final ImageView mboundView2;
    /**
     * Bit 1 means a state change and bit 2 a full rebind; bits 4 and 8 are set only on the local
     * copy inside executeBindings().
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleTextSuffix, 4);
        sparseIntArray.put(R.id.toggleImageView, 5);
        sparseIntArray.put(R.id.guidelineStart, 6);
        sparseIntArray.put(R.id.guidelineEnd, 7);
        sparseIntArray.put(R.id.guidelineTop, 8);
        sparseIntArray.put(R.id.guidelineBottom, 9);
    }

    public TitleItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills ten slots and uses sViewsWithIds for the id-mapped views in slots 4
        // through 9.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private TitleItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[1] becomes titleText, bindings[4] (the view mapped from titleTextSuffix)
        // becomes subtitleText, and bindings[0] becomes root.
        super(view, (TextView) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[0], dataBindingComponent);
        this.mDirtyFlags = -1L;
        Guideline guidelineBottom = (Guideline) bindings[9];
        Guideline guidelineEnd = (Guideline) bindings[7];
        Guideline guidelineStart = (Guideline) bindings[6];
        Guideline guidelineTop = (Guideline) bindings[8];
        FrameLayout toggleLayout = (FrameLayout) bindings[5];
        ImageView imageView = (ImageView) bindings[2];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) bindings[3];
        this.mboundView2 = imageView2;
        imageView2.setTag(null);
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bit 2 forces a pass even when no item was ever set, which binds the null case.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setState(FinanceInfoSectionItem financeInfoSectionItem) {
        // The item is stored before bit 1 is set, so the next executeBindings() sees it. 68 is the id setVariable
        // accepts.
        this.state = financeInfoSectionItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (68 != i) {
            return false;
        }
        setState((FinanceInfoSectionItem) obj);
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        boolean z3;
        String string;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FinanceInfoSectionItem financeInfoSectionItem = this.state;
        int i = 0;
        long j2 = j & 3;
        if (j2 != 0) {
            z = financeInfoSectionItem != null;
            if (j2 != 0) {
                // Bit 8 marks a non-null item and bit 4 a null one; only bit 8 leads to the title
                // lookup below.
                j = z ? j | 8 : j | 4;
            }
            if (financeInfoSectionItem != null) {
                z2 = financeInfoSectionItem.isExpanded();
            } else {
                z2 = false;
            }
            // mboundView1 gets the inverse of the expanded flag, so exactly one of the two images
            // is visible after each pass that binds.
            z3 = !z2;
        } else {
            z2 = false;
            z = false;
            z3 = false;
        }
        // The title is only resolved when a section item is bound.
        if ((8 & j) != 0) {
            FinanceSection financeSection = financeInfoSectionItem != null ? financeInfoSectionItem.getSection() : null;
            int titleRes = financeSection != null ? financeSection.getTitleRes() : i;
            string = getRoot().getContext().getString(titleRes);
        } else {
            string = null;
        }
        if ((3 & j) != 0) {
            if (!z) {
                string = null;
            }
            // Example: an expanded item gives z2 true and z3 false, so mboundView2 shows and
            // mboundView1 hides.
            ViewExtensions.setVisible(this.mboundView1, z3);
            ViewExtensions.setVisible(this.mboundView2, z2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, string);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
