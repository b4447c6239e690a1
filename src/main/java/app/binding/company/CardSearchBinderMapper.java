/*
 * Maps the card search screen's eight layouts to bindings by comparing the id against each one in
 * turn, building each binding from the inflated views without checking the root's tag. The two
 * result list layouts share list, which gathers the list, empty and error views into one binding
 * handed to the tab binding. The two info rows take their text views by child position rather than
 * by id. getLayoutId covers six of the eight layouts by tag; an unknown id gives null and an
 * unknown tag gives 0.
 */
package app.binding.company;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * The binder of the card search screen (SolbeRexActivity), its result tabs, their lists and the card rows, as the
 * card search module's mapper (com.welrerio.feature.solberex.DataBinderMapperImpl) binds them. That mapper stays
 * out of the build; the root mapper takes this one.
 */
public final class CardSearchBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The first matching id returns at once, so the order of these checks does not matter as
        // long as the ids differ.
        if (layoutId == R.layout.activity_biz_card_search) {
            return new SearchToolbarBindingImpl(component, view,
                    (FragmentContainerView) view.findViewById(R.id.searchResultFragmentContainer),
                    (SearchView) view.findViewById(R.id.searchView), (Toolbar) view.findViewById(R.id.toolbar));
        }
        if (layoutId == R.layout.fragment_biz_card_search_result) {
            return new TabLayoutPagerBindingImpl(component, view, (TabLayout) view.findViewById(R.id.tabLayout),
                    (ViewPager) view.findViewById(R.id.viewPager));
        }
        if (layoutId == R.layout.biz_card_search_result_list_all_fragment) {
            // Both list tabs are built from the same views through list; only the outer binding
            // class differs.
            return new ViewModelBindingImpl(component, view, list(component, view));
        }
        if (layoutId == R.layout.biz_card_search_result_list_my_data_fragment) {
            return new SolbeRexResultBindingImpl(component, view, list(component, view));
        }
        if (layoutId == R.layout.item_biz_card_search_result) {
            return new SolbeRexResultItemBinding(component, view);
        }
        if (layoutId == R.layout.item_biz_card_search_result_ocr) {
            return new SolbeRexResultItemWithLabelBinding(component, view);
        }
        if (layoutId == R.layout.item_biz_card_search_result_person_info) {
            ViewGroup root = (ViewGroup) view;
            // Children 0 to 3 must be TextViews in that order. getChildAt gives null past the last
            // child, so a layout with fewer children yields null views, and a child of another
            // type throws ClassCastException.
            return new PersonInfoBindingImpl(component, view, (TextView) root.getChildAt(0), (TextView) root.getChildAt(1),
                    (TextView) root.getChildAt(2), (TextView) root.getChildAt(3));
        }
        if (layoutId == R.layout.item_biz_card_search_result_owner_info) {
            ViewGroup root = (ViewGroup) view;
            // The order differs here: child 1 is passed before child 0, and the root itself is
            // passed again, cast as a RelativeLayout, so the layout's root must be a
            // RelativeLayout.
            return new SolbeRexResultExchangeDateBinding(component, view, (TextView) root.getChildAt(1),
                    (RelativeLayout) view, (TextView) root.getChildAt(0));
        }
        return null;
    }

    /** A tab list's views: the list, its empty view and its error view. */
    private static MessageListBinding2 list(DataBindingComponent component, View view) {
        // Each call builds a new binding over the tab's emptyView, errorView and resultList; a
        // missing id gives a null view.
        return new MessageListBindingImpl2(component, view, (MessageView) view.findViewById(R.id.emptyView),
                (MessageView) view.findViewById(R.id.errorView), (EpoxyRecyclerView) view.findViewById(R.id.resultList));
    }

    /**
     * Bindings spread over several root views are not supported, so this returns null for any
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Each tag is the layout's name wrapped as "layout/<name>_0"; the two list fragment
        // layouts have no entry here, so their tags give 0.
        if ("layout/activity_biz_card_search_0".equals(tag)) {
            return R.layout.activity_biz_card_search;
        }
        if ("layout/fragment_biz_card_search_result_0".equals(tag)) {
            return R.layout.fragment_biz_card_search_result;
        }
        if ("layout/item_biz_card_search_result_0".equals(tag)) {
            return R.layout.item_biz_card_search_result;
        }
        if ("layout/item_biz_card_search_result_ocr_0".equals(tag)) {
            return R.layout.item_biz_card_search_result_ocr;
        }
        if ("layout/item_biz_card_search_result_person_info_0".equals(tag)) {
            return R.layout.item_biz_card_search_result_person_info;
        }
        return "layout/item_biz_card_search_result_owner_info_0".equals(tag) ? R.layout.item_biz_card_search_result_owner_info : 0;
    }

    /**
     * No binding variable id is given a name, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
