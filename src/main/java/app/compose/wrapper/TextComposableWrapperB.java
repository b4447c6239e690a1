/*
 * Keeps four strings, two callbacks and a modifier for one AttendeeEditSection showAttendeeEditor
 * call, and makes that call again on each invoke with the given Composer.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableWrapperB implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String hint;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Constructor order differs from call order. Here flags, modifier and callbacks come first,
     * while showAttendeeEditor takes the strings first and the modifier after the callbacks.
     */
    public TextComposableWrapperB(int changedFlags, Modifier modifier, Function0 onFirst, Function0 onSecond, String title, String subtitle, String description, String hint) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.hint = hint;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A null changed value throws at getClass. The last argument passed below is a fixed 0,
        // not derived from any field.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AttendeeEditSection.INSTANCE.showAttendeeEditor(title, subtitle, description, hint, onFirst, onSecond, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
