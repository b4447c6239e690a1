package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Note the constructor order: flags first, then modifier and text.
 */
public final class IconLambda implements Function2 {
    public final int changedFlags;
    public final String text;
    public final Modifier modifier;

    public IconLambda(int changedFlags, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The getClass call only throws on a null second argument. The modifier is always passed,
        // so no parameter takes its default (the last argument, 0).
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        String text = this.text;
        PasswordResetScreenKt.ErrorText(modifier, text, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
