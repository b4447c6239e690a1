/*
 * Captures the arguments of one ChipsKt.Chip call so the call can be replayed as a two-argument
 * function of a Composer and an Integer. The stored changed and defaults bit masks go back with
 * each replay, and the Integer argument is only checked to be non-null and then ignored.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import graphics.ChipStyle;

import androidx.compose.runtime.Composer;

public final class ComposableInvoker implements Function2 {

    public final Modifier modifier;
    public final Function2 leadingContent;
    public final Function3 content;
    public final Function2 trailingContent;
    public final long color;
    public final float size;
    public final ChipStyle style;
    public final int changed;
    public final int defaults;

    public ComposableInvoker(Modifier modifier, Function2 leadingContent, Function3 content, Function2 trailingContent, long color, float size, ChipStyle style, int changed, int defaults) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.content = content;
        this.trailingContent = trailingContent;
        this.color = color;
        this.size = size;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored mask before updateChangedFlags adjusts it; for example
        // changed 6 becomes 7 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        ChipsKt.Chip(this.modifier, this.leadingContent, this.content, this.trailingContent, this.color, this.size, this.style, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
