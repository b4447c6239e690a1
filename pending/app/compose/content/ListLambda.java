/*
 * A restart lambda covering two composables: kind 0 holds an ArrayList and calls list, and kind 1
 * holds a FinanceSection and calls financeReportLink. Both pass the composer from the first
 * argument, along with the captured changed flags with bit 0 set, run through updateChangedFlags.
 */
package app.compose.content;

import app.companydetail.ui.ContentState;
import app.companydetail2.CompanyInfoComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ListLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Typed Object so it can hold either the ArrayList of kind 0 or the FinanceSection of kind 1;
     * invoke casts it by kind.
     */
    public final Object items;
    public final Function1 content;
    public final int changed;

    public ListLambda(ArrayList items, androidx.compose.ui.Modifier modifier, Function1 content, int changed) {
        this.kind = 0;
        this.items = items;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    public ListLambda(androidx.compose.ui.Modifier modifier, ContentState.ContentShown.FinanceSection items, Function1 content, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = items;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Cast once before the switch, since both branches need the composer.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 0:
                int i2 = this.changed | 1;
                ContactFilterSheetKt.list((ArrayList) this.items, this.modifier, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so items must then be a FinanceSection.
            default:
                int i3 = this.changed | 1;
                ContentState.ContentShown.FinanceSection items = (ContentState.ContentShown.FinanceSection) this.items;
                Function1 content = this.content;
                CompanyInfoComposablesKt.financeReportLink(this.modifier, items, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i3));
                return Unit.INSTANCE;
        }
    }
}
