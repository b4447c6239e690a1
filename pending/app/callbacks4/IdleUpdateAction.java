/*
 * Shows progress on button.viewModel when refresh is false and does nothing for a refresh. The
 * argument must be a Disposable but is otherwise unused, and the result is Unit.INSTANCE.
 */
package app.callbacks4;

import kotlin.Unit;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

public final class IdleUpdateAction implements Function1 {
    public final boolean refresh;
    public final LikeButton button;

    public IdleUpdateAction(boolean refresh, LikeButton button) {
        this.refresh = refresh;
        this.button = button;
    }

    @Override
    public final Object invoke(Object argument) {
        Disposable disposable = (Disposable) argument;
        if (!refresh) {
            button.viewModel.showProgress();
        }
        return Unit.INSTANCE;
    }
}
