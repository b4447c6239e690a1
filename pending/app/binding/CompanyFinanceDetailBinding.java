/*
 * Fills one plain-text finance row: the title view shows the item's section title and the subtitle
 * view shows the content's single formatted value. It uses the same dirty-bit scheme as the fiscal
 * row. Setters mark a bit and request a rebind, and executeBindings() refreshes only the views
 * that depend on the changed variable. The included divider is invalidated, checked and executed
 * with this binding, and it receives the item's last-item flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welrerio.R;

import app.finance.format.FinanceInfoChildValueItem;
import app.finance.format.FinanceInfoSectionType;
import app.finance.format.FormattedValue;

/**
 * Binds a plain-text finance row. The bits are 0x1 for item, 0x2 for itemContent and 0x4 for a
 * full rebind; executeBindings() derives 0x10 for a non-null item and 0x8 for a null one.
 */
public final class CompanyFinanceDetailBinding extends CompanyFinanceDetailBaseBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots are used: the divider is included under the root into slot 3, and the four
    // guidelines are found by id and placed in slots 4 to 7.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    String[] layouts = {"company_detail_finance_and_performance_info_child_divider"};
    sIncludes.setIncludes(0,
                layouts,
                new int[] {3},
                new int[] {R.layout.company_detail_finance_and_performance_info_child_divider});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 4);
    sViewsWithIds.put(R.id.guidelineEnd, 5);
    sViewsWithIds.put(R.id.guidelineTop, 6);
    sViewsWithIds.put(R.id.guidelineBottom, 7);
  }

  public final ChildDividerBinding mboundView0;
  public final TextView subtitleView;

  // we use this flag to simplify the choice where only required get executed
  public long mDirtyFlags = -1L;

  public CompanyFinanceDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 0, the root layout, and slot 1, the title, are held by the base class. Slot 2, the
   * subtitle, is kept as a field of this class.
   */
  private CompanyFinanceDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ConstraintLayout) bindings[0],
        (TextView) bindings[1]);
    Guideline guidelineBottom = (Guideline) bindings[7];
    Guideline guidelineEnd = (Guideline) bindings[5];
    Guideline guidelineStart = (Guideline) bindings[4];
    Guideline guidelineTop = (Guideline) bindings[6];
    this.mboundView0 = (ChildDividerBinding) bindings[3];
    if (this.mboundView0 != null) {
      // marks this binding as the container of the included divider
      setContainedBinding(this.mboundView0);
    }
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so that the first pass binds everything.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone makes both the 0x5 and 0x6 branches run, so it can replace any pending
        // bits.
        mDirtyFlags = 0x4L;
    }
    this.mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (68 == variableId) {
      setItem((FinanceInfoChildValueItem) variable);
    }
    else if (36 == variableId) {
      // The content type here is PlainDisplayText, so passing the fiscal row's content under id 36
      // fails the cast.
      setItemContent((FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItemContent(FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText ItemContent) {
    this.mItemContent = ItemContent;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }

  @Override
  public final void setItem(FinanceInfoChildValueItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always reports no change.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are read and cleared under the lock, so changes made during the pass are kept for
      // the next one.
      mDirtyFlags = 0;
    }
    FinanceInfoChildValueItem item = mItem;
    FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText itemContent = mItemContent;
    boolean itemNotNull = false;
    boolean lastItem = false;
    String itemContentValueToString = null;
    String valueTitle = null;
    String sectionTitle = null;

    // Worked case: setItemContent alone leaves 0x2, and 0x2 & 0x5 is 0, so only the subtitle
    // branch runs. setItem alone (0x1) refreshes only the title and the divider.
    if ((dirtyFlags & 0x5L) != 0) {
        itemNotNull = (item) != (null);
        if ((dirtyFlags & 0x5L) != 0) {
            if ((itemNotNull) == true) {
                    dirtyFlags |= 0x10L;
                }
            else {
                    dirtyFlags |= 0x8L;
                }
        }

        if (item != null) {
          // read item.lastItem
          lastItem = item.lastItem;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        FormattedValue itemContentValue = null;

        if (itemContent != null) {
          // read itemContent.value
          itemContentValue = itemContent.value;
        }
        // A null content or a null value leaves the string null, which clears the subtitle.
        if (itemContentValue != null) {
          // read itemContent.value.toString()
          itemContentValueToString = itemContentValue.toString();
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
        Enum value = null;

        if (item != null) {
          // read item.value
          value = item.value;
        }

        // The title is a string resource taken from the item's section type and resolved through
        // the context of e. When the section type is null, the id passed is 0.
        int valueGetTitleResId = value != null ? ((FinanceInfoSectionType) value).getTitleResId() : 0;
        valueTitle = e.getContext().getString(valueGetTitleResId);
    }
    // With a null item the title stays null, and the title view is cleared.
    if ((dirtyFlags & 0x5L) != 0 && itemNotNull) {
        sectionTitle = valueTitle;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setLastItem(lastItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sectionTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemContentValueToString);
    }
    // Runs the divider's pending bindings in the same pass, so its last-item flag updates with the
    // row.
    executeBindingsOn(this.mboundView0);
  }
}
