/*
 * A restart lambda that re-runs one of two sheet composables with captured arguments. The
 * constructor fixes kind, and fields typed Object or Function hold whichever argument types that
 * kind needs. invoke casts them back and calls propertySheet for kind 0 or companyInfoSheet
 * otherwise. It passes the composer from its first argument and the captured changed flags with
 * bit 0 set.
 */
package app.compose.content;

import app.companydetail.ui.CompanyInfoFormatter;
import app.companydetail.ui.ContentState;
import app.companydetail2.CompanyInfoComposablesKt;
import app.localview.ViewPropertyBottomSheet;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.location.LocaleSetting;
import app.core.Function;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DelegatingLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a ViewPropertyState for kind 0 or an Overview for kind 1; a mismatch surfaces as a
     * ClassCastException in invoke.
     */
    public final Object state;
    public final Function1 leftContent;
    public final Function1 rightContent;
    /**
     * block, onAction and trailingContent are shared slots whose real types depend on kind, so
     * only the matching constructor may fill them.
     */
    public final Object block;
    public final Object onAction;
    public final Function trailingContent;
    public final int changed;

    /**
     * Sets kind 0. state must be a ViewPropertyState and trailingContent a Function0 to
     * match the casts in case 0.
     */
    public DelegatingLambda(ViewPropertyBottomSheet.ViewPropertyState state, androidx.compose.ui.Modifier modifier, Function1 leftContent, Function1 rightContent, Function1 block, Function0 onAction, Function0 trailingContent, int changed) {
        kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.block = block;
        this.onAction = onAction;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    /**
     * Sets kind 1. block, onAction and trailingContent hold the formatter, the locale and a
     * Function2, as the default branch casts them.
     */
    public DelegatingLambda(androidx.compose.ui.Modifier modifier, ContentState.ContentShown.Overview state, CompanyInfoFormatter block, LocaleSetting onAction, Function1 leftContent, Function1 rightContent, Function2 trailingContent, int changed) {
        kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.block = block;
        this.onAction = onAction;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // The second argument must be an Integer, or the cast on the next line throws; its
                // value is otherwise ignored.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Setting bit 0 turns a captured 6 into 7 and leaves 7 as it is; the result then
                // goes through updateChangedFlags.
                int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ViewPropertyBottomSheet.ViewPropertyState state = (ViewPropertyBottomSheet.ViewPropertyState) this.state;
                Function0 onAction = (Function0) this.onAction;
                Function0 trailingContent = (Function0) this.trailingContent;
                ContactFilterSheetKt.propertySheet(state, modifier, this.leftContent, this.rightContent, (Function1) block, onAction, trailingContent, composer, i);
                return Unit.INSTANCE;

            // Reached by kind 1 and by any other kind value.
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContentState.ContentShown.Overview state2 = (ContentState.ContentShown.Overview) this.state;
                LocaleSetting onAction2 = (LocaleSetting) this.onAction;
                Function1 rightContent = this.rightContent;
                Function2 trailingContent2 = (Function2) this.trailingContent;
                // companyInfoSheet takes the modifier first and the state second, the reverse of
                // propertySheet's order above.
                CompanyInfoComposablesKt.companyInfoSheet(modifier, state2, (CompanyInfoFormatter) block, onAction2, this.leftContent, rightContent, trailingContent2, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
