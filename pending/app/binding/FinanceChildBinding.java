/*
 * Binds one row of a company's finance section from two variables. A FinanceInfoChildValueItem
 * supplies the section label and whether the row is the last one, which is passed to an included
 * divider binding. An AssetDisplayText supplies the paid-in capital, shareholders' equity and
 * total assets values. The constructor locates the views through mapBindings, links the divider
 * include, clears the layout's binding tags and requests a full first bind. executeBindings splits
 * its work by dirty bit so that changing one variable rewrites only the views that depend on it,
 * and then flushes the divider.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welrerio.R;
import com.welrerio.feature.companydetail.finance.FiscalChildTextView;

import app.finance.format.FinanceInfoChildValueItem;
import app.finance.format.FinanceInfoSectionType;
import app.finance.format.OptionalText;

public final class FinanceChildBinding
        extends CompanyInfoViewHolder {

    /**
     * Ten view slots: 0 is the root, 1 to 4 are the text views, 5 is the divider include inside
     * the root, and 6 to 9 are the guidelines.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedBindings = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray idToViewIndex;

    /**
     * Bit 1 means the viewModel was set, bit 2 means the childModel was set, and bit 4 means full
     * invalidation. Bit 0x10 is added only during executeBindings. The constructor's invalidateAll
     * replaces the initial all-ones value with 4.
     */
    public long dirtyFlags = -1L;

    public final ChildDividerBinding dividerBinding;

    static {
        includedBindings.setIncludes(0, new String[]{"company_detail_finance_and_performance_info_child_divider"}, new int[]{5}, new int[]{R.layout.company_detail_finance_and_performance_info_child_divider});
        idToViewIndex = new SparseIntArray();

        idToViewIndex.put(R.id.guidelineStart, 6);
        idToViewIndex.put(R.id.guidelineEnd, 7);
        idToViewIndex.put(R.id.guidelineTop, 8);
        idToViewIndex.put(R.id.guidelineBottom, 9);
    }

    public FinanceChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree using both static tables and returns a 10-element array
        // indexed by slot. The private constructor then casts each slot to its view type.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, includedBindings, idToViewIndex));
    }

    private FinanceChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slot order here is 3 for paid-in capital, 0 for the root, 4 for shareholders' equity, 1
        // for the section label and 2 for total assets, matching the base constructor's parameter
        // order.
        super(bindingComponent, view, (FiscalChildTextView) os[3], (ConstraintLayout) os[0], (FiscalChildTextView) os[4], (TextView) os[1], (FiscalChildTextView) os[2]);
        Guideline guidelineBottom = (Guideline) os[9];
        Guideline guidelineEnd = (Guideline) os[7];
        Guideline guidelineStart = (Guideline) os[6];
        Guideline guidelineTop = (Guideline) os[8];
        this.dividerBinding = (ChildDividerBinding) os[5];
        if (dividerBinding != null) {
            dividerBinding.k = this;
        }
        // The tags were needed only so mapBindings could find these views, and they are cleared
        // once the views are held.
        this.paidInCapitalText.setTag(null);
        this.rootLayout.setTag(null);
        this.shareholdersEquityText.setTag(null);
        this.sectionLabel.setTag(null);
        this.totalAssetsText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Starts with a full invalidation so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i11, Object obj, int i12) {
        // Neither variable is observable, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i11, Object obj) {
        // 68 selects the viewModel and 36 the childModel, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (68 == i11) {
            setViewModel((FinanceInfoChildValueItem) obj);
        }
        else {
            if (36 != i11) {
                return false;
            }
            setChildModel((FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText) obj);
        }
        return true;
    }

    @Override
    public final void setChildModel(FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText assetDisplayText) {
        this.childModel = assetDisplayText;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setViewModel(FinanceInfoChildValueItem financeInfoChildValueItem) {
        this.viewModel = financeInfoChildValueItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j11;
        synchronized (this) {
            j11 = dirtyFlags;
            dirtyFlags = 0;
        }
        FinanceInfoChildValueItem financeInfoChildValueItem = this.viewModel;
        FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText assetDisplayText = this.childModel;
        // Mask 5 is the viewModel bit or full invalidation, which are the bits that affect the
        // label and the divider.
        long j12 = j11 & 5;
        boolean lastItem;
        boolean hasViewModel;
        if (j12 != 0) {
            // A missing viewModel counts as not the last row.
            lastItem = financeInfoChildValueItem != null ? financeInfoChildValueItem.lastItem : false;
            hasViewModel = financeInfoChildValueItem != null;
            if (j12 != 0) {
                // 0x10 marks that the section label has to be resolved
                if (hasViewModel) {
                    j11 |= 0x10;
                } else {
                    j11 |= 8;
                }
            }
        }
        else {
            lastItem = false;
            hasViewModel = false;
        }
        // Mask 6 is the childModel bit or full invalidation. Example: after setChildModel alone
        // the flags are 2, giving 2 & 6 = 2 here and 2 & 5 = 0 above, so only the three value
        // texts are rewritten.
        long j13 = 6 & j11;
        String shareholdersEquity;
        String totalAssets;
        String paidInCapital;
        if (j13 != 0) {
            OptionalText shareholdersEquityValue;
            OptionalText totalAssetsValue;
            OptionalText paidInCapitalValue;
            if (assetDisplayText != null) {
                shareholdersEquityValue = assetDisplayText.shareholdersEquity;
                totalAssetsValue = assetDisplayText.totalAssets;
                paidInCapitalValue = assetDisplayText.paidInCapital;
            }
            else {
                paidInCapitalValue = null;
                shareholdersEquityValue = null;
                totalAssetsValue = null;
            }
            // Each OptionalText is shown through its toString form, and a missing childModel or
            // value yields null text.
            shareholdersEquity = shareholdersEquityValue != null ? shareholdersEquityValue.toString() : null;
            totalAssets = totalAssetsValue != null ? totalAssetsValue.toString() : null;
            paidInCapital = paidInCapitalValue != null ? paidInCapitalValue.toString() : null;
        }
        else {
            paidInCapital = null;
            shareholdersEquity = null;
            totalAssets = null;
        }

        String sectionText;
        if ((j11 & 0x10) != 0) {
            Enum section;
            if (financeInfoChildValueItem != null) {
                section = financeInfoChildValueItem.section;
            }
            else {
                section = null;
            }
            // The label is the string resource named by the section's FinanceInfoSectionType.
            int titleRes = section != null ? ((FinanceInfoSectionType) section).getTitleRes() : 0;
            sectionText = e.getContext().getString(titleRes);
        }
        else {
            sectionText = null;
        }

        long j14 = j11 & 5;
        // Uses the same mask as above. Without a viewModel the label is set to null rather than
        // left showing an old section.
        if (j14 == 0 || !hasViewModel) {
            sectionText = null;
        }

        if (j14 != 0) {
            // The divider receives lastItem in the same pass that sets the label.
            dividerBinding.setFlag(lastItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionLabel, sectionText);
        }

        if (j13 != 0) {
            FiscalChildTextView.ValueSetter.setValue(this.paidInCapitalText, paidInCapital);
            FiscalChildTextView.ValueSetter.setValue(this.shareholdersEquityText, shareholdersEquity);
            FiscalChildTextView.ValueSetter.setValue(this.totalAssetsText, totalAssets);
        }

        // Runs the divider's own pending work immediately so it updates together with this row.
        dividerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are checked first, and the divider is consulted only when they are clear.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return dividerBinding.hasPendingBindings();
    }
}
