/*
 * Holds the arguments for ContactMessageComposables.InputField and calls it with them when invoked
 * with a Composer and an Integer, returning kotlin.Unit. The stored fields pass through unchanged.
 * Only the changed flags are computed on each call, from flags with bit 0 set.
 */
package app.message.contact;

import fenralia.ComposeChangedFlags;
import app.support.FlowWrapper;
import app.chat.history.MessageThreadCreateMessageSectionViewProperty;

public final class ComposeScreenInvoker implements kotlin.jvm.functions.Function2 {

    public final MessageThreadCreateMessageSectionViewProperty.TextRange  textRange;
    public final androidx.compose.ui.f_2     modifier;
    public final int                         flags;
    public final FlowWrapper                 flow;
    public final String                      title;
    public final kotlin.jvm.functions.Function1    onAction;

    public ComposeScreenInvoker(String title, MessageThreadCreateMessageSectionViewProperty.TextRange textRange, FlowWrapper flow,
                                   androidx.compose.ui.f_2 modifier,
                                   kotlin.jvm.functions.Function1 onAction,
                                   int               flags) {
        this.title     = title;
        this.textRange = textRange;
        this.flow      = flow;
        this.modifier  = modifier;
        this.onAction  = onAction;
        this.flags     = flags;

    }

    /**
     * changedArg is only checked: a non-Integer throws ClassCastException and null throws
     * NullPointerException from getClass. Its value is not used, since the changed flags come from
     * the stored flags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v1.Composer composer = (v1.Composer) composerArg;
        ((Integer) changedArg).getClass();

        // For example, flags 4 becomes 5 before updateChangedFlags is applied, while flags that
        // already have bit 0 set, such as 5, are left as they are by the OR.
        int changed = ComposeChangedFlags.updateChangedFlags(this.flags | 1);
        MessageThreadCreateMessageSectionViewProperty.TextRange  range = this.textRange;

        androidx.compose.ui.f_2      modifier  = this.modifier;
        kotlin.jvm.functions.Function1     onAction2 = this.onAction;

        ContactMessageComposables.InputField(title, range, flow, modifier, onAction2, composer, changed);


        return kotlin.Unit.INSTANCE;
    }
}
