/*
 * One class serves two composables: a list-or-text layout and a phone call dialog. Which
 * constructor is used fixes kind, and with it the branch invoke takes. The fields are typed
 * broadly so both argument sets fit, and invoke casts them back to the types each composable
 * expects. Both branches unbox and drop the Integer argument, then pass the stored flags with bit
 * 0 set through updateChangedFlags.
 */
package app.companysearch2;

import app.companydetail2.PhoneCallDialogKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.io.Serializable;
import java.util.ArrayList;
import androidx.compose.runtime.Composer;

public final class ListOrTextLambda implements Function2 {
    // Selects which composable this lambda renders: 0 for the list or text layout, otherwise the phone call dialog
    public final int kind;
    /**
     * Holds the ArrayList in the list case and the first String in the dialog case.
     */
    public final Serializable payload;
    public final Object label;
    public final kotlin.Function content;
    public final Object extra;
    public final Function0 onClick;
    public final int flags;

    /**
     * List constructor: sets kind to 0 and keeps the ArrayList, the Function3 and the Modifier in
     * the shared fields.
     */
    public ListOrTextLambda(ArrayList childList, Function3 listener, Function0 onRemove, Function0 onSelect, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 0;
        this.payload = childList;
        this.label = listener;
        // onRemove goes to onClick and onSelect to content. invoke passes onClick before content, so
        // SearchListOrText still receives them in constructor order.
        this.onClick = onRemove;
        this.content = onSelect;
        this.extra = modifier;
        this.flags = i;
    }

    /**
     * Dialog constructor: sets kind to 1. Any kind other than 0 takes the default branch in
     * invoke.
     */
    public ListOrTextLambda(String str, String str2, Function1 oneArgFunction, Function1 oneArgFunction2, Function0 zeroArgFunction, int i) {
        this.kind = 1;
        this.payload = str;
        this.label = str2;
        this.content = oneArgFunction;
        this.extra = oneArgFunction2;
        this.onClick = zeroArgFunction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // kind is final and is only set by the two constructors, so in this branch each
                // cast matches the type the list constructor stored.
                SearchLayoutKt.SearchListOrText((ArrayList) this.payload, (Function3) this.label, this.onClick, (Function0) this.content, (androidx.compose.ui.Modifier) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Arguments go in the dialog constructor's order: payload, label, content, extra,
                // then onClick.
                PhoneCallDialogKt.PhoneCallDialog((String) this.payload, (String) this.label, (Function1) this.content, (Function1) this.extra, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
