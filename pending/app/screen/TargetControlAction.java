package app.screen;

import functions.OneArgFunction;
import functions.ZeroArgFunction;
import app.contacts.presentation.FollowingTabViewProperty;
import core.Unit;

/**
 * Kind 0 selects the colleague target; any other kind reports false to the callback.
 */
public final class TargetControlAction implements ZeroArgFunction {
    public final int kind;
    public final OneArgFunction callback;

    public TargetControlAction(int kind, OneArgFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                FollowingTabViewProperty.TargetControl.TargetControlType.ColleagueTarget target =
                        FollowingTabViewProperty.TargetControl.TargetControlType.ColleagueTarget.INSTANCE;
                ((OneArgFunction) callback).invoke(target);
                return Unit.INSTANCE;
            default:
                OneArgFunction callback = (OneArgFunction) this.callback;
                // Every non-zero kind sends Boolean.FALSE.
                Boolean bool = Boolean.FALSE;
                callback.invoke(bool);
                return Unit.INSTANCE;
        }
    }
}
