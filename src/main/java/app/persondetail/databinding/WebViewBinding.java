package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;

/**
 * Has no binding expressions. V ignores every field, m0 returns true for any id without storing
 * anything, and t() only clears the flag that E() sets.
 */
public final class WebViewBinding extends ListContent {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Z();
    }

    @Override
    public final boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        return true;
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Toolbar toolbar, WebView webView) {
        super(dataBindingComponent, view, toolbar, webView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 and 2 hold the toolbar and web view passed to the superclass.
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.webView, 2);
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
