/*
 * Maps each of the company latest news screen's nine layout ids to a binding built straight from
 * the inflated views, with no check of the root's tag. getDataBinder finds the id's position in
 * LAYOUTS, builds that position's binding from its child views, tags the root with it and calls
 * invalidateAll before returning it. The three list layouts each get a state block that stateBlock
 * builds from their handler view, and the two list bindings nested here pass each loading state
 * they receive on to that block. Every nested class has an empty invalidateAll and executeBindings
 * and accepts no variable by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;
import androidx.viewpager.widget.ViewPager;

import app.databinding.CompanyDetailCompanyLatestPersonnelNewsListCellViewPersonnelChangeModelBinding;
import app.databinding.CompanyDetailCompanyLatestPersonnelNewsListCellViewRenewedTelvaviaModelBinding;
import app.databinding.CompanyDetailCompanyLatestPersonnelNewsListCellViewUnknownUrlModelBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import companynews.LoadingState;
import databinding.ListItemCompanyLatestInternalNewsBinding;

/**
 * The binder of the company's latest news screen (QuataVanListActivity): its tabs, the three news lists of its pages
 * with their state block, and the rows of each list (personnel change, renewed card and unknown source; internal news;
 * company news), as the company detail module's mapper
 * (com.welrerio.feature.companydetail.DataBinderMapperImpl, not in the build) and the news module's bind them.
 */
public final class CompanyNewsBinderMapper extends DataBinderMapper {
    /**
     * Order matters: a layout's position here is the case number getDataBinder switches on, so
     * inserting or moving an entry shifts every case after it. For example, item_feed_company_news
     * sits at index 4, which builds CompanyNewsRowBinding.
     */
    private static final int[] LAYOUTS = {
        R.layout.company_detail_activity_company_latest_news_list,
        R.layout.company_detail_company_latest_news_company_news_paging_list_fragment,
        R.layout.company_detail_company_latest_internal_news_list_fragment,
        R.layout.company_detail_company_latest_personnel_news_list_fragment,
        R.layout.item_feed_company_news,
        R.layout.company_detail_company_latest_personnel_news_list_cell_view_personnel_change_model,
        R.layout.company_detail_company_latest_personnel_news_list_cell_view_renewed_telvavia_model,
        R.layout.company_detail_company_latest_personnel_news_list_cell_view_unknown_url_model,
        R.layout.list_item_company_latest_internal_news,
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear search for the id. An id that is not in LAYOUTS leaves index at LAYOUTS.length
        // (9), which no case matches, so the default branch returns null.
        int index = 0;
        while (index < LAYOUTS.length && LAYOUTS[index] != layoutId) {
            index++;
        }
        ViewDataBinding binding;
        switch (index) {
            case 0:
                // The casts hold only if the layout's tab_layout, toolbar and view_pager views
                // have these types; a view of another type throws ClassCastException here.
                binding = new TabsBinding(component, view, (TabLayout) view.findViewById(R.id.tab_layout),
                        (Toolbar) view.findViewById(R.id.toolbar), (ViewPager) view.findViewById(R.id.view_pager));
                break;
            case 1:
                // The state block is built first because the list binding's constructor takes it.
                // If the layout has no handler view, stateBlock calls findViewById on null and
                // throws.
                binding = new CompanyNewsListBinding(component, view, view.findViewById(R.id.recyclerView), stateBlock(component, view));
                break;
            case 2:
                binding = new InternalNewsListBinding(component, view, view.findViewById(R.id.recyclerView), stateBlock(component, view));
                break;
            case 3:
                binding = new CompanyLatestPersonnelNewsListFragmentBinding(component, view, view.findViewById(R.id.recyclerView),
                        stateBlock(component, view));
                break;
            case 4:
                binding = new CompanyNewsRowBinding(component, view, view.findViewById(R.id.ogpImage), view.findViewById(R.id.body));
                break;
            case 5:
                // Cases 5 to 8 give the binding's constructor only the root view; the component is
                // not passed on.
                binding = new CompanyDetailCompanyLatestPersonnelNewsListCellViewPersonnelChangeModelBinding(view);
                break;
            case 6:
                binding = new CompanyDetailCompanyLatestPersonnelNewsListCellViewRenewedTelvaviaModelBinding(view);
                break;
            case 7:
                binding = new CompanyDetailCompanyLatestPersonnelNewsListCellViewUnknownUrlModelBinding(view);
                break;
            case 8:
                binding = new ListItemCompanyLatestInternalNewsBinding(view);
                break;
            default:
                return null;
        }
        // Tagging the root with its binding lets a binding lookup on that view find this instance.
        // The invalidateAll call that follows does nothing for the classes nested here.
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    /** The news list's included state block (its error and other messages). */
    private static NewsListStateBinding stateBlock(DataBindingComponent component, View list) {
        // The handler view is looked up inside the list's root, and the block's own root is tagged
        // with the block's binding so it can be found from that view as well.
        View block = list.findViewById(R.id.handler);
        NewsListStateBinding binding = new NewsListStateBinding(component, block, block.findViewById(R.id.titleMessage),
                block.findViewById(R.id.bodyMessage));
        ViewDataBindingAccess.setRootTag(binding, block);
        return binding;
    }

    /**
     * Bindings spread over several root views are not supported, so this returns null for any
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * No tag is mapped to a layout here; 0 stands for no layout.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No binding variable id is given a name, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** A news list's state block: it keeps the list's loading state; its messages show as the screens set them. */
    static final class NewsListStateBinding extends MessageBaseBinding {
        NewsListStateBinding(DataBindingComponent component, View root, MessageView title, MessageView body) {
            super(component, root, title, body);
        }

        /**
         * Only stores the state in mMessage. No view is changed here, and executeBindings is
         * empty, so the messages keep whatever the screens set on them.
         */
        @Override
        public void setMessage(LoadingState message) {
            mMessage = message;
        }

        /**
         * Empty, so the call made from stateBlock's caller schedules no rebind, and
         * hasPendingBindings stays false.
         */
        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        /**
         * Rejects every variable id, so a variable set through the generic ViewDataBinding route
         * is ignored; callers must use setMessage.
         */
        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }

    /** The company news tab's list: its recycler and state block. */
    static final class CompanyNewsListBinding extends CompanyNewsListBaseBinding {
        CompanyNewsListBinding(DataBindingComponent component, View root, EpoxyRecyclerView list, MessageBaseBinding state) {
            super(component, root, list, state);
        }

        @Override
        public void setViewModel(LoadingState viewModel) {
            // Keeps the state in viewModel and hands the same object to handler, so after this
            // call the list and its block hold the same state.
            this.viewModel = viewModel;
            handler.setMessage(viewModel);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }

    /** The internal news tab's list: its recycler and state block. */
    static final class InternalNewsListBinding extends ContactListBinding {
        InternalNewsListBinding(DataBindingComponent component, View root, EpoxyRecyclerView list, MessageBaseBinding state) {
            super(component, root, list, state);
        }

        @Override
        public void setLoadingState(LoadingState loadingState) {
            // Same pattern as the company news list: mState keeps the state and headerBinding
            // receives the same object.
            mState = loadingState;
            headerBinding.setMessage(loadingState);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }

    /** A company news row: its views are set by the row's renderer. */
    static final class CompanyNewsRowBinding extends app.databinding.CompanyNewsItemBinding {
        /**
         * The row's image and body views go to the base. executeBindings is empty, so what those
         * views show is set elsewhere.
         */
        CompanyNewsRowBinding(DataBindingComponent component, View root, ImageView ogpImage, TextView body) {
            super(component, root, ogpImage, body);
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }
    }
}
