package app.companysearch2;

import app.companydetail2.PhoneCallDialogKt;
import c4.c_2;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import ed0.q_2;
import java.io.Serializable;
import java.util.ArrayList;
import v1.j_2;

/**
 * Replays SearchListOrText or PhoneCallDialog. The constructor used fixes kind, so the stored
 * field types must match that branch.
 */
public final class ListOrTextLambda implements p_2 {
    // Selects which composable this lambda renders: 0 for the list or text layout, otherwise the phone call dialog
    public final int kind;
    /**
     * Typed Serializable because it holds either the ArrayList from the first constructor or the
     * String from the second.
     */
    public final Serializable payload;
    public final Object label;
    public final pc0.f_2 content;
    public final Object extra;
    public final a_2 onClick;
    public final int flags;

    public ListOrTextLambda(ArrayList childList, q_2 listener, a_2 onRemove, a_2 onSelect, androidx.compose.ui.f_2 modifier, int i) {
        this.kind = 0;
        this.payload = childList;
        this.label = listener;
        // onRemove goes to onClick and onSelect to content. y passes onClick before content, so
        // SearchListOrText still receives them in constructor order.
        this.onClick = onRemove;
        this.content = onSelect;
        this.extra = modifier;
        this.flags = i;
    }

    public ListOrTextLambda(String str, String str2, l_2 oneArgFunction, l_2 oneArgFunction2, a_2 zeroArgFunction, int i) {
        this.kind = 1;
        this.payload = str;
        this.label = str2;
        this.content = oneArgFunction;
        this.extra = oneArgFunction2;
        this.onClick = zeroArgFunction;
        this.flags = i;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                j_2 composer = (j_2) p0;
                ((Integer) p1).intValue();
                SearchLayoutKt.SearchListOrText((ArrayList) this.payload, (q_2) this.label, this.onClick, (a_2) this.content, (androidx.compose.ui.f_2) this.extra, composer, c_2.A(this.flags | 1));
                return pc0.b0_2.a;
            default:
                j_2 composer2 = (j_2) p0;
                ((Integer) p1).intValue();
                PhoneCallDialogKt.PhoneCallDialog((String) this.payload, (String) this.label, (l_2) this.content, (l_2) this.extra, this.onClick, composer2, c_2.A(this.flags | 1));
                return pc0.b0_2.a;
        }
    }
}
