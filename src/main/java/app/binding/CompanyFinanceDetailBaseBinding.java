package app.binding;

import android.view.View;

/**
 * Shared fields for a plain-text finance row. Subclasses bind the same variable ids as the fiscal
 * row, but the content type is DisplayTextData.PlainDisplayText.
 */
public abstract class CompanyFinanceDetailBaseBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView titleView;

  public app.finance.format.FinanceInfoChildValueItem mItem;
  public app.finance.format.FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText mItemContent;

  public CompanyFinanceDetailBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setItem(app.finance.format.FinanceInfoChildValueItem item);

  public abstract void setItemContent(app.finance.format.FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText itemContent);

}
