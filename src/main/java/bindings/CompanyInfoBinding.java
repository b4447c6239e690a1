package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the company information tab's latest-contacts block: the list block, the header
 * block, the network-error footer and the loading shimmer.
 */
public abstract class CompanyInfoBinding extends ViewDataBinding {

    public final RecyclerBlockBinding recyclerBlock;
    public final ViewDataBinding headerBlock;
    public final SectionFooterBinding footer;
    public final ShimmerBlockBinding shimmerBlock;

    public CompanyInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerBlockBinding recyclerBlock, ViewDataBinding headerBlock, SectionFooterBinding footer,
            ShimmerBlockBinding shimmerBlock) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerBlock = recyclerBlock;
        this.headerBlock = headerBlock;
        this.footer = footer;
        this.shimmerBlock = shimmerBlock;
    }

    /** The list block: the contacts list, its empty text and the button that opens all contacts. */
    public abstract static class RecyclerBlockBinding extends ViewDataBinding {
        public final RecyclerView recyclerView;
        public final TextView emptyText;
        public final View moreButton;

        public RecyclerBlockBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
                TextView emptyText, View moreButton) {
            super(bindingComponent, root, 0);
            this.recyclerView = recyclerView;
            this.emptyText = emptyText;
            this.moreButton = moreButton;
        }
    }
}
