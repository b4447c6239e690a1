package app.companydetail2;

import com.welrerio.domain.entity.Opportunity;
import com.welrerio.domain.entity.OpportunityLabel;

/**
 * Stores the arguments of one OpportunityDetailContent call and repeats it from y.
 */
public final class OpportunityLabelContent implements ed0.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final OpportunityLabel label;
    public final Opportunity opportunity;
    public final ed0.l_2 onClick;
    public final int changedFlags;

    /**
     * The parameter order mirrors OpportunityDetailContent: modifier, label, opportunity, handler,
     * flags.
     */
    public OpportunityLabelContent(androidx.compose.ui.f_2 modifier, OpportunityLabel opportunityLabel, Opportunity opportunity, ed0.l_2 oneArgFunction, int changed) {
        this.modifier = modifier;
        this.label = opportunityLabel;
        this.opportunity = opportunity;
        this.onClick = oneArgFunction;
        this.changedFlags = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        v1.j_2 composer = (v1.j_2) composerArg;
        // Bit 1 is ORed in before c4.c_2.A. For example, 16 becomes 17.
        int updateChangedFlags = c4.c_2.A(this.changedFlags | 1);
        androidx.compose.ui.f_2 modifier = this.modifier;
        OpportunityLabel opportunityLabel = this.label;
        Opportunity opportunity = this.opportunity;
        OpportunityDetails.OpportunityDetailContent(modifier, opportunityLabel, opportunity, this.onClick, composer, updateChangedFlags);
        return pc0.b0_2.a;
    }
}
