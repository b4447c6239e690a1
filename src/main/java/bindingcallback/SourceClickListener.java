package bindingcallback;

import android.view.View;

/**
 * The click listener a binding attaches to each clickable view: a click calls back the binding
 * with the view's source id, from which the binding picks the view model's handler.
 */
public final class SourceClickListener implements View.OnClickListener {
  public final Listener mListener;

  public final int mSourceId;

  public SourceClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    mListener.onSourceClick(mSourceId);
  }

  public interface Listener {
    void onSourceClick(int sourceId);
  }
}
