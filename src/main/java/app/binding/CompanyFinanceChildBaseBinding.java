/*
 * Abstract holder for one finance row with five period cells. It has a title text, a label text,
 * five FiscalChildTextView cells, a container and a spacer. It also declares two bindable values:
 * the row's FinanceInfoChildValueItem and a FiscalDisplayText item, which the implementing class
 * receives through setViewModel and setItem.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.feature.companydetail.finance.FiscalChildTextView;

import app.finance.format.FinanceInfoChildValueItem;

public abstract class CompanyFinanceChildBaseBinding extends androidx.databinding.ViewDataBinding {

    public final FiscalChildTextView periodOneText;
    public final TextView titleText;
    public final FiscalChildTextView periodTwoText;
    public final FiscalChildTextView periodThreeText;
    public final FiscalChildTextView periodFourText;
    public final ConstraintLayout container;
    public final FiscalChildTextView periodFiveText;
    public final Space spacer;
    public final TextView labelText;
    /**
     * Both values start null; the constructor does not set them.
     */
    public FinanceInfoChildValueItem data;
    public FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText item;

    public CompanyFinanceChildBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FiscalChildTextView periodOneText,
                                          TextView titleText, FiscalChildTextView periodTwoText,
                                          FiscalChildTextView periodThreeText, FiscalChildTextView periodFourText,
                                          ConstraintLayout container, FiscalChildTextView periodFiveText,
                                          Space spacer, TextView labelText) {
        // 0 observed local fields: the row responds to setter calls, not to changes made inside
        // the values it holds.
        super(bindingComponent, root, 0);
        this.periodOneText = periodOneText;
        this.titleText = titleText;
        this.periodTwoText = periodTwoText;
        this.periodThreeText = periodThreeText;
        this.periodFourText = periodFourText;
        this.container = container;
        this.periodFiveText = periodFiveText;
        this.spacer = spacer;
        this.labelText = labelText;
    }

    /**
     * Takes a FiscalDisplayText, whereas SectionViewHolder's setter of the same name takes a
     * PlainDisplayText.
     */
    public abstract void setItem(FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText item);

    public abstract void setViewModel(FinanceInfoChildValueItem data);
}
