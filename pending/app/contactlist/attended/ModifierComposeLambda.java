/*
 * Defers either a section title or a loading list until y receives a composer. The constructor
 * used decides which. The title constructor sets kind 0 and the o2.j0_2 constructor sets kind 1,
 * so payload always matches its branch. The Integer argument is only checked for null.
 */
package app.contactlist.attended;

import androidx.compose.ui.Modifier;

import app.companydetail2.FollowScreensKt;

public final class ModifierComposeLambda implements ed0.p_2 {
    public final int kind;
    public final Modifier modifier;
    public final Object payload;
    public final int flags;

    public ModifierComposeLambda(int flagsValue, Modifier mod, String title) {
        this.kind = 0;
        this.modifier = mod;
        this.payload = title;
        this.flags = flagsValue;
    }

    @Override
    public final Object y(Object arg, Object arg2) {
        int index = this.kind;
        v1.j_2 composer = (v1.j_2) arg;
        ((Integer) arg2).getClass();
        int changedFlags;
        switch (index) {
            case 0:
                // Bit 0 is set on the stored flags before c4.c_2.A; for example, flags 4 becomes
                // 5.
                changedFlags = c4.c_2.A(this.flags | 1);
                ContactListComponents.SectionTitle(changedFlags, this.modifier, (String) this.payload, composer);
                return pc0.b0_2.a;
            // Only kind 1 reaches here, since neither constructor sets any other value.
            default:
                changedFlags = c4.c_2.A(this.flags | 1);
                o2.j0_2 payloadValue = (o2.j0_2) this.payload;
                FollowScreensKt.loadingList(changedFlags, this.modifier, payloadValue, composer);
                return pc0.b0_2.a;
        }
    }

    public ModifierComposeLambda(o2.j0_2 payloadValue, Modifier mod, int flagsValue) {
        this.kind = 1;
        this.payload = payloadValue;
        this.modifier = mod;
        this.flags = flagsValue;
    }
}
