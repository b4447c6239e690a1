/*
 * Data binding base for the news detail screen; it exposes its WebView and two TextViews as final
 * fields that the constructor sets once.
 */
package app.databinding.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NewsDetailBinding extends ViewDataBinding {
  public final WebView webView;

  public final TextView trendTextView;

  public final TextView linkButtonTextView;

  public NewsDetailBinding(final DataBindingComponent component, final View root, final WebView webView,
      final TextView trendTextView, final TextView linkButtonTextView) {
    // The 0 tells ViewDataBinding that this layout observes no local fields.
    super(component, root, 0);
    this.webView = webView;
    this.trendTextView = trendTextView;
    this.linkButtonTextView = linkButtonTextView;
  }
}
