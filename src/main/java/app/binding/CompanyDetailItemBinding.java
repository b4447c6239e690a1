package app.binding;

import android.view.View;

import ui.binding.ButtonBinding;

/**
 * Base of the company detail's news section binding: the news cards block and the footer button
 * that opens the full list. No variables are declared.
 */
public abstract class CompanyDetailItemBinding extends androidx.databinding.ViewDataBinding {

    public final CompanyNewsBaseBinding news;
    public final ButtonBinding footer;

    public CompanyDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, CompanyNewsBaseBinding news, ButtonBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.news = news;
        this.footer = footer;
    }
}
