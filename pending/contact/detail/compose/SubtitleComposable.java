/*
 * Replays one DalnoLorItemsKt.textRow call with a stored modifier, subtitle string and float,
 * adding the j_2 value that y receives first.
 */
package contact.detail.compose;

import androidx.compose.ui.Modifier;
import c4.c_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

public final class SubtitleComposable implements p_2 {
    public final Modifier modifier;
    public final String subtitle;
    public final float elevation;
    public final int changedFlags;

    public SubtitleComposable(Modifier modifier, String subtitle, float elevation, int changedFlags) {
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object y(Object obj, Object arg) {
        j_2 composer = (j_2) obj;
        // changedFlags | 1 sets the lowest bit, e.g. 4 becomes 5, before c_2.A runs.
        int changed = c_2.A(changedFlags | 1);
        String subtitle = this.subtitle;
        float elevation = this.elevation;
        // The subtitle is passed exactly as stored, null included; the second argument of y is
        // ignored.
        DalnoLorItemsKt.textRow(modifier, subtitle, elevation, composer, changed);
        return b0_2.a;
    }
}
