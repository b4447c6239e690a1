/*
 * Data binding for a toolbar-and-web-view layout with no expressions. Its flags only record
 * whether a pass is pending.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;

/**
 * Has no binding expressions. V ignores every field, setVariable returns true for any id without storing
 * anything, and executeBindings() only clears the flag that invalidateAll() sets.
 */
public final class WebViewBinding extends ListContent {
    /**
     * Places toolbar and webView in slots 1 and 2.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0. invalidateAll() sets it to 1, and executeBindings() sets it back to 0.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 only makes hasPendingBindings() true until the next pass clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Toolbar toolbar, WebView webView) {
        // The views are handed in directly and passed on to the base class unchanged.
        super(dataBindingComponent, view, toolbar, webView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.webView, 2);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
