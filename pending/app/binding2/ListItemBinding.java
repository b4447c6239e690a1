/*
 * Declares the binding for a list row with title, subtitle and value texts and two dividers; the
 * view references are fixed at construction and the row data is handed in through setItemData,
 * which a concrete subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import virtualcard.exchangehistory.ExchangeHistoryItems;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

  public final View dividerBottom;

  public final View dividerTop;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  public ExchangeHistoryItems.ListContent itemData;

  public ListItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
      , TextView titleText, TextView subtitleText, View dividerTop, View dividerBottom
      , TextView valueText) {
    // The third argument tells the base binding how many observable fields this binding tracks;
    // here none.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.valueText = valueText;
  }

  public abstract void setItemData(@Nullable ExchangeHistoryItems.ListContent itemData);
}
