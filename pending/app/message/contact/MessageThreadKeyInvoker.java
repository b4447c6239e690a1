package app.message.contact;

import app.compose.lambdas.ScreenEvent;
import com.welrerio.feature.message.messagethread.ThreadEvent;

/**
 * On invoke, passes ThreadEvent.OnDeleteCancelClicked to the callback when kind is 0 and
 * ScreenEvent.OnBackButtonClicked otherwise, then returns kotlin.Unit. The two branches send
 * values from different event types, and the raw Function1 receives either one as a plain Object.
 */
public final class MessageThreadKeyInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public MessageThreadKeyInvoker(int i, kotlin.jvm.functions.Function1 oneArgFunction) {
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
                this.callback.invoke(ScreenEvent.OnBackButtonClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
