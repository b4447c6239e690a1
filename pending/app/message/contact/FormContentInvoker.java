/*
 * Stores a modifier, a ThreadMessage.MyMessage, six callbacks and flags. On invoke it passes them
 * to MessageThreadItemKt.RenderMessageItem together with the Composer and freshly computed changed
 * flags, then returns kotlin.Unit. The constructor takes its arguments in the same order as that
 * call, with flags moved to the end. Adding or removing a callback therefore means changing the
 * constructor, the fields and the call together.
 */
package app.message.contact;

import fenralia.ComposeChangedFlags;
import threadmodel.ThreadMessage;

public final class FormContentInvoker implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.f_2         modifier;
    public final ThreadMessage.MyMessage         message;
    public final int                             flags;
    public final functions.ZeroArgFunction       onPrimary;
    public final functions.ZeroArgFunction       onSecondary;
    public final kotlin.jvm.functions.Function1        onSelect;
    public final functions.ZeroArgFunction       onTertiary;
    public final functions.ZeroArgFunction       onRetry;
    public final kotlin.jvm.functions.Function1        onChange;

    public FormContentInvoker(androidx.compose.ui.f_2 modifier,
                              ThreadMessage.MyMessage message,
                              functions.ZeroArgFunction onPrimary,
                              functions.ZeroArgFunction onSecondary,
                              kotlin.jvm.functions.Function1  onSelect,
                              functions.ZeroArgFunction onTertiary,
                              functions.ZeroArgFunction onRetry,
                              kotlin.jvm.functions.Function1  onChange,
                              int           flags) {
        this.modifier  = modifier;
        this.message  = message;
        this.flags  = flags;

        this.onPrimary   = onPrimary;
        this.onSecondary = onSecondary;
        this.onSelect    = onSelect;
        this.onTertiary  = onTertiary;
        this.onRetry     = onRetry;
        this.onChange = onChange;
    }

    /**
     * changedArg is only type- and null-checked. The changed value passed on is computed from the
     * stored flags with bit 0 forced on, so flags 0 becomes 1 before updateChangedFlags is
     * applied.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        v1.Composer composer = (v1.Composer) composerArg;
        ((Integer) changedArg).getClass();

        int changed = ComposeChangedFlags.updateChangedFlags(this.flags | 1);

        androidx.compose.ui.f_2      modifier1 = this.modifier;
        ThreadMessage.MyMessage      message1  = this.message;

        // The field values are copied through pairs of locals without change, so RenderMessageItem
        // receives exactly the constructor arguments.
        functions.ZeroArgFunction onPrimary2   = this.onPrimary;
        functions.ZeroArgFunction onSecondary2 = this.onSecondary;
        kotlin.jvm.functions.Function1  onSelect2    = this.onSelect;

        functions.ZeroArgFunction onPrimary1   = onPrimary2;
        functions.ZeroArgFunction onSecondary1 = onSecondary2;
        kotlin.jvm.functions.Function1  onSelect1    = onSelect2;

        functions.ZeroArgFunction onTertiary2 = this.onTertiary;
        functions.ZeroArgFunction onTertiary1 = onTertiary2;
        functions.ZeroArgFunction onRetry2    = this.onRetry;

        functions.ZeroArgFunction onRetry1  = onRetry2;
        kotlin.jvm.functions.Function1  onChange2 = this.onChange;

        // The order is modifier, message, onPrimary, onSecondary, onSelect, onTertiary, onRetry,
        // onChange. Swapping two of the ZeroArgFunction callbacks would still compile but would
        // connect the wrong handlers.
        MessageThreadItemKt.RenderMessageItem(modifier1, message1, onPrimary1, onSecondary1, onSelect1, onTertiary1, onRetry1, onChange2, composer, changed);

        return kotlin.Unit.INSTANCE;
    }
}
