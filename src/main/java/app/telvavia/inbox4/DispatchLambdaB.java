/*
 * Adapts one of two state-reading callbacks to a zero-argument Kotlin function, choosing by kind
 * when invoke runs. Kind 0 reads a shown transcription suggestion and calls a two-argument
 * function with its target id and rollback state. Any other kind reads shown company detail
 * content and calls a one-argument function with its company id.
 */
package app.telvavia.inbox4;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.companydetail.ui.CompanyDetailState;
import candidate.CandidateState;
import candidate.TranscriptionSuggestionState;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId;

public final class DispatchLambdaB implements Function0<Object> {
    public final Function<?> function;
    public final Object argument;
    /**
     * Must agree with both the function's arity and the state's type, or the casts below throw
     * ClassCastException; kind 0 with a state that is not Shown is one such case. A null argument
     * passes the casts and fails at the getter call instead.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                /* passes the shown suggestion's target id and rollback state to the callback */
                TranscriptionSuggestionState state;
                state = (TranscriptionSuggestionState) argument;
                TranscriptionSuggestionState.Shown shown;
                shown = (TranscriptionSuggestionState.Shown) state;
                TranscriptionSuggestedTelvaViaId targetId;
                targetId = shown.getTargetId();
                CandidateState rollbackState;
                rollbackState = shown.getRollbackState();
                ((Function2<Object, Object, Object>) function).invoke(targetId, rollbackState);
                return Unit.INSTANCE;
            default:
                /* passes the shown content's CompanyId to the callback */
                CompanyDetailState s;
                s = (CompanyDetailState) argument;
                CompanyDetailState.ContentShown content;
                content = (CompanyDetailState.ContentShown) s;
                CompanyId id;
                id = content.getCompanyId();
                ((Function1<Object, Object>) function).invoke(id);
                return Unit.INSTANCE;
        }
    }

    public DispatchLambdaB(Function<?> function, Object argument, int kind) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }
}
