package callback;

import android.view.View;

/**
 * A data-binding click callback: a click on the view hands this listener's source id to the
 * binding that created it.
 */
public final class ClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleCallback(sourceId);
    }

    public interface Listener {
        void handleCallback(int sourceId);
    }
}
