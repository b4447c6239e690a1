/*
 * Abstract holder for an exchange-history row. It keeps the four row views passed by a subclass
 * and the two bound variables, item and click listener, which the subclass's setVariable() writes.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import virtualcard.exchangehistory.Tracker;

public abstract class ExchangeHistoryItemBaseBinding extends androidx.databinding.ViewDataBinding {

   public final TextView historyExchangedView;
   public View.OnClickListener clickListener;
   public final TextView titleView;
   public final View separatorView;
   public final TextView spaceView;
   public Tracker.ExchangeHistoryItem itemData;


   public ExchangeHistoryItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView historyExchangedView, TextView titleView, View separatorView, TextView spaceView) {
      // Zero local fields are observed; the row changes only through its variables.
      super(bindingComponent, root, 0);
      this.historyExchangedView = historyExchangedView;
      this.titleView = titleView;
      this.separatorView = separatorView;
      this.spaceView = spaceView;
   }
}
