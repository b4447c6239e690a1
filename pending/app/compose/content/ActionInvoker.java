/*
 * A zero-argument callback whose kind picks the action. Kind 0 calls the target Function1 with
 * scope. Any other kind reads target as a ScrollState and, when its value is under 32, launches a
 * ScrollAction in scope, cast to a CoroutineScope. Both branches return Unit.
 */
package app.compose.content;

import app.companysearch2.ScrollAction;
import app.concurrency.CoroutineScope;
import app.localview.ViewPropertyBottomSheet;
import app.ui.compose.ScrollState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.coroutines.CoroutineBuilders;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object scope;
    public final Object target;

    public ActionInvoker(Object target, int kind, Object scope) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // For kind 0, target must be a Function1 and scope a MemoItem, which becomes its
            // only argument.
            case 0:
                ((Function1) target).invoke((ViewPropertyBottomSheet.ViewPropertyState.MemoItem) scope);
                return Unit.INSTANCE;

            default:
                ScrollState scrollState = (ScrollState) target;
                // The test is strictly below 32: a value of 31 launches the action, and 32 or more
                // does nothing.
                if (scrollState.value.getIntValue() < 32) {
                    ScrollAction block = new ScrollAction(scrollState, null);
                    CoroutineBuilders.launch((CoroutineScope) scope, null, null, block, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
