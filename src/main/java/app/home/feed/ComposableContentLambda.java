package app.home.feed;

import androidx.compose.ui.f_2;
import c4.c_2;
import app.feed.ui.ErrorContentKt;
import ed0.a_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

/**
 * One composable call kept as a value. kind is set only by the constructor: 0 carries a String for
 * Subtitle, 1 carries an a_2 for ErrorRetrieveContent.
 */
public final class ComposableContentLambda implements p_2 {
    public final int kind;
    public final f_2 modifier;
    public final Object payload;
    public final int changedFlags;

    public ComposableContentLambda(int changedFlags, f_2 modifier, String text) {
        this.kind = 0;
        this.payload = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        int kind = this.kind;
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // The low bit is always set before the flags go to c_2.A.
                int flags = c_2.A(this.changedFlags | 1);
                FeedComponents.Subtitle(flags, modifier, (String) this.payload, composer);
                return b0_2.a;
            // Any kind other than 0 lands here, and payload is cast to a_2.
            default:
                ErrorContentKt.ErrorRetrieveContent(c_2.A(this.changedFlags | 1), this.modifier, (a_2) this.payload, composer);
                return b0_2.a;
        }
    }

    public ComposableContentLambda(int changedFlags, f_2 modifier, a_2 onRetry) {
        this.kind = 1;
        this.modifier = modifier;
        this.payload = onRetry;
        this.changedFlags = changedFlags;
    }
}
