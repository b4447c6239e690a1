package app.message.contact;

import androidx.compose.ui.Modifier;

public final class TextFieldsContent implements ed0.p_2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final String title;
    public final String value;
    public final String label;
    public final String subtitle;

    /**
     * Takes title, label, subtitle, value in that order, which is the order TelvaViaItem receives
     * them; swapping two String arguments still compiles.
     */
    public TextFieldsContent(Modifier modifier, String title, String label, String subtitle, String value, int changedFlags) {
        this.modifier = modifier;
        this.title = title;
        this.label = label;
        this.subtitle = subtitle;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // changedFlags | 1 sets bit 0, e.g. 4 becomes 5.
        TelvaViaItemKt.TelvaViaItem(this.modifier, this.title, this.label, this.subtitle, this.value, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
        return pc0.b0_2.a;
    }
}
