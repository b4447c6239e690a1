package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CompanyDetailApiErrorItemBinding;
import app.binding.CompanyDetailBinding2;

/**
 * Views of the company detail's familiar-users block: the user list, the API error message (infoBlock), the
 * network-error footer with its retry button, and the loading shimmer.
 */
public abstract class CompanyDetailBinding extends CompanyDetailBinding2 {

    public final View companyFamiliarUser;
    public final ViewDataBinding infoBlock;
    public final SectionFooterBinding footer;
    public final ShimmerBlockBinding shimmerBlock;

    public CompanyDetailBinding(DataBindingComponent bindingComponent, View root, LinearLayout companyFamiliarUser,
            CompanyDetailApiErrorItemBinding infoBlock, SectionFooterBinding footer, ShimmerBlockBinding shimmerBlock,
            RecyclerView recyclerView) {
        super(bindingComponent, root, infoBlock, companyFamiliarUser, infoBlock, footer, recyclerView);
        this.companyFamiliarUser = companyFamiliarUser;
        this.infoBlock = infoBlock;
        this.footer = footer;
        this.shimmerBlock = shimmerBlock;
    }
}
