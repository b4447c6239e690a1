/*
 * Action that ends the loading state on button.viewModel. It calls finishRefresh when refresh is
 * true and hideProgress otherwise, the same refresh test IdleUpdateAction makes before
 * showProgress.
 */
package app.callbacks4;

import event.Action;

public final class StateRunnable implements Action {
    public final boolean refresh;
    public final LikeButton button;

    public StateRunnable(boolean refresh, LikeButton button) {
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
