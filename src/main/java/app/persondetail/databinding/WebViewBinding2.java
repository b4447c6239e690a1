/*
 * Abstract binding base holding a Toolbar and a WebView, with no variables; the 0 passed to the
 * base means no observable slots, so nothing here rebinds on data changes.
 */
package app.persondetail.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2
extends ViewDataBinding {
    public static final int PLACEHOLDER_ID = 0;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewBinding2(DataBindingComponent dataBindingComponent, View view, Toolbar toolbar, WebView webView) {
        super(dataBindingComponent, view, 0);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
