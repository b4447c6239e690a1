/*
 * Turns a layout id and an inflated root view into a binding object for nine finance screen
 * layouts, plus a merge layout for the row divider. getDataBinder finds the id's position in
 * LAYOUTS, checks the root's tag against the name at the same position in NAMES, and switches on
 * that position. Most cases have mapBindings collect the root's tagged, included and id-listed
 * children into an array whose slots each constructor reads, and all positions except 2 and 3 end
 * through rooted. The row and tab bindings share one scheme: a setter or invalidateAll sets a
 * dirty flag and requests a rebind, executeBindings clears the flag and writes the views, and any
 * included binding's pending state and binding pass are forwarded along with the parent's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.feature.companydetail.finance.FiscalChildTextView;

import app.databinding.news.NewsDetailBinding;
import app.detail.AnalysisReportStore;
import app.detail.DetailState;
import app.finance.format.FinanceInfoChildValueItem;
import app.finance.format.OptionalText;
import app.toolbar.ViewExtensions;
import app.databinding.news.NewsDetailBindingImpl;

/**
 * The binder of the finance and performance screen's layouts: the finance tab with its empty block, its rows (section,
 * plain, link, asset and fiscal rows, with their divider), and the analysis report tab with its report block, as
 * the company detail module's mapper (com.welrerio.feature.companydetail.DataBinderMapperImpl) binds them. That mapper
 * stays out of the build; the root mapper takes this one beside the company detail's other binders.
 */
public final class CompanyFinanceBinderMapper extends DataBinderMapper {
    /**
     * Parallel to NAMES: position i in both arrays describes the same layout, and that position is
     * the case number in getDataBinder. Reordering one array without the other makes the tag check
     * throw for valid views and makes getLayoutId return the wrong id. For example, the id at
     * position 7 selects the analysis report tab case, and position 8 falls to the default case.
     */
    private static final int[] LAYOUTS = {
        R.layout.company_detail_fragment_finance_info,
        R.layout.company_detail_finance_and_performance_empty,
        R.layout.company_detail_item_finance_and_performance_info_parent_section,
        R.layout.company_detail_item_finance_and_performance_info_child,
        R.layout.company_detail_item_finance_and_performance_info_child_link,
        R.layout.company_detail_item_finance_and_performance_info_child_asset,
        R.layout.company_detail_item_finance_and_performance_info_child_fiscal,
        R.layout.company_detail_fragment_finance_info_analysis_report,
        R.layout.layout_financial_analysis_report,
    };

    /**
     * Each name forms the tag the inflated root must carry, "layout/" + name + "_0". For example,
     * position 1 expects "layout/company_detail_finance_and_performance_empty_0".
     */
    private static final String[] NAMES = {
        "company_detail_fragment_finance_info",
        "company_detail_finance_and_performance_empty",
        "company_detail_item_finance_and_performance_info_parent_section",
        "company_detail_item_finance_and_performance_info_child",
        "company_detail_item_finance_and_performance_info_child_link",
        "company_detail_item_finance_and_performance_info_child_asset",
        "company_detail_item_finance_and_performance_info_child_fiscal",
        "company_detail_fragment_finance_info_analysis_report",
        "layout_financial_analysis_report",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A linear search over the nine ids; the index it stops at selects both the expected tag
        // and the switch case.
        int index = 0;
        while (index < LAYOUTS.length && LAYOUTS[index] != layoutId) {
            index++;
        }
        // Returning null for an id not in LAYOUTS tells the caller that this mapper has no binding
        // for that id.
        if (index == LAYOUTS.length) {
            return null;
        }
        // A root inflated from some other layout fails here. So does a root already passed through
        // rooted, because rooted clears its tag to null.
        if (!("layout/" + NAMES[index] + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + view.getTag());
        }
        switch (index) {
            case 0: {
                // Three slots: slot 0 is the root, slot 1 the recycler view, and slot 2 the
                // included empty block, which is placed by the includes table.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, CompanyFinanceEmptyBinding.sIncludes, null);
                CompanyFinanceEmptyBinding binding = new CompanyFinanceEmptyBinding(component, view,
                        (EmptyLayoutBinding) bindings[2], (EpoxyRecyclerView) bindings[1]);
                // Setting every bit marks all of the binding's expressions as changed, so the
                // first pass writes everything.
                binding.mDirtyFlags = -1L;
                // Registers the included block as a child of this binding, so the parent's binding
                // pass and lifecycle reach it.
                ViewDataBindingAccess.setContainedBinding(binding, binding.childBinding);
                // Mapping has already found the recycler view, so its tag is cleared, as rooted
                // does for the root.
                binding.recyclerView.setTag(null);
                return rooted(binding, view);
            }
            case 1: {
                // The text view is found through the id table and lands in slot 1.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, FinanceAndPerformanceEmptyBinding.sViewsWithIds);
                FinanceAndPerformanceEmptyBinding binding = new FinanceAndPerformanceEmptyBinding(component, view, (TextView) bindings[1]);
                binding.mDirtyFlags = -1L;
                return rooted(binding, view);
            }
            // The section row and the divider row are built from the root alone. They skip
            // mapBindings and rooted, so the root's tag is left in place and invalidateAll is not
            // called here.
            case 2:
                return new TitleItemBindingImpl(component, view);
            case 3:
                return new FiscalChildDividerBinding(component, view);
            case 4: {
                // No includes or id table: the title is in slot 1 and the value in slot 2.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
                return rooted(new LinkRowBinding(component, view, (TextView) bindings[1], (TextView) bindings[2]), view);
            }
            case 5: {
                // Six slots, with the divider include in slot 5. Slot order differs from argument
                // order: slot 1 is the section label, 2 total assets, 3 paid-in capital, 4
                // shareholders' equity, and 0 the root layout.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, AssetRowBinding.INCLUDES, null);
                return rooted(new AssetRowBinding(component, view, (FiscalChildTextView) bindings[3], (ConstraintLayout) bindings[0],
                        (FiscalChildTextView) bindings[4], (TextView) bindings[1], (FiscalChildTextView) bindings[2],
                        (ChildDividerBinding) bindings[5]), view);
            }
            case 6: {
                // Ten slots: 1 section title, 2 fiscal term, 3 sales, 4 operating profit, 5
                // ordinary profit, 6 net income, 7 earnings per share, 8 the spacer, 9 the divider
                // include, and 0 the root layout.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 10, FiscalRowBinding.INCLUDES, null);
                return rooted(new FiscalRowBinding(component, view, (FiscalChildTextView) bindings[7], (TextView) bindings[2],
                        (FiscalChildTextView) bindings[6], (FiscalChildTextView) bindings[4], (FiscalChildTextView) bindings[5],
                        (ConstraintLayout) bindings[0], (FiscalChildTextView) bindings[3], (Space) bindings[8], (TextView) bindings[1],
                        (ChildDividerBinding) bindings[9]), view);
            }
            case 7: {
                // Five slots: 1 the scroll view, 2 the report block include, 3 the empty block
                // include, and 4 the progress bar, which is found by id.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, AnalysisReportTabBinding.ANALYSIS_REPORT_INCLUDES,
                        AnalysisReportTabBinding.ANALYSIS_REPORT_IDS);
                AnalysisReportTabBinding binding = new AnalysisReportTabBinding(component, view, (NestedScrollView) bindings[1],
                        (NewsDetailBinding) bindings[2], (EmptyLayoutBinding) bindings[3], (ProgressBar) bindings[4]);
                // Both includes are registered as children, so invalidateAll and the binding pass
                // can forward to them.
                ViewDataBindingAccess.setContainedBinding(binding, binding.headerView);
                ViewDataBindingAccess.setContainedBinding(binding, binding.contentView);
                binding.scrollView.setTag(null);
                return rooted(binding, view);
            }
            // The index is below nine and its tag matched, so only position 8, the report block,
            // reaches this case. It maps eight slots, with the web view in slot 1 and text views
            // in slots 3 and 4.
            default: {
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8, null, NewsDetailBindingImpl.sViewsWithIds);
                NewsDetailBindingImpl binding = new NewsDetailBindingImpl(component, view, (android.webkit.WebView) bindings[1],
                        (TextView) bindings[3], (TextView) bindings[4]);
                binding.mDirtyFlags = -1L;
                return rooted(binding, view);
            }
        }
    }

    /**
     * The order matters: the layout tag is cleared first, then the binding is attached to the root
     * view, then invalidateAll marks the binding dirty and schedules its first pass.
     */
    private static ViewDataBinding rooted(ViewDataBinding binding, View view) {
        view.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    /** The row divider, a merge layout of two views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the divider is handled as a multi-root layout; any other id gives null.
        if (layoutId != R.layout.company_detail_finance_and_performance_info_child_divider) {
            return null;
        }
        return new FinanceAndPerformanceInfoChildDividerBinding(component, views);
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse of getDataBinder's lookup. For example,
        // "layout/layout_financial_analysis_report_0" yields LAYOUTS[8]. The divider's tag and any
        // unknown tag give 0, because the divider is not in NAMES.
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable ids are named, so every id maps to null.
        return null;
    }

    /**
     * A tappable finance row (address, phone): its section's title and the value. The module's binding
     * (CompanyFinanceDetailBinding) reads members of another version of the row's item.
     */
    static final class LinkRowBinding extends CompanyFinanceDetailBaseBinding {
        /**
         * Holds the value text; the title view is kept by the base class.
         */
        private final TextView subtitleView;
        /**
         * Starts true, so the binding reports pending work before any item is set.
         */
        private boolean dirty = true;

        LinkRowBinding(DataBindingComponent component, View root, TextView titleView, TextView subtitleView) {
            // The root itself is passed as the row layout, so the link layout's root must be a
            // ConstraintLayout or this cast throws.
            super(component, root, (ConstraintLayout) root, titleView);
            this.subtitleView = subtitleView;
        }

        @Override
        public void setItem(FinanceInfoChildValueItem item) {
            // Both setters only store the value and mark the row dirty. The views change in the
            // next executeBindings, which reads both fields together.
            mItem = item;
            dirty = true;
            requestRebind();
        }

        @Override
        public void setItemContent(FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText itemContent) {
            mItemContent = itemContent;
            dirty = true;
            requestRebind();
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
            // Every generic variable set is refused; the row is fed only through its typed
            // setters.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observables are registered, so there is no field change to react to.
            return false;
        }

        @Override
        protected void executeBindings() {
            // Cleared before the views are written, so a setter called during the pass marks the
            // row dirty again rather than being lost.
            dirty = false;
            // A null item clears the title; otherwise the title is the string resource named by
            // the item's section.
            titleView.setText(mItem == null ? null : getRoot().getContext().getString(mItem.getSection().getTitleRes()));
            subtitleView.setText(mItemContent == null ? null : mItemContent.getValue().toString());
        }
    }

    /** The title of an item's section, as the plain row shows it. */
    private static String sectionTitle(View root, FinanceInfoChildValueItem item) {
        // Shared by the asset row and the fiscal row; a null item gives null, which clears the
        // label.
        return item == null ? null : root.getContext().getString(item.getSection().getTitleRes());
    }

    /**
     * The asset figures row (total assets, paid-in capital, shareholders' equity) with its divider. The module's
     * binding (FinanceChildBinding) reads members of another version of the row's item.
     */
    static final class AssetRowBinding extends CompanyInfoViewHolder {
        /** The row's includes: its divider in slot 5. */
        static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

        static {
            // Include index 0 is the root's slot: the divider sits directly under the root and its
            // binding goes into slot 5.
            INCLUDES.setIncludes(0, new String[] {"company_detail_finance_and_performance_info_child_divider"}, new int[] {5},
                    new int[] {R.layout.company_detail_finance_and_performance_info_child_divider});
        }

        private final ChildDividerBinding divider;
        private boolean dirty = true;

        AssetRowBinding(DataBindingComponent component, View root, FiscalChildTextView paidInCapitalText, ConstraintLayout rootLayout,
                FiscalChildTextView shareholdersEquityText, TextView sectionLabel, FiscalChildTextView totalAssetsText,
                ChildDividerBinding divider) {
            super(component, root, paidInCapitalText, rootLayout, shareholdersEquityText, sectionLabel, totalAssetsText);
            this.divider = divider;
            // Makes the divider a child of this row, so the row's lifecycle and binding pass reach
            // it.
            ViewDataBindingAccess.setContainedBinding(this, divider);
        }

        @Override
        public void setChildModel(FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText childModel) {
            this.childModel = childModel;
            dirty = true;
            requestRebind();
        }

        @Override
        public void setViewModel(FinanceInfoChildValueItem viewModel) {
            this.viewModel = viewModel;
            dirty = true;
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            // Forwards to the divider so it redraws together with the row.
            divider.invalidateAll();
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // The row counts as pending while either it or its divider is pending.
            return dirty || divider.hasPendingBindings();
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
            sectionLabel.setText(sectionTitle(getRoot(), viewModel));
            // Only the last item of a list sets the divider's flag; a null view model leaves it
            // false.
            divider.setFlag(viewModel != null && viewModel.isLastItem());
            // A null childModel passes null for each of the three figures.
            FiscalChildTextView.ValueSetter.setValue(totalAssetsText, childModel == null ? null : childModel.getTotalAssets().toString());
            FiscalChildTextView.ValueSetter.setValue(paidInCapitalText, childModel == null ? null : childModel.getPaidInCapital().toString());
            FiscalChildTextView.ValueSetter.setValue(shareholdersEquityText,
                    childModel == null ? null : childModel.getShareholdersEquity().toString());
            // Runs after the flag is set, so the divider binds with the new value in the same
            // pass.
            executeBindingsOn(divider);
        }
    }

    /**
     * A fiscal year's figures row (term, sales, operating and ordinary profit, net income, and earnings per share where
     * given, else a spacer) with its divider. The module's binding (CompanyFinanceChildBinding) reads members of
     * another version of the row's item.
     */
    static final class FiscalRowBinding extends CompanyFinanceChildBaseBinding {
        /** The row's includes: its divider in slot 9. */
        static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);

        static {
            // The divider sits directly under the root (slot 0) and its binding goes into slot 9.
            INCLUDES.setIncludes(0, new String[] {"company_detail_finance_and_performance_info_child_divider"}, new int[] {9},
                    new int[] {R.layout.company_detail_finance_and_performance_info_child_divider});
        }

        private final ChildDividerBinding divider;
        private boolean dirty = true;

        FiscalRowBinding(DataBindingComponent component, View root, FiscalChildTextView earningsPerShare, TextView fiscalTerm,
                FiscalChildTextView netIncome, FiscalChildTextView operatingProfit, FiscalChildTextView ordinaryProfit,
                ConstraintLayout container, FiscalChildTextView sales, Space spacer, TextView sectionTitle, ChildDividerBinding divider) {
            super(component, root, earningsPerShare, fiscalTerm, netIncome, operatingProfit, ordinaryProfit, container, sales, spacer,
                    sectionTitle);
            this.divider = divider;
            ViewDataBindingAccess.setContainedBinding(this, divider);
        }

        @Override
        public void setItem(FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText item) {
            this.item = item;
            dirty = true;
            requestRebind();
        }

        @Override
        public void setViewModel(FinanceInfoChildValueItem data) {
            this.data = data;
            dirty = true;
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            divider.invalidateAll();
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty || divider.hasPendingBindings();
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
            labelText.setText(sectionTitle(getRoot(), data));
            // The flag is true only for the last item; null data gives false.
            divider.setFlag(data != null && data.isLastItem());
            // With a null item, the term and every figure below receive null.
            titleText.setText(item == null ? null : item.getFiscalTerm().toString());
            FiscalChildTextView.ValueSetter.setValue(periodFiveText, item == null ? null : item.getSales().toString());
            FiscalChildTextView.ValueSetter.setValue(periodThreeText, item == null ? null : item.getOperatingProfit().toString());
            FiscalChildTextView.ValueSetter.setValue(periodFourText, item == null ? null : item.getOrdinaryProfit().toString());
            FiscalChildTextView.ValueSetter.setValue(periodTwoText, item == null ? null : item.getNetIncome().toString());
            // A null item also counts as having no earnings per share.
            OptionalText earningsPerShare = item == null ? null : item.getEarningsPerShare();
            FiscalChildTextView.ValueSetter.setValue(periodOneText, earningsPerShare == null ? null : earningsPerShare.toString());
            // Exactly one of the earnings text and the spacer is visible. With no earnings figure,
            // the earnings text gets null and hides, and the spacer takes its place.
            ViewExtensions.setVisible(periodOneText, earningsPerShare != null);
            ViewExtensions.setVisible(spacer, earningsPerShare == null);
            executeBindingsOn(divider);
        }
    }

    /**
     * The analysis report tab: the report shows when the store holds one, the empty block when it holds none. The
     * module's binding (FinancePerformanceBinding) reads a report state in no file.
     */
    static final class AnalysisReportTabBinding extends MiteTraBinding {
        private boolean dirty = true;

        /** The analysis report tab's includes: the empty block under the root, the report block inside the scroll view. */
        static final ViewDataBinding.IncludedLayouts ANALYSIS_REPORT_INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        /**
         * Maps the progress bar's id to slot 4. The binding pass here never changes the progress
         * bar.
         */
        static final SparseIntArray ANALYSIS_REPORT_IDS = new SparseIntArray();

        static {
            // The first include hangs off the root (slot 0) and fills slot 3. The second hangs off
            // the scroll view (slot 1) and fills slot 2.
            ANALYSIS_REPORT_INCLUDES.setIncludes(0, new String[] {"company_detail_finance_and_performance_empty"}, new int[] {3},
                    new int[] {R.layout.company_detail_finance_and_performance_empty});
            ANALYSIS_REPORT_INCLUDES.setIncludes(1, new String[] {"layout_financial_analysis_report"}, new int[] {2},
                    new int[] {R.layout.layout_financial_analysis_report});
            ANALYSIS_REPORT_IDS.put(R.id.progressBar, 4);
        }

        AnalysisReportTabBinding(DataBindingComponent component, View root, NestedScrollView scrollView, NewsDetailBinding headerView,
                EmptyLayoutBinding contentView, ProgressBar progressBar) {
            super(component, root, scrollView, headerView, contentView, progressBar);
        }

        @Override
        public void setViewModel(AnalysisReportStore viewModel) {
            this.viewModel = viewModel;
            dirty = true;
            requestRebind();
        }

        @Override
        public void invalidateAll() {
            // Forwards to both includes so the whole tab redraws.
            headerView.invalidateAll();
            contentView.invalidateAll();
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty || headerView.hasPendingBindings() || contentView.hasPendingBindings();
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Called when the observed live data changes. Marking dirty and returning true makes
            // the base class request another binding pass.
            dirty = true;
            return true;
        }

        @Override
        protected void executeBindings() {
            dirty = false;
            // With no view model, state is null.
            LiveData<DetailState> state = viewModel == null ? null : viewModel.getLiveData();
            // Observes the state under local id 1; passing null drops any earlier observation.
            // Live data is only observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(1, state);
            DetailState value = state == null ? null : state.getValue();
            // Success shows the report and Empty shows the empty block. A null state, or any other
            // state, hides both.
            ViewExtensions.setVisible(scrollView, value instanceof DetailState.Success);
            ViewExtensions.setVisible(contentView.getRoot(), value instanceof DetailState.Empty);
            contentView.setIconUrl(getRoot().getResources().getString(R.string.company_common_finance_and_performance_analysis_report_empty));
            // The includes bind in the same pass, after the parent has set their visibility.
            executeBindingsOn(headerView);
            executeBindingsOn(contentView);
        }
    }
}
