package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one MemoTextField call; index is the field's maximum length. The modifier is always
 * passed, so no parameter takes its default (the last argument, 0).
 */
public final class TextIndexComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int index;
    public final int changedFlags;

    public TextIndexComposableWrapper(int index, int changedFlags, Modifier modifier, String text) {
        this.modifier = modifier;
        this.text = text;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer is only checked for null and type. Bit 1 is added before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MemoTextFieldKt.MemoTextField(this.modifier, text, this.index, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
