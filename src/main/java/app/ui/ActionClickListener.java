/*
 * Click listener that runs its stored action on every click. Both branches of the variant switch
 * invoke the same action, so the variant does not change behaviour.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final int variant;
    public final Function0 action;

    public ActionClickListener(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        switch (this.variant) {
            case 0:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}
