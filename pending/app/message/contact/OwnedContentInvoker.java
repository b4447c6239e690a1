/*
 * Holds three objects and flags for one of two composable calls chosen by kind, and makes that
 * call when invoked with a Composer and an Integer. Kind 0 renders
 * ReviewerItemView.ReviewerItemContent from owner, first and second. Every other kind renders
 * ComposeChangedFlags.renderActionBar from the same three fields, so the classes those fields must
 * hold depend on kind.
 */
package app.message.contact;

import fenralia.ComposeChangedFlags;
import app.handlers.DispatchedAction;
import threadmodel.ThreadMessage;

public final class OwnedContentInvoker implements kotlin.jvm.functions.Function2 {

    /**
     * For kind 0 a ThreadMessage.MailTaggingTaskAddUserSystemMessage2; for other kinds a
     * ZeroArgFunction.
     */
    public final Object first;
    /**
     * For kind 0 an f_2 value; for other kinds a DispatchedAction.
     */
    public final Object       owner;
    public final int          flags;
    // 0: reviewer item content, otherwise action bar
    public final int          kind;
    /**
     * For kind 0 a Function1; for other kinds a ZeroArgFunction. A mismatched class throws
     * ClassCastException only when invoke runs, not when the object is constructed.
     */
    public final core.Function second;

    public OwnedContentInvoker(Object owner, Object first, core.Function second, int flags, int kind) {
        this.kind  = kind;
        this.owner = owner;
        this.first  = first;
        this.second = second;
        this.flags  = flags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        v1.Composer   composer        = (v1.Composer) composerArg;
        ((Integer)    changedArg).getClass();


        switch (kind) {

            case 0: {

                int        changed     = ComposeChangedFlags.updateChangedFlags(this.flags | 1);
                ThreadMessage.MailTaggingTaskAddUserSystemMessage2           dataClass2 = (ThreadMessage.MailTaggingTaskAddUserSystemMessage2) this.first;
                kotlin.jvm.functions.Function1 onAction2  = (kotlin.jvm.functions.Function1) this.second;

                kotlin.jvm.functions.Function1 onAction3 = onAction2;

                androidx.compose.ui.f_2 modifier1 = (androidx.compose.ui.f_2) this.owner;

                ReviewerItemView.ReviewerItemContent(modifier1, dataClass2,
                        onAction3, composer, changed);
                return kotlin.Unit.INSTANCE;

            }
            default: {
                int changed = ComposeChangedFlags.updateChangedFlags(this.flags | 1);
                functions.ZeroArgFunction action = (functions.ZeroArgFunction) this.first;
                functions.ZeroArgFunction onAction       = (functions.ZeroArgFunction) this.second;
                ComposeChangedFlags.renderActionBar((DispatchedAction) this.owner, action, onAction, composer, changed);
                return kotlin.Unit.INSTANCE;


            }
        }
    }
}
