package app.home.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.feed.ui.ErrorContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One composable call kept as a value. kind is set only by the constructor: 0 carries a String for
 * Subtitle, 1 carries a Function0 for ErrorRetrieveContent.
 */
public final class ComposableContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Modifier modifier;
    public final Object payload;
    public final int changedFlags;

    public ComposableContentLambda(int changedFlags, Modifier modifier, String text) {
        this.kind = 0;
        this.payload = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // The low bit is always set before the flags go to updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FeedComponents.Subtitle((String) this.payload, modifier, composer, flags);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, and payload is cast to Function0.
            default:
                ErrorContentKt.ErrorRetrieveContent(this.modifier, (Function0) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableContentLambda(int changedFlags, Modifier modifier, Function0 onRetry) {
        this.kind = 1;
        this.modifier = modifier;
        this.payload = onRetry;
        this.changedFlags = changedFlags;
    }
}
