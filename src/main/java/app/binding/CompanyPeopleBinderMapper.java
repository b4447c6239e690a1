/*
 * Maps five company detail layouts (the familiar users screen, a user row, a latest contact row,
 * the opportunity tab and an opportunity row) to bindings built from their inflated views.
 * getDataBinder finds the layout's position in LAYOUTS, checks the root's tag against the matching
 * NAMES entry, builds that position's binding from its child views, tags the root with it and
 * calls invalidateAll. getLayoutId reads the same table the other way, from tag to layout id. Of
 * the nested classes, only OpportunityRowBinding writes to its views: each of its setters marks it
 * dirty, and executeBindings then fills the name, stage, owner and click listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.opportunity.flux.OpportunityItemViewProperty;
import app.opportunity.flux.OpportunityStore;

/**
 * The binder of the company detail's people layouts (the familiar users screen with its blocks, a familiar user's
 * row, a latest contact's row) and of its opportunity tab with its rows, as the company detail module's mapper
 * (com.welrerio.feature.companydetail.DataBinderMapperImpl) binds them. That mapper stays out of the build; the root
 * mapper takes this one beside the tabs' binder.
 */
public final class CompanyPeopleBinderMapper extends DataBinderMapper {
    /**
     * LAYOUTS and NAMES are parallel arrays. Entry i of NAMES is the resource name of entry i of
     * LAYOUTS, and i is also the switch case in getDataBinder, so both arrays must keep the same
     * order and length.
     */
    private static final int[] LAYOUTS = {
        R.layout.company_detail_activity_company_familiar_users,
        R.layout.company_detail_item_company_user,
        R.layout.company_detail_item_latest_company_contact,
        R.layout.company_detail_fragment_company_opportunity,
        R.layout.company_detail_item_company_opportunity,
    };

    private static final String[] NAMES = {
        "company_detail_activity_company_familiar_users",
        "company_detail_item_company_user",
        "company_detail_item_latest_company_contact",
        "company_detail_fragment_company_opportunity",
        "company_detail_item_company_opportunity",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id runs index up to LAYOUTS.length (5) and returns null before any tag check.
        int index = 0;
        while (index < LAYOUTS.length && LAYOUTS[index] != layoutId) {
            index++;
        }
        if (index == LAYOUTS.length) {
            return null;
        }
        // The root must carry the tag expected for its layout; for index 1 that is
        // "layout/company_detail_item_company_user_0". Any other tag, a null tag included, throws
        // an exception that names the layout and the tag received.
        if (!("layout/" + NAMES[index] + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + view.getTag());
        }
        ViewDataBinding binding;
        switch (index) {
            case 0: {
                // The apiError and networkError blocks are bound before the screen because the
                // screen binding's constructor takes both. Each block's own root gets its own root
                // tag.
                View apiError = view.findViewById(R.id.apiError);
                // The apiError view serves as both the root and the layout, so it must be a
                // ConstraintLayout or the cast throws.
                TitleTextBinding userSummary = new TitleTextBinding(component, apiError, (ConstraintLayout) apiError);
                ViewDataBindingAccess.setRootTag(userSummary, apiError);
                View networkErrorRoot = view.findViewById(R.id.networkError);
                NetworkErrorBinding networkError = new NetworkErrorBinding(component, networkErrorRoot,
                        networkErrorRoot.findViewById(R.id.actionButton));
                ViewDataBindingAccess.setRootTag(networkError, networkErrorRoot);
                binding = new CompanyFamiliarUsersActivityBinding(component, view, userSummary, networkError,
                        view.findViewById(R.id.recyclerView), view.findViewById(R.id.toolbar));
                // Marks the screen binding as the container of both block bindings.
                ViewDataBindingAccess.setContainedBinding(binding, userSummary);
                ViewDataBindingAccess.setContainedBinding(binding, networkError);
                break;
            }
            case 1:
                // The seven views are passed in the order the constructor expects. Swapping two
                // arguments of the same type would still compile but bind the wrong view.
                binding = new UserRankBinding(component, view, view.findViewById(R.id.bizCardsCountText),
                        view.findViewById(R.id.departmentText), view.findViewById(R.id.divider),
                        view.findViewById(R.id.exchangeDateText), view.findViewById(R.id.userIcon),
                        view.findViewById(R.id.userNameText), view.findViewById(R.id.userRankText));
                break;
            case 2:
                // Sixteen views, again in constructor order; each id must exist in the layout or
                // that argument is null.
                binding = new ContactRowBinding(component, view, view.findViewById(R.id.contact_mail_action),
                        view.findViewById(R.id.foreground_favorite_report), view.findViewById(R.id.company_contact_icon),
                        view.findViewById(R.id.company_contact_kind), view.findViewById(R.id.company_contact_name),
                        view.findViewById(R.id.company_contact_date), view.findViewById(R.id.company_contact_attachment),
                        view.findViewById(R.id.company_contact_owner), view.findViewById(R.id.company_contact_department),
                        view.findViewById(R.id.company_contact_text), view.findViewById(R.id.user_icon),
                        view.findViewById(R.id.foreground_favorite_icon), view.findViewById(R.id.no_report_frame),
                        view.findViewById(R.id.foreground_favorite_text), view.findViewById(R.id.message_thread_count_area),
                        view.findViewById(R.id.message_thread_count));
                break;
            case 3:
                binding = new OpportunityTabBinding(component, view, view.findViewById(R.id.recyclerView),
                        view.findViewById(R.id.actionButton));
                break;
            // Reached only for index 4, the opportunity row, because unknown ids already returned
            // null above.
            default:
                binding = new OpportunityRowBinding(component, view, view.findViewById(R.id.opportunityName),
                        view.findViewById(R.id.opportunityStage), view.findViewById(R.id.opportunityOwner));
                break;
        }
        // For OpportunityRowBinding, invalidateAll marks the row dirty and requests a rebind; for
        // the other classes nested here it does nothing.
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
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

    @Override
    public int getLayoutId(String tag) {
        // Builds each layout's expected tag and returns the layout id of the first match; an
        // unknown or null tag falls through to 0.
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    /**
     * No binding variable id is given a name, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** A latest contact's row; its model sets the views itself, so nothing in it is bound. */
    static final class ContactRowBinding extends CompanyContactItemBinding {
        ContactRowBinding(DataBindingComponent component, View root, View contactMailAction, View foregroundFavoriteReport,
                ImageView companyContactIcon, TextView companyContactKind, TextView companyContactName,
                TextView companyContactDate, ImageView companyContactAttachment, TextView companyContactOwner,
                TextView companyContactDepartment, TextView companyContactText, ImageView userIcon,
                ImageView foregroundFavoriteIcon, View noReportFrame, TextView foregroundFavoriteText,
                View messageThreadCountArea, TextView messageThreadCount) {
            super(component, root, contactMailAction, foregroundFavoriteReport, companyContactIcon, companyContactKind,
                    companyContactName, companyContactDate, companyContactAttachment, companyContactOwner,
                    companyContactDepartment, companyContactText, userIcon, foregroundFavoriteIcon, noReportFrame,
                    foregroundFavoriteText, messageThreadCountArea, messageThreadCount);
        }

        /**
         * Empty, like executeBindings, so the mapper's call leaves the row's views as they are.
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

    /** The opportunity tab: it keeps the store its fragment sets; the list and message view are its own. */
    static final class OpportunityTabBinding extends FragmentCompanyOpportunityBinding {
        OpportunityTabBinding(DataBindingComponent component, View root, EpoxyRecyclerView recyclerView, MessageView actionButton) {
            // Zero local fields means no observable is tracked, so changes inside the store never
            // trigger a rebind from this binding.
            super(component, root, 0, recyclerView, actionButton);
        }

        @Override
        public void setStore(OpportunityStore store) {
            // Only stores the store. executeBindings is empty, so nothing in the layout is updated
            // from it here.
            mStore = store;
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

    /** An opportunity's row: its name, its stage and owner each after their label; a tap opens its reference. */
    static final class OpportunityRowBinding extends OpportunityListItemBinding {
        private final TextView name;
        private final TextView stage;
        private final TextView owner;
        /**
         * Starts true so that a newly built row reports pending bindings until executeBindings
         * first runs.
         */
        private boolean dirty = true;

        OpportunityRowBinding(DataBindingComponent component, View root, TextView name, TextView stage, TextView owner) {
            super(component, root, 0);
            this.name = name;
            this.stage = stage;
            this.owner = owner;
        }

        @Override
        public void setItem(OpportunityItemViewProperty item) {
            // Each setter marks the row dirty and requests a rebind; the views change only when
            // executeBindings runs later.
            this.item = item;
            invalidateAll();
        }

        @Override
        public void setReferenceClickListener(View.OnClickListener referenceClickListener) {
            this.referenceClickListener = referenceClickListener;
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            // requestRebind asks ViewDataBinding to schedule executeBindings, so several setter
            // calls in a row end in a single pass.
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // True from construction or any setter until the next executeBindings.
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
            // Cleared first, so the row counts as bound even when item is null; in that case the
            // views keep what they showed before.
            dirty = false;
            if (item == null) {
                return;
            }
            name.setText(item.getName().text);
            // Label and value are joined by a colon and a space: label "Stage" with value text
            // "Proposal" gives "Stage: Proposal".
            stage.setText(item.getStageName().getLabel() + ": " + item.getStageName().getValue().text);
            owner.setText(item.getOwnerName().getLabel() + ": " + item.getOwnerName().getValue().text);
            // Setting the listener on each pass means a null referenceClickListener clears the
            // earlier one. Passing a non-null listener to View.setOnClickListener also makes the
            // row clickable.
            getRoot().setOnClickListener(referenceClickListener);
        }
    }
}
