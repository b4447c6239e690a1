/*
 * Maps the company detail tab layouts to their bindings for the data binding library.
 * getDataBinder finds the layout id in LAYOUTS and checks that the root's tag is "layout/" plus
 * the name at the same index of NAMES plus "_0". It then builds the binding for that index, mostly
 * from the views mapBindings collects. getLayoutId runs the same match the other way, from tag to
 * layout id. The nested bindings bind no variables; they keep a dirty flag, store what their
 * setters receive, or do nothing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrerio.R;
import com.welrerio.feature.companydetail.news.DateFormatTextView;
import com.welrerio.feature.companydetail.news.OgpImageView;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;

import app.image.ImageLoader;
import app.news.mapping.CompanyNewsItem;
import app.news.mapping.InternalNewsItem;
import app.news.mapping.NewsClickHandler;
import app.news.mapping.ZalmeBexItem;
import bindings.CompanyDetailBinding;
import bindings.CompanyInfoBinding;
import bindings.SectionFooterBinding;
import bindings.ShimmerBlockBinding;
import ui.binding.ButtonBinding;

/**
 * The binder of the company detail screen's tab layouts (the information tab's four section rows with the blocks
 * they include, the business card tab, the company information screen), as the company detail module's mapper
 * (com.welrerio.feature.companydetail.DataBinderMapperImpl) binds them. That mapper names some fifty bindings in no
 * file and stays out of the build; the root mapper takes this one in its place.
 */
public final class CompanyDetailTabsBinderMapper extends DataBinderMapper {
    /**
     * Parallel to NAMES: entry i is the layout whose resource name is NAMES[i]. The switch in
     * getDataBinder and the includes of NewsSectionBinding go by these indexes, so 11 is the API
     * error block and 5 the loaded news. A new layout must go into both arrays at the same index
     * and into the switch.
     */
    private static final int[] LAYOUTS = {
        R.layout.company_detail_item_company_information_section,
        R.layout.company_detail_item_latest_company_contact_section,
        R.layout.company_detail_item_latest_company_contact_section_loaded,
        R.layout.company_detail_item_company_familiar_users_section,
        R.layout.company_detail_item_latest_company_news_section,
        R.layout.company_detail_item_latest_company_news_section_loaded,
        R.layout.company_detail_item_company_news_personnel_change,
        R.layout.company_detail_item_company_news_biz_card_renewal,
        R.layout.company_detail_item_company_news_colleague_updates,
        R.layout.company_detail_item_company_news_company_news,
        R.layout.company_detail_view_item_company_detail_network_error,
        R.layout.company_detail_view_item_company_detail_api_error,
        R.layout.company_detail_fragment_company_detail_biz_card_list,
        R.layout.company_detail_activity_company_information,
    };

    /**
     * The resource names of LAYOUTS, in the same order; a root's tag must be "layout/" plus one of
     * these plus "_0".
     */
    private static final String[] NAMES = {
        "company_detail_item_company_information_section",
        "company_detail_item_latest_company_contact_section",
        "company_detail_item_latest_company_contact_section_loaded",
        "company_detail_item_company_familiar_users_section",
        "company_detail_item_latest_company_news_section",
        "company_detail_item_latest_company_news_section_loaded",
        "company_detail_item_company_news_personnel_change",
        "company_detail_item_company_news_biz_card_renewal",
        "company_detail_item_company_news_colleague_updates",
        "company_detail_item_company_news_company_news",
        "company_detail_view_item_company_detail_network_error",
        "company_detail_view_item_company_detail_api_error",
        "company_detail_fragment_company_detail_biz_card_list",
        "company_detail_activity_company_information",
    };

    /**
     * Returns null for a layout id not in LAYOUTS, and throws when the id is known but the view's
     * tag does not match it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A linear search over the fourteen entries: it stops at the first match or at
        // LAYOUTS.length when the id is absent.
        int index = 0;
        while (index < LAYOUTS.length && LAYOUTS[index] != layoutId) {
            index++;
        }
        if (index == LAYOUTS.length) {
            return null;
        }
        // For example, index 11 accepts only a root tagged
        // "layout/company_detail_view_item_company_detail_api_error_0"; any other tag, including
        // null, throws.
        if (!("layout/" + NAMES[index] + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + view.getTag());
        }
        ViewDataBinding binding;
        // Each case builds the binding of LAYOUTS[index]. Cases 5 and 12 return at once, so the
        // root tag and invalidateAll below are not applied to them.
        switch (index) {
            case 0: {
                // mapBindings fills 13 slots with the tagged views and the views in sViewsWithIds.
                // b[1] is wrapped as the loading shimmer, and moreText is found by id rather than
                // taken from a slot.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 13, null, CompanyDetailInfoViewBinding.sViewsWithIds);
                binding = new CompanyDetailInfoViewBinding(component, view, (ConstraintLayout) b[2], null, (ConstraintLayout) b[3],
                        (ConstraintLayout) b[6], (TextView) b[10], (TextView) b[11], (ConstraintLayout) b[12],
                        view.findViewById(R.id.moreText), new ShimmerBlockBinding((ShimmerFrameLayout) b[1]), (TextView) b[8],
                        (ConstraintLayout) b[9]);
                break;
            }
            case 1: {
                // b[2], b[3] and b[4] are cast to the list, network error and API error bindings,
                // so their slots must match the includes that the sIncludes table declares.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 5, LatestCompanyContactViewBinding.sIncludes,
                        LatestCompanyContactViewBinding.sViewsWithIds);
                binding = new ContactSectionBinding(component, view, (ContactListBinding) b[2], (VisibilityItemBinding) b[4],
                        (SectionFooterBinding) b[3], new ShimmerBlockBinding((ShimmerFrameLayout) b[1]));
                break;
            }
            case 2: {
                // Without includes or ids, only tagged views fill the 5 slots; b[1] to b[4] are
                // read as the title, list, empty text and more link.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
                binding = new ContactListBinding(component, view, (TextView) b[1], (RecyclerView) b[2], (TextView) b[3], (View) b[4]);
                break;
            }
            case 3: {
                // The familiar users row takes its includes and ids from
                // CompanyDetailBindingImpl's tables; b[3] and b[2] are its API error and network
                // error blocks, and b[4] and b[5] its users layout and list.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 6, CompanyDetailBindingImpl.sIncludes,
                        CompanyDetailBindingImpl.sViewsWithIds);
                binding = new FamiliarUsersSectionBinding(component, view, (LinearLayout) b[4], (CompanyDetailApiErrorItemBinding) b[3],
                        (SectionFooterBinding) b[2], new ShimmerBlockBinding((ShimmerFrameLayout) b[1]), (RecyclerView) b[5]);
                break;
            }
            case 4: {
                // INCLUDES places the API error and loaded news bindings in slots 1 and 2. The
                // shimmer and footer are found by id instead.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 3, NewsSectionBinding.INCLUDES, null);
                View footer = view.findViewById(R.id.latestCompanyNewsFooter);
                // The retry button is looked up inside the footer, not in the whole root.
                binding = new NewsSectionBinding(component, view, (ViewDataBinding) b[1], (CompanyNewsBaseBinding) b[2],
                        new ShimmerBlockBinding(view.findViewById(R.id.latestCompanyNewsLoading)),
                        new FooterButtonBinding(component, footer, footer.findViewById(R.id.retryButton)));
                break;
            }
            case 5:
                // The loaded news maps its own views and includes.
                return new CompanyNewsBinding(component, view);
            // Cases 6 to 9 find the card views by id without mapBindings; an id the layout lacks
            // gives null to the binding.
            case 6:
                // The root itself is cast to the card's ConstraintLayout, so this layout's root
                // must be one or the cast throws.
                binding = new PersonnelChangeCardBinding(component, view, view.findViewById(R.id.dateText),
                        view.findViewById(R.id.newsContainer), (ConstraintLayout) view, view.findViewById(R.id.sourceText));
                break;
            case 7:
                binding = new RenewalCardBinding(component, view, view.findViewById(R.id.titleText), view.findViewById(R.id.dateText),
                        view.findViewById(R.id.sourceText));
                break;
            case 8:
                binding = new ColleagueUpdatesCardBinding(component, view, view.findViewById(R.id.thumbnailImage),
                        view.findViewById(R.id.dateText), view.findViewById(R.id.sourceText));
                break;
            case 9:
                binding = new CompanyNewsCardBinding(component, view, view.findViewById(R.id.articleDateText),
                        view.findViewById(R.id.ogpImage), view.findViewById(R.id.articleSourceText));
                break;
            case 10: {
                // Six slots are mapped, but only b[5], the retry button, and b[1], the content
                // that setVisible shows or hides, are used.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 6, null, null);
                binding = new NetworkErrorBinding(component, view, (AppCompatButton) b[5], (View) b[1]);
                break;
            }
            case 11: {
                // b[1] is the error container whose visibility the binding sets.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
                binding = new CompanyDetailApiErrorItemBinding(component, view, (View) b[1]);
                break;
            }
            case 12:
                // The card tab's binding maps its own views and includes.
                return new CompanyDetailGaldaRiaFragmentBinding(component, view);
            // Only index 13, the company information activity, reaches here.
            default:
                binding = new CompanyInformationActivityBinding(component, view);
                break;
        }
        // The binding is stored on its root view, and invalidateAll then marks it for its first
        // bind.
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Layouts with several root views are not handled: every id gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * For example, "layout/company_detail_item_company_news_company_news_0" gives LAYOUTS[9]; a
     * tag that matches no name gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    /**
     * No binding variables are named here, so there are no BR ids to convert.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The latest contacts row; its blocks bind themselves. */
    static final class ContactSectionBinding extends CompanyInfoBinding {
        /**
         * Starts dirty, so the first hasPendingBindings reports a pending bind. invalidateAll sets
         * the flag again, and executeBindings clears it.
         */
        private boolean dirty = true;

        ContactSectionBinding(DataBindingComponent component, View root, ContactListBinding list, VisibilityItemBinding apiError,
                SectionFooterBinding networkError, ShimmerBlockBinding loading) {
            super(component, root, list, apiError, networkError, loading);
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            // Every variable is refused: nothing can be set through setVariable.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            // Only clears the flag; no view of the row is set here.
            dirty = false;
        }
    }

    /** The latest contacts row's loaded block: its title, list, empty text and the link to all contacts. */
    static final class ContactListBinding extends CompanyInfoBinding.RecyclerBlockBinding {
        /**
         * Same flag scheme as ContactSectionBinding: dirty at first and after invalidateAll, and
         * cleared by executeBindings.
         */
        private boolean dirty = true;

        ContactListBinding(DataBindingComponent component, View root, TextView title, RecyclerView list, TextView empty, View more) {
            super(component, root, title, list, empty, more);
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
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
            // The title, list, empty text and link are not written here.
            dirty = false;
        }
    }

    /** The familiar users row; its blocks bind themselves. */
    static final class FamiliarUsersSectionBinding extends CompanyDetailBinding {
        /**
         * Dirty at first and after invalidateAll, and cleared by executeBindings without touching
         * any view.
         */
        private boolean dirty = true;

        FamiliarUsersSectionBinding(DataBindingComponent component, View root, LinearLayout users, CompanyDetailApiErrorItemBinding apiError,
                SectionFooterBinding networkError, ShimmerBlockBinding loading, RecyclerView list) {
            super(component, root, users, apiError, networkError, loading, list);
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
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
            dirty = false;
        }
    }

    /** The latest news row; its blocks bind themselves. */
    static final class NewsSectionBinding extends CompanyDetailItemBinding {
        /** The row's blocks: the API error and the loaded news, included in its root. */
        static final IncludedLayouts INCLUDES = new IncludedLayouts(3);

        static {
            // Slots 1 and 2 of the root, layout index 0, hold the API error and loaded news
            // layouts taken from NAMES and LAYOUTS at 11 and 5; the news section case reads b[1]
            // and b[2] accordingly.
            INCLUDES.setIncludes(0, new String[]{NAMES[11], NAMES[5]}, new int[]{1, 2}, new int[]{LAYOUTS[11], LAYOUTS[5]});
        }

        private boolean dirty = true;

        NewsSectionBinding(DataBindingComponent component, View root, ViewDataBinding apiError, CompanyNewsBaseBinding news,
                ShimmerBlockBinding loading, ButtonBinding networkError) {
            // A local field count of 0 means the row observes nothing.
            super(component, root, 0, apiError, news, loading, networkError);
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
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
            dirty = false;
        }
    }

    /** The latest news row's network error with its retry button; nothing in it is bound. */
    static final class FooterButtonBinding extends ButtonBinding {
        FooterButtonBinding(DataBindingComponent component, View root, AppCompatButton button) {
            super(component, root, button);
        }

        /**
         * With nothing to bind, invalidateAll requests no rebind and hasPendingBindings stays
         * false.
         */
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

    /** The network error block: its message shows while visible, with the retry button. */
    static final class NetworkErrorBinding extends SectionFooterBinding {
        private boolean dirty = true;

        NetworkErrorBinding(DataBindingComponent component, View root, AppCompatButton retry, View content) {
            super(component, root, retry, content);
            // Visible from the start; the first executeBindings applies it.
            visible = true;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
            // Changing visibility marks the binding dirty and requests a rebind, so
            // executeBindings shows or hides the content.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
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
            dirty = false;
            // Hidden content is GONE, so it takes no space in the section.
            contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A personnel change card: it keeps its news and handler; the card's views are its layout's own. */
    static final class PersonnelChangeCardBinding extends CompanyNewsCardBaseBinding {
        PersonnelChangeCardBinding(DataBindingComponent component, View root, DateFormatTextView date, LinearLayout news,
                ConstraintLayout item, TextView source) {
            super(component, root, date, news, item, source);
        }

        @Override
        public void setTelvaVia(NewsClickHandler handler) {
            // The setters only store the handler and the item. executeBindings is empty, so no
            // view is updated from them.
            telvaVia = handler;
        }

        @Override
        public void setNewsDetail(ZalmeBexItem.OuterSourceItem item) {
            newsDetail = item;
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

    /** A card renewal card: it keeps its news, handler and image loader. */
    static final class RenewalCardBinding extends CompanyNewsItemBinding {
        RenewalCardBinding(DataBindingComponent component, View root, TelvaViaImageView image, DateFormatTextView date, TextView source) {
            super(component, root, image, date, source);
        }

        /**
         * The news, company and item setters only keep what they receive. Nothing reads them in
         * executeBindings, so no view changes.
         */
        @Override
        public void setNews(NewsClickHandler news) {
            itemNews = news;
        }

        @Override
        public void setCompany(ImageLoader company) {
            itemCompany = company;
        }

        @Override
        public void setNewsItem(ZalmeBexItem.TelvaViaNewsItem newsItem) {
            itemViewModel = newsItem;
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

    /** A colleague updates card: it keeps its news, handler and image loader. */
    static final class ColleagueUpdatesCardBinding extends CompanyFeedItemBinding {
        ColleagueUpdatesCardBinding(DataBindingComponent component, View root, TelvaViaImageView image, DateFormatTextView date,
                TextView source) {
            super(component, root, image, date, source);
        }

        @Override
        public void setNews(NewsClickHandler news) {
            feedNews = news;
        }

        @Override
        public void setCompany(ImageLoader company) {
            feedCompany = company;
        }

        /**
         * Unlike the other setters, setting the item writes its title and published date at once
         * rather than in executeBindings. A null item is stored, but the views keep what they
         * showed.
         */
        @Override
        public void setNewsItem(InternalNewsItem newsItem) {
            feedItem = newsItem;
            if (newsItem != null) {
                ((TextView) getRoot().findViewById(R.id.newsTitleText)).setText(newsItem.getTitle());
                dateText.setDate(newsItem.getPublishedDate());
            }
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

    /** A company news card: it keeps its news, handler and image loader. */
    static final class CompanyNewsCardBinding extends CompanyArticleItemBinding {
        CompanyNewsCardBinding(DataBindingComponent component, View root, DateFormatTextView date, OgpImageView image, TextView source) {
            super(component, root, date, image, source);
        }

        @Override
        public void setNews(NewsClickHandler news) {
            articleNews = news;
        }

        @Override
        public void setCompany(ImageLoader company) {
            articleCompany = company;
        }

        @Override
        public void setNewsItem(CompanyNewsItem newsItem) {
            // Also writes the company name into the source text. A null item is stored, and the
            // title, date and source stay unchanged.
            articleItemViewModel = newsItem;
            if (newsItem != null) {
                ((TextView) getRoot().findViewById(R.id.newsTitleText)).setText(newsItem.getTitle());
                articleDateText.setDate(newsItem.getPublishedDate());
                articleSourceText.setText(newsItem.getCompanyName());
            }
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
