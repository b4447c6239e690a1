/*
 * Binds one finance section row that shows a section title, an item label and an included divider.
 * setViewModel sets bit 1 and setItem sets bit 2, and invalidateAll's bit 4 forces both paths.
 * executeBindings uses the view model to set the divider flag and the section title, and the item
 * to set the label text. The constructor maps the layout's eight views into slots, registers the
 * divider as a contained binding, clears the view tags and runs invalidateAll, so the first pass
 * writes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welrerio.R;

import app.finance.format.FinanceInfoChildValueItem;
import app.finance.format.FinanceSection;
import app.finance.format.OptionalText;

public final class FiscalChildDividerBinding extends SectionViewHolder {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public final ChildDividerBinding dividerBinding;
    public final TextView labelText;
    public long dirtyFlags;

    public FiscalChildDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and fills an eight-slot array using the includes
        // and viewIdMap tables below. The private constructor then picks the views out by slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private FiscalChildDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container and slot 1 the title label, both kept by SectionViewHolder.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // The four guidelines are read out but not kept in fields, since they carry no binding
        // expressions.
        Guideline guidelineBottom = (Guideline) bindings[7];
        Guideline guidelineEnd = (Guideline) bindings[5];
        Guideline guidelineStart = (Guideline) bindings[4];
        Guideline guidelineTop = (Guideline) bindings[6];
        // -1 marks every bit dirty until invalidateAll at the end narrows it to 4.
        this.dirtyFlags = -1;
        // Must be assigned before invalidateAll runs, because invalidateAll calls dividerBinding.invalidateAll().
        this.dividerBinding = (ChildDividerBinding) bindings[3];
        if (this.dividerBinding != null) {
            // Registering the include means a rebind the divider requests is run through this
            // binding.
            setContainedBinding(this.dividerBinding);
        }

        this.labelText = (TextView) bindings[2];
        // Setting the tags to null removes the tags data binding placed on these views for
        // mapping.
        this.labelText.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        // Tags the root view so data binding can find this binding from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Eight slots: view slot 0 includes the divider layout, bound into slot 3, and the
        // guidelines take slots 4 to 7.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        String[] layoutNames = new String[]{"company_detail_finance_and_performance_info_child_divider"};
        includes.setIncludes(0, layoutNames, new int[]{3}, new int[]{R.layout.company_detail_finance_and_performance_info_child_divider});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guidelineStart, 4);
        viewIdMap.put(R.id.guidelineEnd, 5);
        viewIdMap.put(R.id.guidelineTop, 6);
        viewIdMap.put(R.id.guidelineBottom, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.dividerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no change notifications to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 68 selects the view model and id 36 the item, matching the ids each setter reports.
        // Any other id returns false; a value of the wrong type throws ClassCastException.
        if (68 == variableId) {
            this.setViewModel((FinanceInfoChildValueItem) value);
        } else {
            if (36 != variableId) {
                return false;
            }

            this.setItem((FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText) value);
        }

        return true;
    }

    @Override
    public final void setItem(FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 means the item changed; in executeBindings it drives only the label text.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(FinanceInfoChildValueItem data) {
        this.data = data;
        synchronized (this) {
            // Bit 1 means the view model changed; it drives the divider flag and the section
            // title.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FinanceInfoChildValueItem viewModel = this.data;
        FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText currentItem = this.item;
        // 5 is 1 | 4: a new view model or a full invalidation. For example, after setViewModel
        // flags is 1, and 1 & 5 = 1.
        long viewModelFlags = flags & 5L;
        int defaultTitleRes = 0;
        boolean hasViewModel;
        boolean lastItem;
        if (viewModelFlags != 0L) {
            hasViewModel = viewModel != null;

            // Bit 16 asks for the title to be looked up and bit 8 records that there is no view
            // model. Only bit 16 is checked later, so a null view model skips the resource lookup.
            if (viewModelFlags != 0L) {
                if (hasViewModel) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            // With no view model, the divider flag falls back to false.
            lastItem = viewModel != null ? viewModel.isLastItem() : false;
        } else {
            lastItem = false;
            hasViewModel = false;
        }

        // 6 is 2 | 4: a new item or a full invalidation. For example, after setItem alone flags is
        // 2. Then 2 & 5 = 0 leaves the title and divider untouched, and only the label text is
        // rewritten.
        long itemFlags = flags & 6L;
        String sectionTitle = null;
        String itemText;
        if (itemFlags != 0L) {
            OptionalText value;
            if (currentItem != null) {
                value = currentItem.getValue();
            } else {
                value = null;
            }

            if (value != null) {
                // A null item and a null value both give null, which clears the label text.
                itemText = value.toString();
            } else {
                itemText = null;
            }
        } else {
            itemText = null;
        }

        String sectionTitleText;
        if ((flags & 16L) != 0L) {
            FinanceSection sectionType;
            if (viewModel != null) {
                sectionType = viewModel.getSection();
            } else {
                sectionType = null;
            }

            // The title comes from the section's string resource id, read through the root view's
            // context.
            int titleRes = sectionType != null ? sectionType.getTitleRes() : defaultTitleRes;
            sectionTitleText = getRoot().getContext().getString(titleRes);
        } else {
            sectionTitleText = null;
        }

        long viewModelChanged = flags & 5L;
        // The title is kept only when a view model exists. Otherwise it stays null and the label
        // is cleared.
        if (viewModelChanged != 0L && hasViewModel) {
            sectionTitle = sectionTitleText;
        }

        if (viewModelChanged != 0L) {
            this.dividerBinding.setFlag(lastItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, sectionTitle);
        }

        if (itemFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemText);
        }

        // The divider runs last, so the flag just set on it is applied in this same pass.
        executeBindingsOn(this.dividerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while this binding or its divider has changes it has not applied.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.dividerBinding.hasPendingBindings();
    }
}
