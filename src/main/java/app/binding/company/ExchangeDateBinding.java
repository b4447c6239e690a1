/*
 * Declares the owner-info row's views (a date text, the layout holding the row and a label text)
 * and the Exchange they show. A subclass supplies setExchange, and getExchange returns whatever
 * was last stored in mExchange.
 */
package app.binding.company;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import search.Exchange;

/**
 * The owner-info row of a card search result: who exchanged the card and when, bound from one
 * Exchange.
 */
public abstract class ExchangeDateBinding extends ViewDataBinding {

    public final TextView dateTextView;

    public final RelativeLayout exchangeDateLayout;

    public final TextView labelTextView;

    protected Exchange mExchange;

    protected ExchangeDateBinding(DataBindingComponent component, View root, TextView dateTextView,
            RelativeLayout exchangeDateLayout, TextView labelTextView) {
        // It passes 0 local fields, so this row observes no observable fields.
        super(component, root, 0);
        this.dateTextView = dateTextView;
        this.exchangeDateLayout = exchangeDateLayout;
        this.labelTextView = labelTextView;
    }

    public abstract void setExchange(Exchange exchange);

    public Exchange getExchange() {
        return mExchange;
    }
}
