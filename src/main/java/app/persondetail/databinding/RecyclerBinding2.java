/*
 * Base binding for a list screen that exposes a toolbar, a RecyclerView, a progress bar and two
 * MessageView instances, one for errors and one for the empty state; it has no variables and
 * observes no fields.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * このクラスは一覧画面のバインディングクラスです。
 */
public abstract class RecyclerBinding2 extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;
  public final MessageView errorView;
  public final MessageView emptyView;
  public final RecyclerView recyclerView;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;

  /**
   * Callers must follow this parameter order, which differs from the order in which the fields are
   * declared.
   */
  public RecyclerBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root, MessageView errorView,
      ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar,
      MessageView emptyView) {
    super(dataBindingComponent, root, LOCAL_FIELD_COUNT);
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
  }
}
