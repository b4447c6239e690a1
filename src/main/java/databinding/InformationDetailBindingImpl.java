/*
 * Implements information detail's binding for a layout with no variables. Its only state is
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * each under the instance lock. setVariable accepts no variable and onFieldChange reports no
 * change.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * information_detail binds no variables; InformationDetailActivity and its presenter fill the views.
 */
public class InformationDetailBindingImpl extends InformationDetailBinding {

    /**
     * 1L means a full rebind is pending and 0 means none.
     */
    public long mDirtyFlags;

    public InformationDetailBindingImpl(DataBindingComponent component, View root,
            MessageView networkError, ProgressBar progressBar, Toolbar toolbar,
            MessageView unknownError, WebView webView) {
        super(component, root, networkError, progressBar, toolbar, unknownError, webView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id tells callers the variable is not part of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
