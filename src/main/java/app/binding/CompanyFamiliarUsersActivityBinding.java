/*
 * Binds the familiar users screen, which has no variables of its own. It hosts two included
 * bindings, a TitleBinding and an ErrorActionBinding, plus a RecyclerView and a Toolbar that the
 * caller fills. Invalidation, execution and pending checks are passed on to the two includes, and
 * dirtyFlags only records that something of theirs changed. inflate creates the binding from its
 * layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

public final class CompanyFamiliarUsersActivityBinding extends FamiliarUserActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 is the title include, bit 2 the error include and bit 4 a full invalidation; none of
     * them selects a view update in this class.
     */
    public long dirtyFlags;

    public CompanyFamiliarUsersActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TitleBinding userSummary,
                                               ErrorActionBinding networkError, RecyclerView recyclerView,
                                               Toolbar toolbar) {
        super(bindingComponent, root, userSummary, networkError, recyclerView, toolbar);
    }

    static {
        // Five slots: view slot 0 includes two layouts, bound into slots 1 and 2. The toolbar and
        // the recycler view take slots 3 and 4 below, with no expressions.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] layoutNames = new String[]{"company_detail_view_company_familiar_user_activity_api_error", "company_detail_view_company_familiar_user_activity_network_error"};
        includes.setIncludes(0, layoutNames, new int[]{1, 2}, new int[]{R.layout.company_detail_view_company_familiar_user_activity_api_error, R.layout.company_detail_view_company_familiar_user_activity_network_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the invalidation bit is set here; the children get their own invalidateAll so
            // their views refresh too.
            this.dirtyFlags = 4L;
        }

        this.userSummary.invalidateAll();
        this.networkError.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean notChanged = false;
        boolean changed;
        // Slots 0 and 1 are the two includes. Only fieldId 0, a whole-object change, marks this
        // binding dirty and returns true.
        switch (localFieldId) {
            case 0:
                TitleBinding titleBinding = (TitleBinding) object;
                changed = notChanged;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                }

                return changed;
            case 1:
                ErrorActionBinding errorBinding = (ErrorActionBinding) object;
                changed = notChanged;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }

                    changed = true;
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read because no expression here depends on them. The
        // only work is running the two included bindings.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.userSummary);
        executeBindingsOn(this.networkError);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit of this binding is set or either include has changes it has
        // not applied.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.userSummary.hasPendingBindings()) {
            return true;
        } else {
            return this.networkError.hasPendingBindings();
        }
    }

    /** Inflates the familiar users screen's layout and binds it. */
    public static CompanyFamiliarUsersActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root view detached, so the caller has
        // to add it, for example as the activity's content view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.company_detail_activity_company_familiar_users, null, false);
    }
}
