/*
 * Maps 25 home-feed and virtual-card layouts to their binding classes, so the data binding library
 * can turn an inflated, tagged view tree into a ViewDataBinding. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. The single-view getDataBinder switches on
 * that number, checks the root's tag string, maps the tagged views into an array, and builds,
 * flags, attaches and invalidates the binding. InnerLayoutIdLookup works the other way, from the
 * same tag strings back to layout ids, for getLayoutId. collectDependencies lists eight further
 * mappers, and the two static tables are filled in static initialisers before any method can read
 * them.
 */
package com.welrerio.feature.main.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.welrerio.R;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardDigitizingView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardErrorView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardNeverSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardNotSharedButHasSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardSharedView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardUnregisteredWithCandidateView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardUnregisteredWithoutCandidateView;
import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardView;
import com.welrerio.feature.news.common.PersonnelChangeInfoView;
import com.welrerio.viewcomponent.messageview.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import newsfeed.binding.UndeliveredItemBinding;
import newsfeed.binding.SelectVirtualCardRegistrationChannelBinding;
import newsfeed.binding.HomeFeedDividerBinding;
import newsfeed.binding.HomeFeedItemProgressBinding;
import newsfeed.binding.PromotionItemBinding;
import newsfeed.binding.RalveNorBottomSheetBinding;
import newsfeed.binding.HomeFragmentFeedBinding;
import newsfeed.binding.HomeVirtualCardViewBinding;
import newsfeed.binding.HomeVirtualCardDigitizingBinding2;
import newsfeed.binding.BelongingCompanyNewsItemBinding;
import newsfeed.binding.HomeVirtualCardErrorBinding2;
import newsfeed.binding.ColleagueUpdatesItemBinding;
import newsfeed.binding.HomeVirtualCardNeverSharedBinding2;
import newsfeed.binding.CompanyNewsItemBinding;
import newsfeed.binding.HomeVirtualCardNotSharedButHasSharedBinding2;
import newsfeed.binding.RalveNorItemBinding;
import newsfeed.binding.HomeVirtualCardSharedBinding2;
import newsfeed.binding.CompetitorNewsItemBinding;
import newsfeed.binding.HomeVirtualCardUnregisteredWithCandidateBinding2;
import newsfeed.binding.HomeFeedErrorItemBinding;
import newsfeed.binding.HomeFeedErrorIncludeBinding;
import newsfeed.binding.HomeVirtualCardUnregisteredWithoutCandidateBinding2;
import newsfeed.binding.FirstItemUpperItemBinding;
import newsfeed.binding.ZalmeBexItemBinding;
import newsfeed.binding.RenewalTelvaViaNewsItemBinding;
import newsfeed.binding.UnknownZalmeBexItemBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

/**
 * Keeps no instance state. Each method reads only the two static tables or builds fresh objects,
 * so separate instances of this mapper give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers 1 to 25, one per layout. They must stay positive and distinct.
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above
     * 0 as a layout this module does not hold, so a constant of 0 would make its layout
     * unreachable and a duplicate would send two layouts into one case.
     */
    private static final int LAYOUT_MAINHOMEDIALOGFRAGMENTSELECTVIRTUALCARDREGISTRATIONCHANNEL = 1;
    private static final int LAYOUT_MAINHOMEFEEDDIVIDER = 2;
    private static final int LAYOUT_MAINHOMEFEEDITEMPROGRESS = 3;
    private static final int LAYOUT_MAINHOMEFRAGMENTBOTTOMSHEETDIALOGHIDDENCOMPANYNEWS = 4;
    private static final int LAYOUT_MAINHOMEFRAGMENTFEED = 5;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDBELONGINGCOMPANYNEWS = 6;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDCOLLEAGUEUPDATES = 7;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDCOMPANYNEWS = 8;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDCOMPANYNEWSHIDDEN = 9;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDCOMPETITORNEWS = 10;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDERROR = 11;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDFIRSTITEMUPPER = 12;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDPERSONNELCHANGENEWS = 13;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDRENEWALBIZCARDNEWS = 14;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDUNDELIVERD = 15;
    private static final int LAYOUT_MAINHOMEITEMHOMEFEEDUNKNOWNPERSONNELCHANGENEWS = 16;
    private static final int LAYOUT_MAINHOMEPROMOTIONITEM = 17;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARD = 18;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDDIGITIZING = 19;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDERROR = 20;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDNEVERSHARED = 21;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDNOTSHAREDBUTHASSHARED = 22;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDSHARED = 23;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDUNREGISTEREDWITHCANDIDATE = 24;
    private static final int LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDUNREGISTEREDWITHOUTCANDIDATE = 25;
    /**
     * Maps layout id to local number and is filled once by the static block below. Its 25 entries
     * match the 25 constants and the 25 switch cases one for one. The 25 passed in is only a
     * starting capacity, and the array grows if more entries are put.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

    static {
        // Each put pairs a layout's resource id with its local constant. A new layout needs four
        // matching edits: a constant, a put here, a case in getDataBinder that checks its tag
        // string, and an entry in InnerLayoutIdLookup.sKeys. Without the put here, getDataBinder
        // returns null for that layout even when its case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_dialog_fragment_select_virtual_card_registration_channel, LAYOUT_MAINHOMEDIALOGFRAGMENTSELECTVIRTUALCARDREGISTRATIONCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_feed_divider, LAYOUT_MAINHOMEFEEDDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_feed_item_progress, LAYOUT_MAINHOMEFEEDITEMPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_fragment_bottom_sheet_dialog_hidden_company_news, LAYOUT_MAINHOMEFRAGMENTBOTTOMSHEETDIALOGHIDDENCOMPANYNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_fragment_feed, LAYOUT_MAINHOMEFRAGMENTFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_belonging_company_news, LAYOUT_MAINHOMEITEMHOMEFEEDBELONGINGCOMPANYNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_colleague_updates, LAYOUT_MAINHOMEITEMHOMEFEEDCOLLEAGUEUPDATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_company_news, LAYOUT_MAINHOMEITEMHOMEFEEDCOMPANYNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_company_news_hidden, LAYOUT_MAINHOMEITEMHOMEFEEDCOMPANYNEWSHIDDEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_competitor_news, LAYOUT_MAINHOMEITEMHOMEFEEDCOMPETITORNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_error, LAYOUT_MAINHOMEITEMHOMEFEEDERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_first_item_upper, LAYOUT_MAINHOMEITEMHOMEFEEDFIRSTITEMUPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_personnel_change_news, LAYOUT_MAINHOMEITEMHOMEFEEDPERSONNELCHANGENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_renewal_biz_card_news, LAYOUT_MAINHOMEITEMHOMEFEEDRENEWALBIZCARDNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_undeliverd, LAYOUT_MAINHOMEITEMHOMEFEEDUNDELIVERD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_item_home_feed_unknown_personnel_change_news, LAYOUT_MAINHOMEITEMHOMEFEEDUNKNOWNPERSONNELCHANGENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_promotion_item, LAYOUT_MAINHOMEPROMOTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card_digitizing, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDDIGITIZING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card_error, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card_never_shared, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDNEVERSHARED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card_not_shared_but_has_shared, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDNOTSHAREDBUTHASSHARED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card_shared, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDSHARED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card_unregistered_with_candidate, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDUNREGISTEREDWITHCANDIDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_view_home_virtual_card_unregistered_without_candidate, LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDUNREGISTEREDWITHOUTCANDIDATE);
    }

    /**
     * Gives null for any localId, with no range check and no exception, so no id is ever turned
     * into a name by this module.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // This module declares no binding variables of its own.
        return null;
    }

    /**
     * Builds a new list on every call, so a caller that keeps or changes the returned list does
     * not affect later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight adds below, so the list never has to grow while it
        // is filled.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        // Order of adds: the base adapters mapper, the Epoxy mapper, then six feature, resource
        // and view modules. The order is fixed and is the order in which the list returns them.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.news.common.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.virtualcard.common.DataBinderMapperImpl());
        result.add(new com.welrerio.resources.DataBinderMapperImpl());
        result.add(new com.welrerio.view.util.DataBinderMapperImpl());
        result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves layoutId to a local number. A layout this module does not hold gives 0, and the
     * method then returns null without reading the view. For a known layout the root's plain tag
     * must equal that layout's tag string: a null tag throws RuntimeException, and any other
     * non-matching tag throws IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the feed divider's layout id yields 2, which is LAYOUT_MAINHOMEFEEDDIVIDER and
        // selects the divider case. An id that is absent from the table yields the SparseIntArray
        // default of 0 and falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the values 1 to 25 can come out of the table, and each of them has a case below. So
        // once this test passes, the switch always ends in either a return or a throw.
        if(localizedLayoutId > 0) {
            // The tag is read once, before the switch, so a null tag fails the same way for all 25
            // layouts. Each case then compares its literal with equals, so a tag that is not a
            // String never matches and ends in that case's IllegalArgumentException.
            final Object tag = view.getTag();
            // The null check comes first so that the case bodies never call equals with a null
            // tag. A missing tag is reported as its own error, separate from a tag that names the
            // wrong layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case keeps one order of steps. It maps the views into an array sized to the
            // layout's slot count and casts the slots it needs. It then constructs the binding,
            // sets its dirty-flag field, clears the root's plain tag, attaches the binding to the
            // root, calls invalidateAll and returns. Slot 0 is the root of the mapped tree, and
            // the higher slots come from the binding class's id table or include table.
            switch(localizedLayoutId) {
                case  LAYOUT_MAINHOMEDIALOGFRAGMENTSELECTVIRTUALCARDREGISTRATIONCHANNEL: {
                    // The string ends in _0, just like the matching key in
                    // InnerLayoutIdLookup.sKeys. The check here and that key must be changed
                    // together, or getLayoutId and getDataBinder will disagree about this layout.
                    if("layout/main_home_dialog_fragment_select_virtual_card_registration_channel_0".equals(tag)) {
                        Object viewsWithIds = SelectVirtualCardRegistrationChannelBinding.viewsWithIds;
                        // Four slots: slot 0 is the root ConstraintLayout and slots 1 to 3 are
                        // TextViews. A cast to a type the layout does not hold at a slot throws
                        // ClassCastException right here, so slot numbers and types must follow the
                        // layout file.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, SelectVirtualCardRegistrationChannelBinding.viewsWithIds);
                        TextView textViewAt3 = (TextView) bindings[3];
                        TextView textViewAt2 = (TextView) bindings[2];
                        TextView textViewAt1 = (TextView) bindings[1];
                        // The three TextViews are passed in slot order 3, 2, 1. They share one
                        // type, so swapping two arguments would still compile and would bind the
                        // wrong view.
                        SelectVirtualCardRegistrationChannelBinding binding = new SelectVirtualCardRegistrationChannelBinding(component, view, textViewAt3, textViewAt2, textViewAt1);
                        // -1L sets all 64 flag bits. This happens before invalidateAll() is called, so it
                        // runs with every flag raised.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Runs after the plain tag on slot 0 has been cleared and before
                        // invalidateAll. The binding is therefore attached to the root by the time
                        // invalidateAll runs.
                        ViewDataBindingAccess.setRootTag(binding, view);
                        // Called last, after the flags, the tag and the attachment are in place.
                        // The binding is returned only once it has been invalidated as a whole.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the layout is known but the tag names a different layout, or is
                    // not a String at all. The tag is joined into the message through string
                    // concatenation, so its toString output appears in the exception text.
                    throw new IllegalArgumentException("The tag for main_home_dialog_fragment_select_virtual_card_registration_channel is invalid. Received: " + tag);
                }
                // The divider, the progress item and the first-item-upper layout are the three
                // cases that pass neither an include table nor an id table.
                case  LAYOUT_MAINHOMEFEEDDIVIDER: {
                    if("layout/main_home_feed_divider_0".equals(tag)) {
                        // One slot and no tables, so only the root is mapped. Here the root is
                        // cast to plain View and not to ConstraintLayout, so the divider layout's
                        // root may be any view class.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
                        // No slot views are passed to this constructor. After mapping, slot 0 is
                        // read only to clear its tag.
                        HomeFeedDividerBinding binding = new HomeFeedDividerBinding(component, view, 0);
                        binding.dirtyFlags = -1L;
                        ((View) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_feed_divider is invalid. Received: " + tag);
                }
                // The progress item has the same single-slot shape as the divider, but its root is
                // cast to ConstraintLayout.
                case  LAYOUT_MAINHOMEFEEDITEMPROGRESS: {
                    if("layout/main_home_feed_item_progress_0".equals(tag)) {
                        // Only slot 0 exists, so a root that is not a ConstraintLayout fails at
                        // the cast on the tag-clearing line and not at mapping.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
                        HomeFeedItemProgressBinding binding = new HomeFeedItemProgressBinding(component, view, 0);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_feed_item_progress is invalid. Received: " + tag);
                }
                // The bottom-sheet layout's tag and resource name say hidden company news, while
                // its binding class is RalveNorBottomSheetBinding. The class name alone does not
                // show which layout a binding serves, so the tag literal is the one to check.
                case  LAYOUT_MAINHOMEFRAGMENTBOTTOMSHEETDIALOGHIDDENCOMPANYNEWS: {
                    if("layout/main_home_fragment_bottom_sheet_dialog_hidden_company_news_0".equals(tag)) {
                        Object viewsWithIds = RalveNorBottomSheetBinding.viewsWithIds;
                        // Six slots, with the root ConstraintLayout at 0 and other views at 1 to
                        // 5, typed as cast on the lines below.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, RalveNorBottomSheetBinding.viewsWithIds);
                        View viewAt2 = (View) bindings[2];
                        TextView textViewAt5 = (TextView) bindings[5];
                        ImageView imageViewAt4 = (ImageView) bindings[4];
                        ConstraintLayout constraintLayoutAt3 = (ConstraintLayout) bindings[3];
                        TextView textViewAt1 = (TextView) bindings[1];
                        // The constructor takes slot 3, a ConstraintLayout, and then slot 1, a
                        // TextView. The argument types differ, so this call cannot take them in
                        // the other order.
                        RalveNorBottomSheetBinding binding = new RalveNorBottomSheetBinding(component, view, constraintLayoutAt3, textViewAt1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_fragment_bottom_sheet_dialog_hidden_company_news is invalid. Received: " + tag);
                }
                // The feed fragment is the largest mapping here, and it is the one case whose root
                // is a FrameLayout.
                case  LAYOUT_MAINHOMEFRAGMENTFEED: {
                    if("layout/main_home_fragment_feed_0".equals(tag)) {
                        Object viewsWithIds = HomeFragmentFeedBinding.viewsWithIds;
                        // Thirteen slots, 0 to 12. Slot 2 holds HomeVirtualCardView, slot 3
                        // HomeSwipeRefreshLayout and slot 4 an EpoxyRecyclerView. These are
                        // specific classes, so the layout must declare exactly those classes at
                        // those positions, or the casts below throw.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, null, HomeFragmentFeedBinding.viewsWithIds);
                        ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) bindings[1];
                        ImageView imageViewAt6 = (ImageView) bindings[6];
                        ConstraintLayout constraintLayoutAt5 = (ConstraintLayout) bindings[5];
                        TextView textViewAt8 = (TextView) bindings[8];
                        TextView textViewAt7 = (TextView) bindings[7];
                        MessageView messageViewAt11 = (MessageView) bindings[11];
                        MessageView messageViewAt12 = (MessageView) bindings[12];
                        ProgressBar progressBarAt10 = (ProgressBar) bindings[10];
                        EpoxyRecyclerView recyclerViewAt4 = (EpoxyRecyclerView) bindings[4];
                        Button buttonAt9 = (Button) bindings[9];
                        HomeSwipeRefreshLayout swipeRefreshLayoutAt3 = (HomeSwipeRefreshLayout) bindings[3];
                        HomeVirtualCardView virtualCardViewAt2 = (HomeVirtualCardView) bindings[2];
                        // The arguments run in slot order 1, 5, 11, 12, 10, 4, 9, 3, 2. Slots 1
                        // and 5 are both ConstraintLayout and slots 11 and 12 are both
                        // MessageView, so swapping either pair would compile and would bind the
                        // wrong view.
                        HomeFragmentFeedBinding binding = new HomeFragmentFeedBinding(component, view, constraintLayoutAt1, constraintLayoutAt5, messageViewAt11, messageViewAt12, progressBarAt10, recyclerViewAt4, buttonAt9, swipeRefreshLayoutAt3, virtualCardViewAt2);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_fragment_feed is invalid. Received: " + tag);
                }
                // The belonging-company, colleague-updates, competitor, personnel-change, renewal
                // and unknown-personnel items all map Guidelines at slots 1 and 2 next to their
                // TextViews and LinearLayouts.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDBELONGINGCOMPANYNEWS: {
                    if("layout/main_home_item_home_feed_belonging_company_news_0".equals(tag)) {
                        Object viewsWithIds = BelongingCompanyNewsItemBinding.viewsWithIds;
                        // Nine slots. Slot 7 is a Material ShapeableImageView and slot 8 a
                        // LinearLayout.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null, BelongingCompanyNewsItemBinding.viewsWithIds);
                        TextView textViewAt6 = (TextView) bindings[6];
                        TextView textViewAt4 = (TextView) bindings[4];
                        Guideline guidelineAt2 = (Guideline) bindings[2];
                        Guideline guidelineAt1 = (Guideline) bindings[1];
                        TextView textViewAt3 = (TextView) bindings[3];
                        LinearLayout linearLayoutAt8 = (LinearLayout) bindings[8];
                        ShapeableImageView imageViewAt7 = (ShapeableImageView) bindings[7];
                        TextView textViewAt5 = (TextView) bindings[5];
                        // The constructor order is 6, 4, 8, 7, 5. The TextViews from slots 6, 4
                        // and 5 share a type, so their positions in this call decide which view
                        // each one becomes.
                        BelongingCompanyNewsItemBinding binding = new BelongingCompanyNewsItemBinding(component, view, textViewAt6, textViewAt4, linearLayoutAt8, imageViewAt7, textViewAt5);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_belonging_company_news is invalid. Received: " + tag);
                }
                // From this case on, most binding classes name their id table sViewIds and their
                // flag field mDirtyFlags. Each case has to use the field names of its own binding
                // class.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDCOLLEAGUEUPDATES: {
                    if("layout/main_home_item_home_feed_colleague_updates_0".equals(tag)) {
                        // Ten slots for the colleague-updates item, with ImageViews at 5 and 8 and
                        // TextViews at 3, 4, 6 and 7.
                        Object viewsWithIds = ColleagueUpdatesItemBinding.sViewIds;
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 10, null, ColleagueUpdatesItemBinding.sViewIds);
                        ImageView imageViewAt8 = (ImageView) bindings[8];
                        TextView textViewAt4 = (TextView) bindings[4];
                        Guideline guidelineAt2 = (Guideline) bindings[2];
                        Guideline guidelineAt1 = (Guideline) bindings[1];
                        TextView textViewAt3 = (TextView) bindings[3];
                        LinearLayout linearLayoutAt9 = (LinearLayout) bindings[9];
                        TextView textViewAt7 = (TextView) bindings[7];
                        ImageView imageViewAt5 = (ImageView) bindings[5];
                        TextView textViewAt6 = (TextView) bindings[6];
                        // The constructor order is 8, 4, 9, 7, 5, 6. Slots 8 and 5 are both
                        // ImageView and slots 4, 7 and 6 are all TextView, so the order of the
                        // arguments is the only thing that keeps the views from crossing.
                        ColleagueUpdatesItemBinding binding = new ColleagueUpdatesItemBinding(component, view, imageViewAt8, textViewAt4, linearLayoutAt9, textViewAt7, imageViewAt5, textViewAt6);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_colleague_updates is invalid. Received: " + tag);
                }
                // The company-news item and the feed fragment are the two largest mappings, each
                // with thirteen slots.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDCOMPANYNEWS: {
                    if("layout/main_home_item_home_feed_company_news_0".equals(tag)) {
                        Object viewsWithIds = CompanyNewsItemBinding.sViewIds;
                        // Thirteen slots. There are two LinearLayouts, at slot 1 and slot 12, and
                        // a ShapeableImageView at slot 11 next to a plain ImageView at slot 9.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, null, CompanyNewsItemBinding.sViewIds);
                        TextView textViewAt10 = (TextView) bindings[10];
                        ImageView imageViewAt9 = (ImageView) bindings[9];
                        TextView textViewAt7 = (TextView) bindings[7];
                        TextView textViewAt6 = (TextView) bindings[6];
                        TextView textViewAt2 = (TextView) bindings[2];
                        LinearLayout linearLayoutAt1 = (LinearLayout) bindings[1];
                        Guideline guidelineAt4 = (Guideline) bindings[4];
                        Guideline guidelineAt3 = (Guideline) bindings[3];
                        TextView textViewAt5 = (TextView) bindings[5];
                        LinearLayout linearLayoutAt12 = (LinearLayout) bindings[12];
                        ShapeableImageView imageViewAt11 = (ShapeableImageView) bindings[11];
                        TextView textViewAt8 = (TextView) bindings[8];
                        // The arguments run 10, 9, 7, 6, 1, 12, 11, 8. The two LinearLayouts go in
                        // as slot 1 and then slot 12, and since they share a type, that order has
                        // to be kept.
                        CompanyNewsItemBinding binding = new CompanyNewsItemBinding(component, view, textViewAt10, imageViewAt9, textViewAt7, textViewAt6, linearLayoutAt1, linearLayoutAt12, imageViewAt11, textViewAt8);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_company_news is invalid. Received: " + tag);
                }
                // The hidden company-news item is served by RalveNorItemBinding. The bottom-sheet
                // case above uses the related RalveNorBottomSheetBinding, which has its own field
                // names.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDCOMPANYNEWSHIDDEN: {
                    if("layout/main_home_item_home_feed_company_news_hidden_0".equals(tag)) {
                        Object viewsWithIds = RalveNorItemBinding.sViewIds;
                        // Eight slots. Apart from the root and the LinearLayout at slot 2, all of
                        // them are TextViews.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8, null, RalveNorItemBinding.sViewIds);
                        TextView textViewAt7 = (TextView) bindings[7];
                        LinearLayout linearLayoutAt2 = (LinearLayout) bindings[2];
                        TextView textViewAt3 = (TextView) bindings[3];
                        TextView textViewAt5 = (TextView) bindings[5];
                        TextView textViewAt1 = (TextView) bindings[1];
                        TextView textViewAt6 = (TextView) bindings[6];
                        TextView textViewAt4 = (TextView) bindings[4];
                        // The constructor takes the TextViews from slots 7, 3, 6 and 4, all of one
                        // type. A reordering here would compile and would show text in the wrong
                        // views.
                        RalveNorItemBinding binding = new RalveNorItemBinding(component, view, textViewAt7, textViewAt3, textViewAt6, textViewAt4);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_company_news_hidden is invalid. Received: " + tag);
                }
                // The competitor-news item has the same view types as the belonging-company item
                // with one slot more, and it puts a TextView at 7 where that layout has a
                // ShapeableImageView.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDCOMPETITORNEWS: {
                    if("layout/main_home_item_home_feed_competitor_news_0".equals(tag)) {
                        Object viewsWithIds = CompetitorNewsItemBinding.sViewIds;
                        // Ten slots, with the ShapeableImageView at 8 and the LinearLayout at 9.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 10, null, CompetitorNewsItemBinding.sViewIds);
                        TextView textViewAt7 = (TextView) bindings[7];
                        TextView textViewAt5 = (TextView) bindings[5];
                        TextView textViewAt4 = (TextView) bindings[4];
                        Guideline guidelineAt2 = (Guideline) bindings[2];
                        Guideline guidelineAt1 = (Guideline) bindings[1];
                        TextView textViewAt3 = (TextView) bindings[3];
                        LinearLayout linearLayoutAt9 = (LinearLayout) bindings[9];
                        ShapeableImageView imageViewAt8 = (ShapeableImageView) bindings[8];
                        TextView textViewAt6 = (TextView) bindings[6];
                        // The constructor order is 7, 5, 4, 9, 8, 6. Of these, 7, 5, 4 and 6 are
                        // TextViews and must keep their positions.
                        CompetitorNewsItemBinding binding = new CompetitorNewsItemBinding(component, view, textViewAt7, textViewAt5, textViewAt4, linearLayoutAt9, imageViewAt8, textViewAt6);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_competitor_news is invalid. Received: " + tag);
                }
                // The feed error item and the undelivered item are the two cases that pass an
                // include table, and both embed a HomeFeedErrorIncludeBinding.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDERROR: {
                    if("layout/main_home_item_home_feed_error_0".equals(tag)) {
                        Object includedLayouts = HomeFeedErrorItemBinding.includedLayouts;
                        // Six slots, mapped with both the include table and the id table. Slot 1
                        // therefore holds the included layout's binding object rather than a view,
                        // which is why it is cast to HomeFeedErrorIncludeBinding.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, HomeFeedErrorItemBinding.includedLayouts, HomeFeedErrorItemBinding.sViewIds);
                        View viewAt2 = (View) bindings[2];
                        ImageView imageViewAt3 = (ImageView) bindings[3];
                        Button buttonAt5 = (Button) bindings[5];
                        TextView textViewAt4 = (TextView) bindings[4];
                        // If the included layout were changed to another layout, this cast would
                        // throw, because the slot holds whatever binding class that include
                        // produces.
                        HomeFeedErrorIncludeBinding includeAt1 = (HomeFeedErrorIncludeBinding) bindings[1];
                        // The constructor takes the Button from slot 5 and the included binding
                        // from slot 1. The back-link below reads the included binding from the new
                        // object's includedBinding field and not from this local.
                        HomeFeedErrorItemBinding binding = new HomeFeedErrorItemBinding(component, view, buttonAt5, includeAt1);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // link the included layout's binding back to this one
                        ViewDataBinding included = binding.includedBinding;
                        // The included binding may be null, so the back-link is set only when it exists.
                        // It is set after the constructor and before setRootTag and invalidateAll, so both run with
                        // the link already in place.
                        if(included != null) {
                            ViewDataBindingAccess.setContainedBinding(binding, included);
                        }
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_error is invalid. Received: " + tag);
                }
                // The first-item-upper layout is the third single-slot case, next to the divider
                // and the progress item.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDFIRSTITEMUPPER: {
                    if("layout/main_home_item_home_feed_first_item_upper_0".equals(tag)) {
                        // Only the root ConstraintLayout is mapped. Its one use is to have its
                        // plain tag cleared.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
                        FirstItemUpperItemBinding binding = new FirstItemUpperItemBinding(component, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_first_item_upper is invalid. Received: " + tag);
                }
                // The personnel-change layout is served by ZalmeBexItemBinding, and the unknown
                // variant further down by UnknownZalmeBexItemBinding.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDPERSONNELCHANGENEWS: {
                    if("layout/main_home_item_home_feed_personnel_change_news_0".equals(tag)) {
                        Object viewsWithIds = ZalmeBexItemBinding.sViewIds;
                        // Nine slots. Slot 7 holds PersonnelChangeInfoView from the news common
                        // package, so the layout must declare that class at that position for the
                        // cast to pass.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null, ZalmeBexItemBinding.sViewIds);
                        TextView textViewAt5 = (TextView) bindings[5];
                        TextView textViewAt4 = (TextView) bindings[4];
                        Guideline guidelineAt2 = (Guideline) bindings[2];
                        Guideline guidelineAt1 = (Guideline) bindings[1];
                        TextView textViewAt3 = (TextView) bindings[3];
                        LinearLayout linearLayoutAt8 = (LinearLayout) bindings[8];
                        PersonnelChangeInfoView changeInfoViewAt7 = (PersonnelChangeInfoView) bindings[7];
                        TextView textViewAt6 = (TextView) bindings[6];
                        // The constructor order is 5, 4, 8, 7, 6. The TextViews at 5, 4 and 6
                        // share a type and must keep these positions.
                        ZalmeBexItemBinding binding = new ZalmeBexItemBinding(component, view, textViewAt5, textViewAt4, linearLayoutAt8, changeInfoViewAt7, textViewAt6);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_personnel_change_news is invalid. Received: " + tag);
                }
                // The renewal item's binding class is RenewalTelvaViaNewsItemBinding. The tag
                // literal and the resource name, not the class name, tie it to this layout.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDRENEWALBIZCARDNEWS: {
                    if("layout/main_home_item_home_feed_renewal_biz_card_news_0".equals(tag)) {
                        Object viewsWithIds = RenewalTelvaViaNewsItemBinding.sViewIds;
                        // Nine slots, with an ImageView at 7, a LinearLayout at 8 and TextViews at
                        // 3 to 6.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null, RenewalTelvaViaNewsItemBinding.sViewIds);
                        ImageView imageViewAt7 = (ImageView) bindings[7];
                        TextView textViewAt5 = (TextView) bindings[5];
                        TextView textViewAt4 = (TextView) bindings[4];
                        Guideline guidelineAt2 = (Guideline) bindings[2];
                        Guideline guidelineAt1 = (Guideline) bindings[1];
                        TextView textViewAt3 = (TextView) bindings[3];
                        LinearLayout linearLayoutAt8 = (LinearLayout) bindings[8];
                        TextView textViewAt6 = (TextView) bindings[6];
                        // The constructor takes the ImageView at 7 first, then the TextViews at 5
                        // and 4, the LinearLayout at 8 and the TextView at 6.
                        RenewalTelvaViaNewsItemBinding binding = new RenewalTelvaViaNewsItemBinding(component, view, imageViewAt7, textViewAt5, textViewAt4, linearLayoutAt8, textViewAt6);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_renewal_biz_card_news is invalid. Received: " + tag);
                }
                // The tag literal, the constant and the resource name all spell this layout
                // undeliverd. Any new reference has to use that same spelling, or the lookups and
                // the tag check will not match.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDUNDELIVERD: {
                    if("layout/main_home_item_home_feed_undeliverd_0".equals(tag)) {
                        Object includedLayouts = UndeliveredItemBinding.includes;
                        // Seven slots, mapped with both tables, which this class names includes
                        // and viewsWithIds; its flag field is dirtyFlags. Slot 1 is again a
                        // HomeFeedErrorIncludeBinding, the same included binding class as in the
                        // feed error item.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, UndeliveredItemBinding.includes, UndeliveredItemBinding.viewsWithIds);
                        View viewAt2 = (View) bindings[2];
                        TextView textViewAt5 = (TextView) bindings[5];
                        ImageView imageViewAt3 = (ImageView) bindings[3];
                        Button buttonAt6 = (Button) bindings[6];
                        TextView textViewAt4 = (TextView) bindings[4];
                        // The included binding comes from slot 1 here too, but the Button is at
                        // slot 6, not at slot 5 as in the feed error item.
                        HomeFeedErrorIncludeBinding includeAt1 = (HomeFeedErrorIncludeBinding) bindings[1];
                        // The constructor takes the Button and then the included binding. The
                        // back-link below reads that binding from the field named viewModel.
                        UndeliveredItemBinding binding = new UndeliveredItemBinding(component, view, buttonAt6, includeAt1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // link the included layout's binding back to this one
                        ViewDataBinding included = binding.viewModel;
                        // The included binding may be null here as well. The link is made before setRootTag and
                        // invalidateAll(), as in the feed error item.
                        if(included != null) {
                            ViewDataBindingAccess.setContainedBinding(binding, included);
                        }
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_undeliverd is invalid. Received: " + tag);
                }
                // The unknown personnel-change item maps eight slots but passes only two TextViews
                // to its constructor.
                case  LAYOUT_MAINHOMEITEMHOMEFEEDUNKNOWNPERSONNELCHANGENEWS: {
                    if("layout/main_home_item_home_feed_unknown_personnel_change_news_0".equals(tag)) {
                        Object viewsWithIds = UnknownZalmeBexItemBinding.viewsWithIds;
                        // Eight slots, with Guidelines at 1 and 2, a LinearLayout at 6 and
                        // TextViews at 3, 4, 5 and 7.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8, null, UnknownZalmeBexItemBinding.viewsWithIds);
                        TextView textViewAt4 = (TextView) bindings[4];
                        Guideline guidelineAt2 = (Guideline) bindings[2];
                        Guideline guidelineAt1 = (Guideline) bindings[1];
                        TextView textViewAt3 = (TextView) bindings[3];
                        LinearLayout linearLayoutAt6 = (LinearLayout) bindings[6];
                        TextView textViewAt7 = (TextView) bindings[7];
                        TextView textViewAt5 = (TextView) bindings[5];
                        // The TextViews from slots 4 and 5 go in in that order. They share a type,
                        // so their order decides which view each binding field refers to.
                        UnknownZalmeBexItemBinding binding = new UnknownZalmeBexItemBinding(component, view, textViewAt4, textViewAt5);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_item_home_feed_unknown_personnel_change_news is invalid. Received: " + tag);
                }
                // The promotion item and the home virtual card case attach the binding with a
                // direct keyed setTag and not through setRootTag.
                case  LAYOUT_MAINHOMEPROMOTIONITEM: {
                    if("layout/main_home_promotion_item_0".equals(tag)) {
                        // The mapped array is indexed at once and only slot 0 is kept. The root is
                        // a ComposeView, and it is the one view handed to the constructor.
                        ComposeView composeViewAt0 = (ComposeView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
                        PromotionItemBinding binding = new PromotionItemBinding(component, view, composeViewAt0);
                        binding.dirtyFlags = -1L;
                        // The plain tag is cleared through the binding's composeView field instead
                        // of through the mapped array, which is not kept in this case.
                        binding.composeView.setTag(null);
                        // The binding goes under the dataBinding id as a keyed tag on the view
                        // passed in. Keyed tags are stored apart from the plain tag, so this does
                        // not undo the clearing on the line above.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_promotion_item is invalid. Received: " + tag);
                }
                // The home virtual card layout holds one child view for each card state. The
                // layouts of those child views have their own cases after this one.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARD: {
                    if("layout/main_home_view_home_virtual_card_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardViewBinding.viewsWithIds;
                        // Nine slots. Slots 1 to 7 each hold a different HomeVirtualCard view
                        // class, slot 8 a ProgressBar and slot 0 the FrameLayout root. This is the
                        // one case that passes slot 0 on to the constructor.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null, HomeVirtualCardViewBinding.viewsWithIds);
                        HomeVirtualCardDigitizingView digitizingViewAt3 = (HomeVirtualCardDigitizingView) bindings[3];
                        HomeVirtualCardErrorView errorViewAt7 = (HomeVirtualCardErrorView) bindings[7];
                        FrameLayout frameLayoutAt0 = (FrameLayout) bindings[0];
                        HomeVirtualCardNeverSharedView neverSharedViewAt4 = (HomeVirtualCardNeverSharedView) bindings[4];
                        HomeVirtualCardNotSharedButHasSharedView notSharedButHasSharedViewAt5 = (HomeVirtualCardNotSharedButHasSharedView) bindings[5];
                        ProgressBar progressBarAt8 = (ProgressBar) bindings[8];
                        HomeVirtualCardSharedView sharedViewAt6 = (HomeVirtualCardSharedView) bindings[6];
                        HomeVirtualCardUnregisteredWithCandidateView withCandidateViewAt2 = (HomeVirtualCardUnregisteredWithCandidateView) bindings[2];
                        HomeVirtualCardUnregisteredWithoutCandidateView withoutCandidateViewAt1 = (HomeVirtualCardUnregisteredWithoutCandidateView) bindings[1];
                        // The constructor order is 3, 7, 0, 4, 5, 8, 6, 2, 1, and slot 0, the root
                        // FrameLayout, goes in third.
                        HomeVirtualCardViewBinding binding = new HomeVirtualCardViewBinding(component, view, digitizingViewAt3, errorViewAt7, frameLayoutAt0, neverSharedViewAt4, notSharedButHasSharedViewAt5, progressBarAt8, sharedViewAt6, withCandidateViewAt2, withoutCandidateViewAt1);
                        binding.dirtyFlags = -1L;
                        // Here the root is reached through the rootLayout field, not through
                        // bindings[0]. The binding is then attached under R.id.dataBinding in
                        // place of setRootTag, as in the promotion item.
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card is invalid. Received: " + tag);
                }
                // The remaining cases are the layouts for the single virtual card states, each
                // with a ConstraintLayout root.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDDIGITIZING: {
                    if("layout/main_home_view_home_virtual_card_digitizing_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardDigitizingBinding2.viewsWithIds;
                        // Seven slots, with a ConstraintLayout at 1, a CardView at 2, ImageViews
                        // at 3, 4 and 5 and a TextView at 6.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, HomeVirtualCardDigitizingBinding2.viewsWithIds);
                        ImageView imageViewAt3 = (ImageView) bindings[3];
                        ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) bindings[1];
                        CardView cardViewAt2 = (CardView) bindings[2];
                        ImageView imageViewAt5 = (ImageView) bindings[5];
                        TextView textViewAt6 = (TextView) bindings[6];
                        ImageView imageViewAt4 = (ImageView) bindings[4];
                        // The constructor takes slots 3, 2, 5 and 4. Slots 5 and 4 are both
                        // ImageViews and are passed outside slot order, so they must not be
                        // reordered.
                        HomeVirtualCardDigitizingBinding2 binding = new HomeVirtualCardDigitizingBinding2(component, view, imageViewAt3, cardViewAt2, imageViewAt5, imageViewAt4);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card_digitizing is invalid. Received: " + tag);
                }
                // The error-state card has only three slots.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDERROR: {
                    if("layout/main_home_view_home_virtual_card_error_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardErrorBinding2.viewsWithIds;
                        // Three slots: the root, a TextView at 1 and a Button at 2.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, HomeVirtualCardErrorBinding2.viewsWithIds);
                        TextView textViewAt1 = (TextView) bindings[1];
                        Button buttonAt2 = (Button) bindings[2];
                        // Only the Button from slot 2 goes to the constructor, after the component
                        // and the root view.
                        HomeVirtualCardErrorBinding2 binding = new HomeVirtualCardErrorBinding2(component, view, buttonAt2);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card_error is invalid. Received: " + tag);
                }
                // The never-shared card's binding class takes its constructor arguments in a
                // different order from most classes in this mapper.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDNEVERSHARED: {
                    if("layout/main_home_view_home_virtual_card_never_shared_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardNeverSharedBinding2.sViewIds;
                        // Seven slots, with a ConstraintLayout at 1, a CardView at 2, ImageViews
                        // at 3 and 4, a TextView at 5 and a Button at 6.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, HomeVirtualCardNeverSharedBinding2.sViewIds);
                        ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) bindings[1];
                        CardView cardViewAt2 = (CardView) bindings[2];
                        ImageView imageViewAt4 = (ImageView) bindings[4];
                        Button buttonAt6 = (Button) bindings[6];
                        ImageView imageViewAt3 = (ImageView) bindings[3];
                        TextView textViewAt5 = (TextView) bindings[5];
                        // This constructor takes the view first and the component last, the
                        // reverse of most binding classes here. The ImageViews go in as slot 4 and
                        // then slot 3, and since they share a type, that order is kept only by
                        // this call.
                        HomeVirtualCardNeverSharedBinding2 binding = new HomeVirtualCardNeverSharedBinding2(view, buttonAt6, imageViewAt4, imageViewAt3, cardViewAt2, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card_never_shared is invalid. Received: " + tag);
                }
                // The not-shared-but-has-shared card maps three slots and passes both non-root
                // views on.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDNOTSHAREDBUTHASSHARED: {
                    if("layout/main_home_view_home_virtual_card_not_shared_but_has_shared_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardNotSharedButHasSharedBinding2.sViewIds;
                        // Three slots: a CardView at 1 and an ImageView at 2.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, HomeVirtualCardNotSharedButHasSharedBinding2.sViewIds);
                        CardView cardViewAt1 = (CardView) bindings[1];
                        ImageView imageViewAt2 = (ImageView) bindings[2];
                        // Both views are passed in slot order, after the component and the root
                        // view.
                        HomeVirtualCardNotSharedButHasSharedBinding2 binding = new HomeVirtualCardNotSharedButHasSharedBinding2(component, view, cardViewAt1, imageViewAt2);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card_not_shared_but_has_shared is invalid. Received: " + tag);
                }
                // The shared-state card maps seven slots, including a Space.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDSHARED: {
                    if("layout/main_home_view_home_virtual_card_shared_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardSharedBinding2.sViewIds;
                        // Seven slots, with the CardView at 1, ImageViews at 2 and 3, TextViews at
                        // 4 and 5 and a Space at 6.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, HomeVirtualCardSharedBinding2.sViewIds);
                        Space spaceAt6 = (Space) bindings[6];
                        CardView cardViewAt1 = (CardView) bindings[1];
                        TextView textViewAt4 = (TextView) bindings[4];
                        TextView textViewAt5 = (TextView) bindings[5];
                        ImageView imageViewAt3 = (ImageView) bindings[3];
                        ImageView imageViewAt2 = (ImageView) bindings[2];
                        // The constructor takes the CardView at 1, the TextViews at 4 and 5, then
                        // the ImageViews at 3 and 2. The ImageViews are passed in reverse slot
                        // order.
                        HomeVirtualCardSharedBinding2 binding = new HomeVirtualCardSharedBinding2(component, view, cardViewAt1, textViewAt4, textViewAt5, imageViewAt3, imageViewAt2);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card_shared is invalid. Received: " + tag);
                }
                // The unregistered-with-candidate card shares its constructor shape with the
                // never-shared card: the view comes first and the component last.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDUNREGISTEREDWITHCANDIDATE: {
                    if("layout/main_home_view_home_virtual_card_unregistered_with_candidate_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardUnregisteredWithCandidateBinding2.sViewIds;
                        // Seven slots, the same types at the same positions as the never-shared
                        // card.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, HomeVirtualCardUnregisteredWithCandidateBinding2.sViewIds);
                        ImageView imageViewAt3 = (ImageView) bindings[3];
                        ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) bindings[1];
                        CardView cardViewAt2 = (CardView) bindings[2];
                        Button buttonAt6 = (Button) bindings[6];
                        ImageView imageViewAt4 = (ImageView) bindings[4];
                        TextView textViewAt5 = (TextView) bindings[5];
                        // Here the ImageViews go in as slot 3 and then slot 4, the opposite of the
                        // never-shared call. The two calls look alike but cannot be copied into
                        // each other without changes.
                        HomeVirtualCardUnregisteredWithCandidateBinding2 binding = new HomeVirtualCardUnregisteredWithCandidateBinding2(view, buttonAt6, imageViewAt3, imageViewAt4, cardViewAt2, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card_unregistered_with_candidate is invalid. Received: " + tag);
                }
                // The unregistered-without-candidate card maps five slots.
                case  LAYOUT_MAINHOMEVIEWHOMEVIRTUALCARDUNREGISTEREDWITHOUTCANDIDATE: {
                    if("layout/main_home_view_home_virtual_card_unregistered_without_candidate_0".equals(tag)) {
                        Object viewsWithIds = HomeVirtualCardUnregisteredWithoutCandidateBinding2.sViewIds;
                        // Five slots, with a ConstraintLayout at 1, a CardView at 2, an ImageView
                        // at 3 and a Button at 4.
                        Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, HomeVirtualCardUnregisteredWithoutCandidateBinding2.sViewIds);
                        ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) bindings[1];
                        CardView cardViewAt2 = (CardView) bindings[2];
                        ImageView imageViewAt3 = (ImageView) bindings[3];
                        Button buttonAt4 = (Button) bindings[4];
                        // The constructor takes the component first, as most classes here do, then
                        // the ImageView from slot 3 and the Button from slot 4.
                        HomeVirtualCardUnregisteredWithoutCandidateBinding2 binding = new HomeVirtualCardUnregisteredWithoutCandidateBinding2(component, view, imageViewAt3, buttonAt4);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for main_home_view_home_virtual_card_unregistered_without_candidate is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of
        // the 25 cases either returns or throws. Null is the answer for every layout this module
        // does not hold.
        return null;
    }

    /**
     * Takes layouts whose inflated root is an array of views. An empty array returns null before
     * any lookup. For a known layout, only views[0] is checked, and a null tag there throws the
     * same RuntimeException as the single-view method. In every other case the result is null,
     * since none of the 25 layouts builds a binding here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first so that views[0] further down cannot go past the end of an
        // empty array.
        if(views.length == 0) {
            return null;
        }
        // Example: a three-view array with the feed divider's id finds local number 2, checks that
        // views[0] has a tag, and then returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tags of views after index 0 are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for unknown layouts, and for known ones whose first view has a tag.
        return null;
    }

    /**
     * Maps a root tag string back to its layout id through sKeys. For example, the divider's tag
     * string gives the divider layout id, while the same string ending in _1 is not a key and
     * gives 0. A null tag also gives 0, since HashMap.get accepts a null key and finds nothing
     * here.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The lookup touches InnerLayoutIdLookup, so the first call to getLayoutId is what makes
        // the nested class fill sKeys.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing, so an unknown tag gives 0 and not a
        // NullPointerException. The 0 matches the not-found value that getDataBinder uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The map sits in a nested class, so it is filled when InnerLayoutIdLookup is first used, not
     * when the outer class loads.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Holds the same 25 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tag strings
         * that the getDataBinder cases compare against.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

        static {
            // Each key is layout/ followed by the layout name and _0. A key that differs by even
            // one character from the literal in the matching case makes getLayoutId and
            // getDataBinder disagree about that layout.
            sKeys.put("layout/main_home_dialog_fragment_select_virtual_card_registration_channel_0", R.layout.main_home_dialog_fragment_select_virtual_card_registration_channel);
            sKeys.put("layout/main_home_feed_divider_0", R.layout.main_home_feed_divider);
            sKeys.put("layout/main_home_feed_item_progress_0", R.layout.main_home_feed_item_progress);
            sKeys.put("layout/main_home_fragment_bottom_sheet_dialog_hidden_company_news_0", R.layout.main_home_fragment_bottom_sheet_dialog_hidden_company_news);
            sKeys.put("layout/main_home_fragment_feed_0", R.layout.main_home_fragment_feed);
            sKeys.put("layout/main_home_item_home_feed_belonging_company_news_0", R.layout.main_home_item_home_feed_belonging_company_news);
            sKeys.put("layout/main_home_item_home_feed_colleague_updates_0", R.layout.main_home_item_home_feed_colleague_updates);
            sKeys.put("layout/main_home_item_home_feed_company_news_0", R.layout.main_home_item_home_feed_company_news);
            sKeys.put("layout/main_home_item_home_feed_company_news_hidden_0", R.layout.main_home_item_home_feed_company_news_hidden);
            sKeys.put("layout/main_home_item_home_feed_competitor_news_0", R.layout.main_home_item_home_feed_competitor_news);
            sKeys.put("layout/main_home_item_home_feed_error_0", R.layout.main_home_item_home_feed_error);
            sKeys.put("layout/main_home_item_home_feed_first_item_upper_0", R.layout.main_home_item_home_feed_first_item_upper);
            sKeys.put("layout/main_home_item_home_feed_personnel_change_news_0", R.layout.main_home_item_home_feed_personnel_change_news);
            sKeys.put("layout/main_home_item_home_feed_renewal_biz_card_news_0", R.layout.main_home_item_home_feed_renewal_biz_card_news);
            sKeys.put("layout/main_home_item_home_feed_undeliverd_0", R.layout.main_home_item_home_feed_undeliverd);
            sKeys.put("layout/main_home_item_home_feed_unknown_personnel_change_news_0", R.layout.main_home_item_home_feed_unknown_personnel_change_news);
            sKeys.put("layout/main_home_promotion_item_0", R.layout.main_home_promotion_item);
            sKeys.put("layout/main_home_view_home_virtual_card_0", R.layout.main_home_view_home_virtual_card);
            sKeys.put("layout/main_home_view_home_virtual_card_digitizing_0", R.layout.main_home_view_home_virtual_card_digitizing);
            sKeys.put("layout/main_home_view_home_virtual_card_error_0", R.layout.main_home_view_home_virtual_card_error);
            sKeys.put("layout/main_home_view_home_virtual_card_never_shared_0", R.layout.main_home_view_home_virtual_card_never_shared);
            sKeys.put("layout/main_home_view_home_virtual_card_not_shared_but_has_shared_0", R.layout.main_home_view_home_virtual_card_not_shared_but_has_shared);
            sKeys.put("layout/main_home_view_home_virtual_card_shared_0", R.layout.main_home_view_home_virtual_card_shared);
            sKeys.put("layout/main_home_view_home_virtual_card_unregistered_with_candidate_0", R.layout.main_home_view_home_virtual_card_unregistered_with_candidate);
            // The last of the 25 entries; a new layout has to be added here as well as to
            // INTERNAL_LAYOUT_ID_LOOKUP and to the switch.
            sKeys.put("layout/main_home_view_home_virtual_card_unregistered_without_candidate_0", R.layout.main_home_view_home_virtual_card_unregistered_without_candidate);
        }
    }
}
