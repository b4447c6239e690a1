package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the company detail's familiar-users block: the user list, the info block, the
 * network-error footer with its retry button, and the loading shimmer.
 */
public abstract class CompanyDetailBinding extends ViewDataBinding {

    public final View companyFamiliarUser;
    public final ViewDataBinding infoBlock;
    public final SectionFooterBinding footer;
    public final ShimmerBlockBinding shimmerBlock;

    public CompanyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View companyFamiliarUser, ViewDataBinding infoBlock, SectionFooterBinding footer,
            ShimmerBlockBinding shimmerBlock) {
        super(bindingComponent, root, localFieldCount);
        this.companyFamiliarUser = companyFamiliarUser;
        this.infoBlock = infoBlock;
        this.footer = footer;
        this.shimmerBlock = shimmerBlock;
    }
}
