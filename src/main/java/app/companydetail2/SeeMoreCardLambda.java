/*
 * Restart lambda that reruns SeeMoreCardKt.SeeMoreCard with the captured modifier, risk assessment
 * label property, callback, flags and one extra int.
 */
package app.companydetail2;

public final class SeeMoreCardLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final riskassessment.RiskAssessmentLabelViewProperty item;
    public final kotlin.jvm.functions.Function0 action;
    public final int flags;
    /**
     * This second int is passed after the flags as SeeMoreCard's last argument, so it must not be
     * confused with the changed mask.
     */
    public final int index;

    public SeeMoreCardLambda(androidx.compose.ui.Modifier modifier, riskassessment.RiskAssessmentLabelViewProperty item, kotlin.jvm.functions.Function0 action, int flags, int index) {
        this.modifier = modifier;
        this.item = item;
        this.action = action;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Only flags gets bit 0 set and goes through updateChangedFlags; index is forwarded
        // untouched.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        riskassessment.RiskAssessmentLabelViewProperty item = this.item;
        kotlin.jvm.functions.Function0 action = this.action;
        int index = this.index;
        SeeMoreCardKt.SeeMoreCard(modifier, item, action, composer, updated, index);
        return kotlin.Unit.INSTANCE;
    }
}
