/*
 * Base binding for a list screen with empty, error, loading and list states. It keeps the five
 * views that a concrete binding finds, plus the ExchangeHistoriesStore view model. The subclass
 * uses the one observed slot reserved here for the store's state LiveData, and it implements
 * setViewModel to flag the change and rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.virtualcard.sendback.ExchangeHistoriesStore;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageListBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public ExchangeHistoriesStore viewModel;

  public final MessageView emptyMessage;

  public final MessageView errorMessage;

  public final ProgressBar progressBar;

  public final EpoxyRecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  public MessageListBindingBase(DataBindingComponent _bindingComponent, View _root,
      MessageView emptyMessage, MessageView errorMessage, ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // The 1 reserves local field slot 0, which the subclass uses to observe the view model's
    // state.
    super(_bindingComponent, _root, 1);
    this.emptyMessage = emptyMessage;
    this.errorMessage = errorMessage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(ExchangeHistoriesStore viewModel);
}
