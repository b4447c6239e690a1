/*
 * Holds a screen state holder, a modifier, an event callback, a content callback and a change
 * mask. Each call to its two-argument y method passes them to CardUpdate.Content.
 */
package app.cardsection;

import androidx.compose.ui.f_2;

import app.screenstate.ScreenState;

import c4.c_2;

import ed0.l_2;
import ed0.p_2;

import pc0.b0_2;

import v1.j_2;

public final class ContentLambda implements p_2 {
    public final ScreenState.ScreenStateHolder state;
    public final f_2 modifier;
    public final l_2 onEvent;
    public final p_2 content;
    public final int changed;

    public ContentLambda(ScreenState.ScreenStateHolder screenStateHolder, f_2 modifier, l_2 onEvent, p_2 content, int changed) {
        this.state = screenStateHolder;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        // The first argument must be a j_2. The second must be a non-null Integer: it is unboxed
        // and then ignored, so a null or a value of another type throws.
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is always ORed into the stored mask before c_2.A is applied. The result becomes
        // CardUpdate.Content's last argument.
        int updatedChanged = c_2.A(this.changed | 1);
        ScreenState.ScreenStateHolder screenStateHolder = this.state;
        l_2 onEvent = this.onEvent;
        p_2 content = this.content;
        CardUpdate.Content(screenStateHolder, this.modifier, onEvent, content, composer, updatedChanged);
        // Returns b0_2.a whatever CardUpdate.Content did.
        return b0_2.a;
    }
}
