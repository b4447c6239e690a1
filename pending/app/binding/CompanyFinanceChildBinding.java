/*
 * Fills one fiscal-year row of the finance list from two variables: an item that supplies the
 * section title and whether the row is last, and a fiscal text content that supplies the term and
 * five values. Each setter stores its variable, sets its own dirty bit and requests a rebind.
 * executeBindings() then takes a snapshot of the bits and updates only the views that depend on a
 * changed variable. An included divider binding is invalidated, checked and executed together with
 * this one, and it receives the last-item flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.finance.format.FinanceInfoChildValueItem;
import app.finance.format.FinanceInfoSectionType;
import app.finance.format.FormattedValue;
import app.toolbar.ViewExtensions;

import com.welrerio.R;
import com.welrerio.feature.companydetail.finance.FiscalChildTextView;

/**
 * Binds one fiscal-year row. The bits are 0x1 for item, 0x2 for itemContent and 0x4 for a full
 * rebind. executeBindings() derives 0x10 when item is non-null and 0x8 when it is null.
 */
public final class CompanyFinanceChildBinding extends CompanyFinanceChildBaseBinding {

  /**
   * Fourteen binding slots are used, and the divider layout is included under the root (index 0)
   * into slot 9.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    String[] layouts = {"company_detail_finance_and_performance_info_child_divider"};
    sIncludes.setIncludes(0,
                layouts,
                new int[] {9},
                new int[] {R.layout.company_detail_finance_and_performance_info_child_divider});
    // The four guidelines have ids but no binding tags, so mapBindings finds them by id and stores
    // them in slots 10 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 10);
    sViewsWithIds.put(R.id.guidelineEnd, 11);
    sViewsWithIds.put(R.id.guidelineTop, 12);
    sViewsWithIds.put(R.id.guidelineBottom, 13);
  }

  public final ChildDividerBinding mboundView0;

  // we use this flag to simplify the choice where only required get executed
  public long mDirtyFlags = -1L;

  public CompanyFinanceChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  /**
   * The slot indexes match those fixed by mapBindings: 0 to 8 are the root, text views and spacer
   * passed to the base class, and 9 is the included divider.
   */
  private CompanyFinanceChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (FiscalChildTextView) bindings[7],
        (TextView) bindings[2],
        (FiscalChildTextView) bindings[6],
        (FiscalChildTextView) bindings[4],
        (FiscalChildTextView) bindings[5],
        (ConstraintLayout) bindings[0],
        (FiscalChildTextView) bindings[3],
        (Space) bindings[8],
        (TextView) bindings[1]);
    Guideline guidelineBottom = (Guideline) bindings[13];
    Guideline guidelineEnd = (Guideline) bindings[11];
    Guideline guidelineStart = (Guideline) bindings[10];
    Guideline guidelineTop = (Guideline) bindings[12];
    // Clears the tags that mapBindings read to place each view in its slot, once the views have
    // been captured.
    this.earningsPerShareView.setTag(null);
    this.fiscalTermView.setTag(null);
    this.mboundView0 = (ChildDividerBinding) bindings[9];
    if (this.mboundView0 != null) {
      // marks this binding as the container of the included divider
      setContainedBinding(this.mboundView0);
    }
    this.netIncomeView.setTag(null);
    this.operatingProfitView.setTag(null);
    this.ordinaryProfitView.setTag(null);
    this.rootLayout.setTag(null);
    this.salesView.setTag(null);
    this.earningsPerShareSpacer.setTag(null);
    this.sectionTitleView.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the first pass applies whatever variables were set before it
    // runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough here, because the full-rebind bit alone makes
        // every branch in executeBindings() run.
        mDirtyFlags = 0x4L;
    }
    // The divider is invalidated too, so it also refreshes in the next pass.
    this.mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending work is reported if either this row or the divider still has changes that have not
    // been applied.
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
      setItemContent((FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItemContent(FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText ItemContent) {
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
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are read and cleared under the lock, so a setter that runs during this pass sets
      // fresh bits for the next pass and none are lost.
      mDirtyFlags = 0;
    }
    FinanceInfoChildValueItem item = mItem;
    FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText itemContent = mItemContent;
    boolean lastItem = false;
    boolean itemNotNull = false;
    String ordinaryProfitToString = null;
    String netIncomeToString = null;
    String fiscalTermToString = null;
    String salesToString = null;
    String operatingProfitToString = null;
    String earningsPerShareToString = null;
    boolean earningsPerShareEarningsPerShareNull = false;
    boolean earningsPerShareEarningsPerShareNotNull = false;
    String valueTitle = null;

    // Worked case: setItem alone leaves 0x1, where 0x1 & 0x5 is nonzero and 0x1 & 0x6 is 0. Only
    // the title and the divider refresh, and the fiscal values stay untouched. setItemContent
    // alone (0x2) does the reverse.
    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
          // read item.lastItem
          lastItem = item.lastItem;
        }

        // The 0x10 and 0x8 bits exist only within this pass, and 0x10 gates the title lookup
        // below.
        itemNotNull = (item) != (null);
        if ((dirtyFlags & 0x5L) != 0) {
            if ((itemNotNull) == true) {
                    dirtyFlags |= 0x10L;
                }
            else {
                    dirtyFlags |= 0x8L;
                }
        }
    }
    // When there is no content, or a value is null, the matching string stays null and the view
    // setters receive null as it is.
    if ((dirtyFlags & 0x6L) != 0) {
        FormattedValue ordinaryProfit = null;
        FormattedValue netIncome = null;
        FormattedValue fiscalTerm = null;
        FormattedValue sales = null;
        FormattedValue operatingProfit = null;
        FormattedValue earningsPerShare = null;

        if (itemContent != null) {
          // read itemContent.ordinaryProfit
          ordinaryProfit = itemContent.ordinaryProfit;
          // read itemContent.netIncome
          netIncome = itemContent.netIncome;
          // read itemContent.fiscalTerm
          fiscalTerm = itemContent.fiscalTerm;
          // read itemContent.sales
          sales = itemContent.sales;
          // read itemContent.operatingProfit
          operatingProfit = itemContent.operatingProfit;
          // read itemContent.earningsPerShare
          earningsPerShare = itemContent.earningsPerShare;
        }

        if (ordinaryProfit != null) {
          // read ordinaryProfit.toString()
          ordinaryProfitToString = ordinaryProfit.toString();
        }
        if (netIncome != null) {
          // read netIncome.toString()
          netIncomeToString = netIncome.toString();
        }
        if (fiscalTerm != null) {
          // read fiscalTerm.toString()
          fiscalTermToString = fiscalTerm.toString();
        }
        if (sales != null) {
          // read sales.toString()
          salesToString = sales.toString();
        }
        if (operatingProfit != null) {
          // read operatingProfit.toString()
          operatingProfitToString = operatingProfit.toString();
        }
        if (earningsPerShare != null) {
          // read earningsPerShare.toString()
          earningsPerShareToString = earningsPerShare.toString();
        }

        // read (itemContent.earningsPerShare) == (null)
        earningsPerShareEarningsPerShareNull = (earningsPerShare) == (null);
        // read (itemContent.earningsPerShare) != (null)
        earningsPerShareEarningsPerShareNotNull = (earningsPerShare) != (null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        Enum value = null;

        if (item != null) {
          // read item.value
          value = item.value;
        }

        // The title comes from the item's section type as a string resource, resolved through the
        // context of e. When the section type is null, the id passed is 0.
        int valueGetTitleResId = value != null ? ((FinanceInfoSectionType) value).getTitleResId() : 0;
        valueTitle = e.getContext().getString(valueGetTitleResId);
    }
    // This is null when the item is null, which clears the title text.
    String sectionTitle = ((dirtyFlags & 0x5L) != 0 && itemNotNull) ? valueTitle : null;

    if ((dirtyFlags & 0x6L) != 0) {
      FiscalChildTextView.ValueSetter.setValue(this.earningsPerShareView, earningsPerShareToString);
      // The value view and the spacer get opposite flags, so exactly one is visible. For example,
      // a null earnings per share hides the value view and shows the spacer.
      ViewExtensions.setVisible(this.earningsPerShareView, earningsPerShareEarningsPerShareNotNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fiscalTermView, fiscalTermToString);
      FiscalChildTextView.ValueSetter.setValue(this.netIncomeView, netIncomeToString);
      FiscalChildTextView.ValueSetter.setValue(this.operatingProfitView, operatingProfitToString);
      FiscalChildTextView.ValueSetter.setValue(this.ordinaryProfitView, ordinaryProfitToString);
      FiscalChildTextView.ValueSetter.setValue(this.salesView, salesToString);
      ViewExtensions.setVisible(this.earningsPerShareSpacer, earningsPerShareEarningsPerShareNull);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The divider's last-item flag follows the item, and a null item passes false.
      this.mboundView0.setLastItem(lastItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitleView, sectionTitle);
    }
    // Runs the divider's own pending bindings in this same pass, so its last-item change appears
    // together with the row.
    executeBindingsOn(this.mboundView0);
  }
}
