/*
 * A Compose restart lambda that re-runs showNewGraduateRecruitmentDetails with the captured
 * modifier and state when the composer recomposes this scope. The second argument is ignored, and
 * Unit is returned.
 */
package app.companydetail;

import androidx.compose.ui.Modifier;

import app.company.detail.ComposeState;

import base.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierStateLambda implements Function2 {
    public final Modifier modifier;
    public final ComposeState state;
    public final int flags;

    public ModifierStateLambda(Modifier modifier, ComposeState state, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        // The lowest bit is set on the captured flags before updateChangedFlags adjusts them, and
        // the callee receives the adjusted result rather than the raw flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NewGraduateRecruitmentDetailsKt.showNewGraduateRecruitmentDetails(this.modifier, this.state, typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
