/*
 * Replays one OpportunityDetails.OpportunityDetailContent call from a stored Modifier,
 * OpportunityLabel, Opportunity and one-argument click handler, adding the Composer passed to
 * invoke.
 */
package app.companydetail2;

import com.welrerio.domain.entity.Opportunity;
import com.welrerio.domain.entity.OpportunityLabel;

public final class OpportunityLabelContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The label and the opportunity are stored separately and passed as the second and third
     * callee arguments.
     */
    public final OpportunityLabel label;
    public final Opportunity opportunity;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changedFlags;

    public OpportunityLabelContent(androidx.compose.ui.Modifier modifier, OpportunityLabel opportunityLabel, Opportunity opportunity, kotlin.jvm.functions.Function1 oneArgFunction, int changed) {
        this.modifier = modifier;
        this.label = opportunityLabel;
        this.opportunity = opportunity;
        this.onClick = oneArgFunction;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException. The second argument
        // is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 1 is ORed in before updateChangedFlags. For example, 16 becomes 17.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The fields are copied into locals before the call, and the values passed are the same as
        // reading the fields directly.
        androidx.compose.ui.Modifier modifier = this.modifier;
        OpportunityLabel opportunityLabel = this.label;
        Opportunity opportunity = this.opportunity;
        OpportunityDetails.OpportunityDetailContent(modifier, opportunityLabel, opportunity, this.onClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
