package app.ui.callbacks2;

import app.compose.lambdas.ScreenEvent;
import app.navigation2.ValueHolder;
import candidate.CandidateItem;
import kotlin.Unit;
import feature.mitetra.reportlist.ReportListState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * A single zero-argument callback that picks its action by kind. The target and argument types
 * must match the kind, or the casts throw ClassCastException.
 */
public final class DispatchAction implements Function0 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        // Every path returns Unit.INSTANCE.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ApexBalloonBinding) target).valueListener.onValue((ValueHolder) argument);
                return unit;
            case 1:
                ((Function1) target).invoke(((CandidateItem.OverlayCandidateItem) argument).getId());
                return unit;
            // Any kind other than 0 or 1 lands here, so the argument must be a
            // ReportListState.Loaded.Row.Report.
            default:
                ((Function1) target).invoke(new ScreenEvent.OnReportItemClicked(((ReportListState.Loaded.Row.Report) argument).item));
                return unit;
        }
    }
}
