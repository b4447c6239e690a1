/*
 * Defers one of three composable calls chosen by kind: the contact list create actions, a loading
 * placeholder, or a message thread row. payload is cast to whatever that branch needs: a screen
 * listener, an o2.j0_2 value or a String. The stored flags get bit 0 set and pass through c4.c_2.A
 * before each call.
 */
package app.contactlist.attended;

import androidx.compose.ui.Modifier;

import app.feed.ui.ContactMessageThreadKt;
import app.companydetail2.FollowScreensKt;

public final class LabeledComposeLambda implements ed0.p_2 {
    public final int kind;
    public final Modifier modifier;
    public final Object payload;
    public final int flags;

    /**
     * Despite the parameter names, the first int is stored as flags and the second as kind, and
     * the Modifier named composer becomes the modifier. For example, (5, 2, m, "x") draws a thread
     * row with flags 5.
     */
    public LabeledComposeLambda(int mod, int flagsValue, Modifier composer, Object arg) {
        this.kind = flagsValue;
        this.modifier = composer;
        this.payload = arg;
        this.flags = mod;
    }

    @Override
    public final Object y(Object arg, Object arg2) {
        int index = this.kind;
        v1.j_2 composableComposer = (v1.j_2) arg;
        Integer mod = (Integer) arg2;
        // Kinds 0 and 1 pick named cases; any other value treats payload as a String.
        switch (index) {
            case 0:
                mod.intValue();
                int composedFlags = c4.c_2.A(this.flags | 1);
                ContactListComponents.ContactListCreateActions(this.modifier, (DorveFenScreenListener) this.payload, composableComposer, composedFlags);
                return pc0.b0_2.a;
            case 1:
                mod.getClass();
                composedFlags = c4.c_2.A(this.flags | 1);
                o2.j0_2 payloadValue = (o2.j0_2) this.payload;
                FollowScreensKt.loadingPlaceholder(composedFlags, this.modifier, payloadValue, composableComposer);
                return pc0.b0_2.a;
            default:
                mod.getClass();
                composedFlags = c4.c_2.A(this.flags | 1);
                String str = (String) this.payload;
                ContactMessageThreadKt.ContactMessageThreadRow(composedFlags, this.modifier, str, composableComposer);
                return pc0.b0_2.a;
        }
    }

    /**
     * Kind is fixed at 1, so y draws the loading placeholder with this payload.
     */
    public LabeledComposeLambda(o2.j0_2 payloadValue, Modifier composer, int flagsValue) {
        this.kind = 1;
        this.payload = payloadValue;
        this.modifier = composer;
        this.flags = flagsValue;
    }
}
