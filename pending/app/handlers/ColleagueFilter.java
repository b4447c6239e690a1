/*
 * Routes either a value or a completion signal to target, depending on which interface method is
 * called. For every kind, accept casts target to ActionDispatcher and passes the value to
 * dispatch; kinds 0 and 1 first read a static field of an activity. run casts target to
 * UserListPresenter and calls onComplete on its view, so target's type must match the method the
 * caller uses.
 */
package app.handlers;

import app.callbacks4.UserListPresenter;
import app.di.ActionDispatcher;
import callbacks.Callback;
import callbacks.Callback2;
import com.welrerio.feature.contactdetail.MellaFenActivity;
import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity;

public final class ColleagueFilter implements Callback2, Callback {
    public final int kind;
    public final Object target;

    public ColleagueFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ActionDispatcher actionDispatcher;
        switch (this.kind) {
            case 0:
                int requestCode = MellaFenActivity.requestCode;
                actionDispatcher = (ActionDispatcher) this.target;
                break;
            case 1:
                int defaultResult = MentionableIxraRixActivity.defaultResult;
                actionDispatcher = (ActionDispatcher) this.target;
                break;
            default:
                actionDispatcher = (ActionDispatcher) this.target;
                break;
        }
        actionDispatcher.dispatch(value);
    }

    @Override
    public void run() {
        ((UserListPresenter) this.target).view.onComplete();
    }
}
