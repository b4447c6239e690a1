package app.databinding.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import w5.e_2;
import w5.m_2;

/**
 * Holds the web view and two text views of the news detail layout; the constructor only stores
 * them and passes 0 to the superclass.
 */
public abstract class NewsDetailBinding extends m_2 {
  public final WebView webView;

  public final TextView trendTextView;

  public final TextView linkButtonTextView;

  public NewsDetailBinding(final e_2 component, final View root, final WebView webView,
      final TextView trendTextView, final TextView linkButtonTextView) {
    super(component, root, 0);
    this.webView = webView;
    this.trendTextView = trendTextView;
    this.linkButtonTextView = linkButtonTextView;
  }
}
