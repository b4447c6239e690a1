/*
 * A Compose restart lambda that re-invokes showNewGraduateRecruitmentInformation with the captured
 * modifier, ComposeState and two Function1 callbacks, passing onSelect before onClick. The
 * composer argument is cast to Composer, and the second argument is unused.
 */
package app.companydetail;

import androidx.compose.ui.Modifier;

import app.company.detail.ComposeState;

import base.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StateClickComposeLambda implements Function2 {
    public final Modifier modifier;
    public final ComposeState state;
    public final Function1 onSelect;
    public final Function1 onClick;
    public final int flags;

    public StateClickComposeLambda(Modifier modifier, ComposeState state, Function1 onSelect, Function1 onClick, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        // As in the other restart lambdas here, the lowest bit is set before updateChangedFlags,
        // so the callee sees the adjusted flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NewGraduateRecruitmentInformationKt.showNewGraduateRecruitmentInformation(this.modifier, this.state, this.onSelect, this.onClick, typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
