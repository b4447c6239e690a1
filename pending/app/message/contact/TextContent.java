package app.message.contact;

import androidx.compose.ui.Modifier;

/**
 * Captures a modifier and a text, and on each y call draws MessageItemView.MessageText with them.
 * The flags go first as changedFlags | 1, so 8 becomes 9, and the composer goes last.
 */
public final class TextContent implements ed0.p_2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final String text;

    public TextContent(int changedFlags, Modifier modifier, String str) {
        this.modifier = modifier;
        this.text = str;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        MessageItemView.MessageText(c4.c_2.A(this.changedFlags | 1), this.modifier, this.text, (v1.j_2) composer);
        return pc0.b0_2.a;
    }
}
