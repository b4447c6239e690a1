/*
 * A Compose restart lambda for CompanyRecruitmentSection.showRecruitmentInformation that holds a
 * modifier, a ComposeListState and the flags from the original call. invoke replays that call with
 * the current composer and returns Unit.
 */
package app.companydetail;

import androidx.compose.ui.Modifier;

import app.company.detail.ComposeListState;

import base.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StateComposeLambda implements Function2 {
    public final Modifier modifier;
    public final ComposeListState state;
    public final int flags;

    public StateComposeLambda(Modifier modifier, ComposeListState state, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Unlike some neighbouring lambdas, this one passes a ComposeListState rather than a
        // ComposeState.
        CompanyRecruitmentSection.showRecruitmentInformation(this.modifier, this.state, typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
