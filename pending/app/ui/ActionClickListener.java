package app.ui;

import android.view.View;

import com.welrerio.viewcomponent.messageview.MessageView;

import functions.ZeroArgFunction;

public final class ActionClickListener implements View.OnClickListener {

    public final int variant;
    public final ZeroArgFunction action;

    public ActionClickListener(int variant, ZeroArgFunction action) {
        this.variant = variant;
        this.action = action;
    }

    /**
     * Every variant ends in action.invoke(), so a click always runs the action, and a null action
     * throws here.
     */
    @Override
    public final void onClick(View view) {
        ZeroArgFunction action = this.action;
        switch (this.variant) {
            case 0:
                int stability = MessageView.STABILITY;
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}
