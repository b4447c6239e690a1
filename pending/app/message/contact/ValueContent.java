package app.message.contact;

import androidx.compose.ui.Modifier;
import app.telvavia.ui.EventCardKt;
import app.companydetail2.ContactViewsKt;
import app.chat.history.MessageState;
import com.welrerio.domain.entity.CompanyContactOwner;

/**
 * Draws one of three single-value composables picked by kind. Kind 0 shows
 * ThreadComposablesKt.DateHeader for a MessageState.RelativeDay, and 1 shows
 * EventCardKt.EventLabel for a String. Any other kind shows ContactViewsKt.ContactOwnerRow for a
 * CompanyContactOwner. value is stored as Object and cast in y, so it must match the kind.
 */
public final class ValueContent implements ed0.p_2 {
    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;
    public final Object value;

    /**
     * i is the changed flags and i2 is the kind. Both are ints, so swapping them still compiles
     * and silently selects a different branch.
     */
    public ValueContent(int i, int i2, Modifier modifier, Object value) {
        this.kind = i2;
        this.modifier = modifier;
        this.value = value;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        Integer changed2 = (Integer) changed;
        Object value = this.value;
        Modifier modifier = this.modifier;
        int kind = this.kind;
        switch (kind) {
            case 0:
                changed2.intValue();
                ThreadComposablesKt.DateHeader(modifier, (MessageState.RelativeDay) value, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            case 1:
                changed2.getClass();
                EventCardKt.EventLabel(c4.c_2.A(this.changedFlags | 1), modifier, (String) value, (v1.j_2) composer);
                return pc0.b0_2.a;
            default:
                changed2.getClass();
                ContactViewsKt.ContactOwnerRow(modifier, (CompanyContactOwner) value, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
        }
    }
}
