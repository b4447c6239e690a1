package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import companynews.LoadingState;

public abstract class ContactListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once to 0 in the static initializer; nothing here changes it.
     */
    public static final int defaultFlag;
    public final MessageBaseBinding headerBinding;
    public LoadingState mState;
    public final EpoxyRecyclerView recyclerView;

    static {
        defaultFlag = 0;
    }

    public ContactListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, EpoxyRecyclerView epoxyRecyclerView, MessageBaseBinding messageBaseBinding) {
        super(dataBindingComponent, view, 1);
        this.recyclerView = epoxyRecyclerView;
        this.headerBinding = messageBaseBinding;
    }

    /**
     * The abstract setter is the only way in for the loading state; mState is the field declared
     * to hold it.
     */
    public abstract void setLoadingState(LoadingState loadingState);

    /** Inflates the internal news list's layout and binds it. */
    public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welrerio.R.layout.company_detail_company_latest_internal_news_list_fragment, root, attachToRoot);
    }
}
