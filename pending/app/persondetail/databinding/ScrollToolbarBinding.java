/*
 * Holds the views of a layout with a toolbar, a progress bar and a scroll view, together with the
 * ContactFormBinding of its header, as final fields that the constructor sets once.
 */
package app.persondetail.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

/**
 * このクラスはツールバーとスクロールビューを持つレイアウトのバインディングクラスです。
 */
public final class ScrollToolbarBinding {

  public final ContactFormBinding headerBinding;
  public final ProgressBar progressBar;
  public final ScrollView scrollView;
  public final Toolbar toolbar;

  public ScrollToolbarBinding(LinearLayout rootView, ContactFormBinding headerBinding,
      ProgressBar progressBar, ScrollView scrollView, Toolbar toolbar) {
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
