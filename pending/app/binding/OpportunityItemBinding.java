/*
 * Binds one opportunity row: a link text, four included label rows for stage, last modifier, last
 * modified time and owner, and a click listener on the whole container. Setters and child change
 * callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings() takes and clears the
 * bits under the lock, pushes only the values whose bits are set, then always flushes the four
 * children. invalidateAll() marks a full refresh here and on every child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.opportunity.flux.OpportunityItemViewProperty;
import app.resources.ids.BindableString;
import com.welrerio.R;

public final class OpportunityItemBinding extends OpportunityBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout container;
    /**
     * Bits: 1 stageInfo, 2 lastModifiedUserInfo, 4 lastModifiedTimestampInfo, 8 ownerInfo changed,
     * 16 clickListener, 32 opportunity, 64 full refresh. It starts with every bit set until the
     * constructor's invalidateAll() leaves just 64.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        if (i == 0) {
            return onChangeStageInfo((CompanyInfoColonBinding) obj, i1);
        }
        if (i == 1) {
            return onChangeLastModifiedUserInfo((CompanyInfoColonBinding) obj, i1);
        }
        if (i == 2) {
            return onChangeLastModifiedTimestampInfo((CompanyInfoColonBinding) obj, i1);
        }
        if (i != 3) {
            return false;
        }
        return onChangeOwnerInfo((CompanyInfoColonBinding) obj, i1);
    }

    static {
        String[] strArr = {"company_detail_view_opportunity_item", "company_detail_view_opportunity_item", "company_detail_view_opportunity_item", "company_detail_view_opportunity_item"};
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includedLayouts;
        // At index 0, the root container, four copies of one label-row layout fill binding slots 2
        // to 5, out of seven slots in all.
        includedLayouts.setIncludes(0, strArr, new int[]{2, 3, 4, 5}, new int[]{R.layout.company_detail_view_opportunity_item, R.layout.company_detail_view_opportunity_item, R.layout.company_detail_view_opportunity_item, R.layout.company_detail_view_opportunity_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.linkText, 6);
    }

    public OpportunityItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Takes the views mapped once from the layout so the super call can use them.
    private OpportunityItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes stageInfo, 3 lastModifiedUserInfo, 4 lastModifiedTimestampInfo and 5
        // ownerInfo, following the base constructor's argument order.
        super(dataBindingComponent, view, (TextView) bindings[1], (CompanyInfoColonBinding) bindings[5], (CompanyInfoColonBinding) bindings[2], (CompanyInfoColonBinding) bindings[4], (CompanyInfoColonBinding) bindings[3]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.linkText.setTag(null);
        if (this.ownerInfo != null) {
            this.ownerInfo.k = this;
        }
        if (this.stageInfo != null) {
            this.stageInfo.k = this;
        }
        if (this.lastModifiedTimestampInfo != null) {
            this.lastModifiedTimestampInfo.k = this;
        }
        if (this.lastModifiedUserInfo != null) {
            this.lastModifiedUserInfo.k = this;
        }
        setRootTag(view);
        // Runs last, once fields and tags are in place, so the first pass is a full refresh.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, then each child in turn; the first true ends the
        // check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.stageInfo.hasPendingBindings()) {
            return true;
        }
        if (this.lastModifiedUserInfo.hasPendingBindings()) {
            return true;
        }
        if (this.lastModifiedTimestampInfo.hasPendingBindings()) {
            return true;
        }
        return this.ownerInfo.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        OpportunityItemViewProperty.OpportunityItemLabeledValue stageName;
        OpportunityItemViewProperty.OpportunityItemLabeledValue lastModifiedUserName;
        OpportunityItemViewProperty.OpportunityItemLabeledValue lastModifiedTimestamp;
        OpportunityItemViewProperty.OpportunityItemLabeledValue ownerName;
        // Reading and clearing in one locked step means a setter running during this pass leaves a
        // fresh bit for the next pass rather than being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        OpportunityItemViewProperty opportunityItemViewProperty = this.opportunity;
        // Mask 80 is bits 16 and 64, so the listener is applied on its own change or a full
        // refresh; mask 96 is bits 32 and 64 for the opportunity. After only setOpportunity(), j
        // is 32: labels and link text update, and the container's listener is left as it was.
        long j2 = j & 80;
        long j3 = j & 96;
        if (j3 != 0) {
            // A null opportunity clears the link text and sets every label to null instead of
            // keeping old values.
            if (opportunityItemViewProperty != null) {
                ownerName = opportunityItemViewProperty.ownerName;
                BindableString bindableString = opportunityItemViewProperty.name;
                lastModifiedTimestamp = opportunityItemViewProperty.lastModifiedTimestamp;
                stageName = opportunityItemViewProperty.stageName;
                lastModifiedUserName = opportunityItemViewProperty.lastModifiedUserName;
                // A name object that is null also gives null link text.
                str = bindableString != null ? bindableString.text : null;
            } else {
                str = null;
                lastModifiedUserName = null;
                lastModifiedTimestamp = null;
                ownerName = null;
                stageName = null;
            }
        } else {
            str = null;
            stageName = null;
            lastModifiedUserName = null;
            lastModifiedTimestamp = null;
            ownerName = null;
        }
        if (j2 != 0) {
            this.container.setOnClickListener(onClickListener);
        }
        if (j3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, str);
            this.ownerInfo.setLabel(ownerName);
            this.stageInfo.setLabel(stageName);
            this.lastModifiedTimestampInfo.setLabel(lastModifiedTimestamp);
            this.lastModifiedUserInfo.setLabel(lastModifiedUserName);
        }
        // Children are flushed on every pass, even with no bit set here, so their own pending
        // changes still reach the screen.
        this.stageInfo.executePendingBindings();
        this.lastModifiedUserInfo.executePendingBindings();
        this.lastModifiedTimestampInfo.executePendingBindings();
        this.ownerInfo.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, leaving only the full-refresh bit, which both masks in
            // executeBindings() include.
            this.mDirtyFlags = 64;
        }
        this.stageInfo.invalidateAll();
        this.lastModifiedUserInfo.invalidateAll();
        this.lastModifiedTimestampInfo.invalidateAll();
        this.ownerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 87 is the click listener and 123 the opportunity; false tells the caller that any
        // other variable is not held here.
        if (87 == i) {
            setClickListener((View.OnClickListener) obj);
            return true;
        } else if (123 != i) {
            return false;
        } else {
            setOpportunity((OpportunityItemViewProperty) obj);
            return true;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        // The bit is set under the lock before requestRebind(), so the scheduled pass is sure to
        // see it.
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public void setOpportunity(OpportunityItemViewProperty opportunityItemViewProperty) {
        this.opportunity = opportunityItemViewProperty;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    private boolean onChangeStageInfo(CompanyInfoColonBinding companyInfoColonBinding, int fieldId) {
        // Only field id 0 counts as a change of the row; other ids set no bit and return false.
        // The other three callbacks follow the same rule with bits 2, 4 and 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLastModifiedUserInfo(CompanyInfoColonBinding companyInfoColonBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLastModifiedTimestampInfo(CompanyInfoColonBinding companyInfoColonBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeOwnerInfo(CompanyInfoColonBinding companyInfoColonBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
