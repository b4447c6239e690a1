package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.opportunity.flux.OpportunityStore;

/**
 * Base of the company detail's opportunity tab binding (layout
 * company_detail_fragment_company_opportunity): the opportunity list and the message view whose
 * button reloads it. The store variable feeds the layout's expressions.
 */
public abstract class FragmentCompanyOpportunityBinding extends androidx.databinding.ViewDataBinding {

    public final EpoxyRecyclerView recyclerView;
    public final MessageView actionButton;

    @Nullable
    protected OpportunityStore mStore;

    public FragmentCompanyOpportunityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, EpoxyRecyclerView recyclerView, MessageView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Nullable
    public OpportunityStore getStore() {
        return mStore;
    }

    public abstract void setStore(@Nullable OpportunityStore store);

    public static FragmentCompanyOpportunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.company_detail_fragment_company_opportunity, root, attachToRoot);
    }
}
