/*
 * Holds one text view and the exchange-history header it shows; no setter is declared here, and
 * the shown subclass writes mTextInfo directly from setVariable.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import virtualcard.exchangehistory.ExchangeHistoryItem;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding {

  public final TextView textView;
  public ExchangeHistoryItem.Header mTextInfo;

  public TextBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
  }

}
