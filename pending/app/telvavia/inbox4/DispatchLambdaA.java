/*
 * Wraps one of five small callbacks as a zero-argument function and picks the behaviour by kind
 * when invoke runs. Kinds 0 to 3 treat target as a one-argument callback and feed it a value taken
 * from argument. Any other kind treats target as a selected item and argument as a contact list
 * adapter. The two constructors store the same three fields; they differ only in parameter order
 * and in whether target must be a one-argument function.
 */
package app.telvavia.inbox4;

import app.companydetail2.CompanyIdHolder;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.selection.SelectedItem;
import candidate.TelvaViaScreenStateHolder;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId;
import com.welrerio.feature.companydetail.CompanyContactListAdapter;

public final class DispatchLambdaA implements ZeroArgFunction {
    public final Object target;
    public final Object argument;
    /**
     * Selects the switch branch. Every value other than 0 to 3 falls to the adapter branch, so
     * target must then be a SelectedItem, which only the second constructor accepts.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                /* passes the loaded state's target id, if there is one, to the callback */
                TelvaViaScreenStateHolder s;

                s = (TelvaViaScreenStateHolder) argument;

                TelvaViaScreenStateHolder.LoadedState loaded;
                // A null argument also fails instanceof, so a missing state ends here the same way
                // a non-loaded one does, and the callback is never called.
                loaded = s instanceof TelvaViaScreenStateHolder.LoadedState ? (TelvaViaScreenStateHolder.LoadedState) s : null;
                if (loaded == null)
                    return Unit.INSTANCE;

                TranscriptionSuggestedTelvaViaId t;
                t = loaded.getTargetId();
                // A loaded state without a target id is skipped silently rather than passing null
                // on to the callback.
                if (t == null)
                    return Unit.INSTANCE;

                ((OneArgFunction) target).invoke(t);
                return Unit.INSTANCE;
            case 1:
                /* passes the CompanyId to the callback */
                ((OneArgFunction) target).invoke((com.welrerio.domain.entity.CompanyId) argument);
                return Unit.INSTANCE;
            case 2:
                /* passes the holder's CompanyId to the callback */
                CompanyId id;
                id = ((CompanyIdHolder) argument).companyId;
                ((OneArgFunction) target).invoke(id);
                return Unit.INSTANCE;
            case 3:
                /* passes the String to the callback */
                ((OneArgFunction) target).invoke((String) argument);
                return Unit.INSTANCE;
            default:
                /* hands the selected item to the adapter's listener */
                ((CompanyContactListAdapter) argument).listener.onItemSelected(((SelectedItem) target).item);
                // Every branch returns the shared Unit instance, so callers cannot tell from the
                // result which branch ran or whether the callback fired.
                return Unit.INSTANCE;
            }
    }

    public DispatchLambdaA(OneArgFunction target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public DispatchLambdaA(Object argument, int kind, Object target) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
}
