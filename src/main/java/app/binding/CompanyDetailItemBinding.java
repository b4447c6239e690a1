package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import bindings.ShimmerBlockBinding;
import ui.binding.ButtonBinding;

/**
 * Base of the company detail's news section binding: the API error message (headerBlock), the news cards block,
 * the loading shimmer and the network error with its retry button (footer). No variables are declared.
 */
public abstract class CompanyDetailItemBinding extends androidx.databinding.ViewDataBinding {

    public final ViewBinding headerBlock;
    public final CompanyNewsBaseBinding news;
    public final ShimmerBlockBinding shimmerBlock;
    public final ButtonBinding footer;

    public CompanyDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, ViewBinding headerBlock, CompanyNewsBaseBinding news,
            ShimmerBlockBinding shimmerBlock, ButtonBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.headerBlock = headerBlock;
        this.news = news;
        this.shimmerBlock = shimmerBlock;
        this.footer = footer;
    }
}
