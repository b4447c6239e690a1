/*
 * Calls a stored Function1 with a fixed argument chosen by kind.
 */
package app.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.contacts.presentation.FollowingTabViewProperty;
import kotlin.Unit;

public final class TargetControlAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public TargetControlAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 passes the ColleagueTarget singleton.
            case 0:
                FollowingTabViewProperty.TargetControl.TargetControlType.ColleagueTarget target =
                        FollowingTabViewProperty.TargetControl.TargetControlType.ColleagueTarget.INSTANCE;
                callback.invoke(target);
                return Unit.INSTANCE;
            // Any other kind passes Boolean.FALSE, so here callback must accept a Boolean; the one
            // field serves two argument types depending on kind.
            default:
                Function1 callback = this.callback;
                Boolean bool = Boolean.FALSE;
                callback.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}
