package app.ui;

import kotlin.Unit;

import com.welrerio.view.util.balloon.Balloon;
import com.welrerio.viewcomponent.messageview.MessageView;

import defaults.DefaultState;

import kotlin.jvm.functions.Function0;

/**
 * variant picks the result: 1 yields a fresh DefaultState on every call, while 0, 2 and any other
 * value yield Unit.
 */
public final class DeferredAction implements Function0 {

    public final int variant;

    public DeferredAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int stability = MessageView.STABILITY;
                return Unit.INSTANCE;
            case 1:
                return new DefaultState();
            case 2:
                int balloonStability = Balloon.STABILITY;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
