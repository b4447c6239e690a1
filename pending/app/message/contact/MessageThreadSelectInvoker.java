package app.message.contact;

import app.compose.lambdas.ScreenEvent;
import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * Kind 0 sends ThreadEvent.OnDeleteCancelClicked to the callback, the same value
 * MessageThreadKeyInvoker sends for kind 0. Any other kind sends
 * ScreenEvent.OnScreenErrorRetryButtonClicked. Each call returns kotlin.Unit and discards the
 * callback's result.
 */
public final class MessageThreadSelectInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public MessageThreadSelectInvoker(int i, kotlin.jvm.functions.Function1 oneArgFunction) {
        this.kind = i;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(ThreadEvent.OnDeleteCancelClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(ScreenEvent.OnScreenErrorRetryButtonClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
