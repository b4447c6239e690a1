package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LatestCompanyContactBinding;
import app.binding.LatestContactSectionBinding;
import app.binding.VisibilityItemBinding;

/**
 * Views of the company information tab's latest-contacts block: the list block, the API error
 * message (headerBlock), the network-error footer and the loading shimmer.
 */
public abstract class CompanyInfoBinding extends LatestCompanyContactBinding {

    public final RecyclerBlockBinding recyclerBlock;
    public final ViewDataBinding headerBlock;
    public final SectionFooterBinding footer;
    public final ShimmerBlockBinding shimmerBlock;

    public CompanyInfoBinding(DataBindingComponent bindingComponent, View root, RecyclerBlockBinding recyclerBlock,
            VisibilityItemBinding headerBlock, SectionFooterBinding footer, ShimmerBlockBinding shimmerBlock) {
        super(bindingComponent, root, headerBlock, shimmerBlock.getRoot(), recyclerBlock, footer);
        this.recyclerBlock = recyclerBlock;
        this.headerBlock = headerBlock;
        this.footer = footer;
        this.shimmerBlock = shimmerBlock;
    }

    /** The list block: the contacts list, its empty text and the button that opens all contacts. */
    public abstract static class RecyclerBlockBinding extends LatestContactSectionBinding {
        public final RecyclerView recyclerView;
        public final View moreButton;

        public RecyclerBlockBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
                RecyclerView recyclerView, TextView emptyText, View moreButton) {
            super(bindingComponent, root, emptyText, titleText, recyclerView);
            this.recyclerView = recyclerView;
            this.moreButton = moreButton;
        }
    }
}
