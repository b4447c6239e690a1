/*
 * A restart lambda that re-invokes itemList with its captured list, modifier and content, and the
 * composer from its first argument.
 */
package app.compose.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ItemListLambda implements Function2 {
    public final ArrayList items;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 content;
    public final int changed;

    public ItemListLambda(ArrayList items, androidx.compose.ui.Modifier modifier, Function1 content, int changed) {
        this.items = items;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Inside invoke, changed names the Integer parameter, which is only type-checked. The flags
     * sent on are this.changed with bit 0 set.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // For example, a captured 0 becomes 1 before updateChangedFlags.
        int i = this.changed | 1;
        ContactFilterSheetKt.itemList(items, modifier, content, composer2, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
