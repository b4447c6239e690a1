/*
 * When run, picks one of two view-model calls by the captured refresh flag. True ends a refresh
 * through finishRefresh, and false calls hideProgress instead; exactly one of the two runs per
 * call.
 */
package app.callbacks4;

import event.Action;

public final class StateSwitchRunnable implements Action {
    public final boolean refresh;
    public final LikeButton button;

    public StateSwitchRunnable(boolean refresh, LikeButton button) {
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
