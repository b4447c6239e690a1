/*
 * Copies refresh and button into locals, then calls finishRefresh on button.viewModel if refresh
 * is set or hideProgress if not. Nothing else is touched, so running it twice repeats the same
 * call.
 */
package app.callbacks4;

import event.Action;

public final class StateToggleRunnable implements Action {
    public final boolean refresh;
    public final LikeButton button;

    public StateToggleRunnable(boolean refresh, LikeButton button) {
        this.refresh = refresh;
        this.button = button;
    }

    @Override
    public final void run() {
        final boolean refresh = this.refresh;
        final LikeButton button = this.button;
        if (refresh) {
            button.viewModel.finishRefresh();
        } else {
            button.viewModel.hideProgress();
        }
    }
}
