/*
 * Calls showProgress on button.viewModel only when refresh is false, so a refresh skips it. The
 * argument is cast to Disposable, so another type throws ClassCastException; after that it is
 * ignored, and Unit.INSTANCE is returned.
 */
package app.callbacks4;

import kotlin.Unit;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

public final class IdleUpdateCallback implements Function1 {
    public final boolean refresh;
    public final LikeButton button;

    public IdleUpdateCallback(boolean refresh, LikeButton button) {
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
