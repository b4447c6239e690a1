package app.companydetail;

import androidx.compose.ui.Modifier;

import app.company.detail.ComposeListState;

import base.Unit;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import recompose.ComposeChangedFlags;
import runtime.Composer;

/**
 * Calls the mid-career recruitment-information composable again with the captured arguments. The
 * second invoke argument is ignored.
 */
public final class StateDualClickComposeLambda implements TwoArgFunction {
    public final Modifier modifier;
    public final ComposeListState state;
    public final OneArgFunction onSelect;
    public final OneArgFunction onClick;
    public final int flags;

    public StateDualClickComposeLambda(Modifier modifier, ComposeListState state, OneArgFunction onSelect, OneArgFunction onClick, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        // Bit 1 is set on the captured flags before updating.
        int changedFlags = ComposeChangedFlags.updateChangedFlags(this.flags | 1);
        MidCareerRecruitmentInformationKt.showMidCareerRecruitmentInformation(this.modifier, this.state, this.onSelect, this.onClick, typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
