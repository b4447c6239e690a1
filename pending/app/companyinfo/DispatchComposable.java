/*
 * Function object that Compose calls back to redraw one of two composables, chosen by kind. When
 * kind is 0, content is cast to a String and passed to SectionTitle. Any other kind casts content
 * to a no-argument function and passes it to RetryContent.
 */
package app.companyinfo;

import app.companydetail2.RetryContentKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DispatchComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object content;
    public final int changedFlags;

    public DispatchComposable(int changedFlags, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Bit 0 of the stored flags is forced on before updateChangedFlags adjusts them
                // for the restarted call.
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SectionTitleKt.SectionTitle((String) content, composer, changed);
                return Unit.INSTANCE;
            // Every kind except 0 lands here, so content must then be a Function0 or the cast
            // throws ClassCastException.
            default:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RetryContentKt.RetryContent((kotlin.jvm.functions.Function0) content, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
