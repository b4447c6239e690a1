/*
 * Re-invokes one of three composables with a composer supplied at call time, reusing the modifier,
 * data object and flags captured at construction. The int branch picks the target in invoke: 0
 * renders an error list, 1 a contact button, and any other value a removed-user item, with data
 * cast to the type that target expects.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.history.SectionState;
import app.evaluation.EvaluationUser;
import app.message.contact.ContactButtonKt;
import app.password.reset.PasswordResetViewProperty;

import androidx.compose.runtime.RecomposeScopeImplKt;

import evaluationui.RemovedUserItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBranchLambda implements Function2 {
    /**
     * Fixed per instance; every value other than 0 and 1 reaches the default branch.
     */
    public final int branch;
    public final int changedFlags;
    public final Modifier modifier;
    /**
     * Typed as Object because each branch casts it differently; a data object that does not fit
     * the branch throws ClassCastException in invoke.
     */
    public final Object data;

    /**
     * Shortcut for branch 0, so data here must be an error section.
     */
    public ComposeBranchLambda(PasswordResetViewProperty.ErrorSection data, Modifier modifier, int changedFlags) {
        this.branch = 0;
        this.data = data;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ComposeBranchLambda(int changedFlags, int branch, Modifier modifier, Object data) {
        this.branch = branch;
        this.modifier = modifier;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.branch) {
            case 0: {
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming Integer is unboxed only as a check and then ignored; bit 0 is set
                // on the captured flags before updateChangedFlags, so a captured 6 goes in as 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PasswordResetScreenKt.ErrorList((PasswordResetViewProperty.ErrorSection) this.data, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Unlike branch 0, the modifier comes before the data in this call.
                ContactButtonKt.ContactButton(this.modifier, (SectionState.SectionStateShown) this.data, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RemovedUserItemKt.RemovedUserItem(this.modifier, (EvaluationUser.RemovedUser) this.data, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
