/*
 * Holds the views of a list screen (a top and a content layout, a loading layout with a progress
 * bar, an EpoxyRecyclerView and three message views) plus two bound values: the item state and the
 * header store. Subclasses receive these values through setItems and setHeader. The constructor
 * only stores the views it is given. It passes 2 to ViewDataBinding as the count of observed local
 * fields, so a subclass may register observables under local ids 0 and 1.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import virtualcard.candidate.SolbeRexStateStore;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;
import state.ItemState;

public abstract class RecyclerListBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int ZERO;

  public final ConstraintLayout topLayout;
  public final ConstraintLayout contentLayout;
  public final MessageView firstMessageView;
  public final ConstraintLayout loadingLayout;
  public final ProgressBar progressBar;
  public final EpoxyRecyclerView recyclerView;
  public final MessageView secondMessageView;
  public final MessageView thirdMessageView;
  public ItemState mItems;
  public SolbeRexStateStore mHeader;

  static {
    ZERO = 0;
  }

  public RecyclerListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ConstraintLayout topLayout, ConstraintLayout contentLayout, MessageView firstMessageView,
      ConstraintLayout loadingLayout, ProgressBar progressBar, EpoxyRecyclerView recyclerView,
      MessageView secondMessageView, MessageView thirdMessageView) {
    super(bindingComponent, root, 2);
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.firstMessageView = firstMessageView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.secondMessageView = secondMessageView;
    this.thirdMessageView = thirdMessageView;
  }

  public abstract void setItems(ItemState items);
  public abstract void setHeader(SolbeRexStateStore header);

}
