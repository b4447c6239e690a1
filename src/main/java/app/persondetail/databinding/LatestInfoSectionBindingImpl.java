/*
 * Passes the latest info section's title, shimmer and source icon to the content binding base,
 * leaving every other slot null. It holds the page's view model given through setItem but binds
 * nothing from it. Its rebind pass does nothing beyond clearing its dirty flag.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.persondetail.ui.PersonDetailViewModel;
import com.welrerio.R;

/**
 * The latest information section of the person info page (layout item_person_detail_latest_info_section): its
 * title, shimmer and the icon of the information's source.
 */
public final class LatestInfoSectionBindingImpl extends ContentBinding {
    private long mDirtyFlags = -1L;

    public LatestInfoSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only the title, the shimmer and the icon are resolved; every other view slot of the base
        // stays null, so code using the base fields must handle null.
        super(bindingComponent, root, null, (TextView) root.findViewById(R.id.latestInfoSectionTitle), null, null, null, null, null, null,
                null, root.findViewById(R.id.latestInfoSectionShimmer), null, null, (ImageView) root.findViewById(R.id.latestInfoSectionIcon));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(PersonDetailViewModel item) {
        // The item is stored without invalidating, because executeBindings reads nothing from it.
        this.item = item;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The section has no binding variables and refuses every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only clears the pending flag; all the section's views are filled by other code.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
