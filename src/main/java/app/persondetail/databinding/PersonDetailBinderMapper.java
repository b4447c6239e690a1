/*
 * Maps person detail layouts to their binding classes in two steps: LAYOUTS turns a resource
 * layout id into a small case number, and TAGS turns a root tag string back into the layout id.
 * getDataBinder accepts a view only when its tag maps to the same layout it was asked for, then
 * picks the binding class by case number. getLayoutId answers the reverse lookup. bindErrorBlock
 * lets section bindings such as MemoSectionBindingImpl bind their included retry block.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

import java.util.HashMap;

/**
 * The binders of person detail's own card page (layout/fragment_own_biz_card) and of the person info page's
 * section rows (layout/item_person_detail_*_section) with the memo section's rows (layout/item_person_detail_memo),
 * as the legacy module's mapper
 * (com.welrerio.legacy.DataBinderMapperImpl, cases 19, 26, 28, 30, 32, 33, 34 and 36) binds them; that mapper stays
 * out of the build (see NotificationSettingsBinderMapper), so the root mapper takes this one for person detail. The
 * memo list screen and its rows (layout/person_detail_activity_memo_list, person_detail_item_memo_list) and the
 * related user list screen (layout/person_detail_activity_related_user_list) are bound here too.
 */
public final class PersonDetailBinderMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the case numbers switched on in getDataBinder.
     * No entry maps to 0, which SparseIntArray.get returns for an absent key.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray(10);

    /**
     * Each tag is the layout name with a layout/ prefix and an _0 suffix; TAGS and LAYOUTS hold
     * the same eleven layouts.
     */
    private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(10);

    static {
        LAYOUTS.put(R.layout.fragment_own_biz_card, 19);
        LAYOUTS.put(R.layout.item_person_detail_additional_item_section, 26);
        LAYOUTS.put(R.layout.item_person_detail_career_section, 28);
        LAYOUTS.put(R.layout.item_person_detail_contact_section, 30);
        LAYOUTS.put(R.layout.item_person_detail_latest_info_section, 32);
        LAYOUTS.put(R.layout.item_person_detail_memo, 33);
        LAYOUTS.put(R.layout.item_person_detail_memo_section, 34);
        LAYOUTS.put(R.layout.item_person_detail_related_user_section, 36);
        LAYOUTS.put(R.layout.person_detail_activity_memo_list, 40);
        LAYOUTS.put(R.layout.person_detail_item_memo_list, 41);
        LAYOUTS.put(R.layout.person_detail_activity_related_user_list, 42);
        TAGS.put("layout/fragment_own_biz_card_0", R.layout.fragment_own_biz_card);
        TAGS.put("layout/item_person_detail_additional_item_section_0", R.layout.item_person_detail_additional_item_section);
        TAGS.put("layout/item_person_detail_career_section_0", R.layout.item_person_detail_career_section);
        TAGS.put("layout/item_person_detail_contact_section_0", R.layout.item_person_detail_contact_section);
        TAGS.put("layout/item_person_detail_latest_info_section_0", R.layout.item_person_detail_latest_info_section);
        TAGS.put("layout/item_person_detail_memo_0", R.layout.item_person_detail_memo);
        TAGS.put("layout/item_person_detail_memo_section_0", R.layout.item_person_detail_memo_section);
        TAGS.put("layout/item_person_detail_related_user_section_0", R.layout.item_person_detail_related_user_section);
        TAGS.put("layout/person_detail_activity_memo_list_0", R.layout.person_detail_activity_memo_list);
        TAGS.put("layout/person_detail_item_memo_list_0", R.layout.person_detail_item_memo_list);
        TAGS.put("layout/person_detail_activity_related_user_list_0", R.layout.person_detail_activity_related_user_list);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not in LAYOUTS gives 0 and so null, not an exception.
        int localizedLayoutId = LAYOUTS.get(layoutId);
        if (localizedLayoutId == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tag that is unknown, or that belongs to another of these layouts, maps to a different
        // Integer or to none. For example, a view tagged layout/item_person_detail_memo_0 offered
        // as item_person_detail_memo_section fails here.
        if (!Integer.valueOf(layoutId).equals(TAGS.get(tag))) {
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        switch (localizedLayoutId) {
            case 19:
                return new PersonDetailBindingImpl(component, view);
            case 26:
                return new AdditionalItemSectionBindingImpl(component, view);
            case 28:
                return new CareerSectionBindingImpl(component, view);
            case 30:
                return new ContactSectionBindingImpl(component, view);
            case 32:
                return new LatestInfoSectionBindingImpl(component, view);
            case 33:
                return new PersonMemoRowBindingImpl(component, view);
            case 34:
                return new MemoSectionBindingImpl(component, view);
            case 40:
                return new app.person.binding.MemoListScreenBindingImpl(component, view);
            case 41:
                return new app.person.binding.MemoListRowBindingImpl(component, view);
            case 42:
                // This binding takes the screen's RecyclerView and Toolbar as arguments, found
                // here by their ids.
                return new app.person.binding.RecyclerToolbarPagerBindingImpl(component, view,
                        view.findViewById(R.id.recyclerView), view.findViewById(R.id.toolbar));
            // Only case 36, item_person_detail_related_user_section, can reach default, since
            // every other value LAYOUTS holds has its own case.
            default:
                return new RelatedUserSectionBindingImpl(component, view);
        }
    }

    /** The retry block a section includes (layout item_person_detail_error_with_retry_button), bound on its own. */
    static ErrorWithRetryButtonBindingBase bindErrorBlock(DataBindingComponent component, View root, int includeId) {
        // findViewById searches the section root and its descendants for the include's root, which
        // becomes the root of the ErrorWithRetryButtonBinding.
        return new ErrorWithRetryButtonBinding(component, root.findViewById(includeId));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several roots, so this overload returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without a map lookup, as does any tag not in TAGS.
        Integer layoutId = tag == null ? null : TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are mapped here, so every local id gives null.
        return null;
    }
}
