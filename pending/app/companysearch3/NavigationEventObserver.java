/*
 * Observer that runs the stored action of each Navigate event it receives and ignores every other
 * navigation event type.
 */
package app.companysearch3;

import androidx.lifecycle.Observer;

import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity;

import app.companysearch.event.NavigationEvent;

public final class NavigationEventObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object obj) {
        // A value that is not a NavigationEvent makes this cast throw. A null value passes the
        // cast but fails the instanceof check, so nothing runs.
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        int stateNone = CompanySearchResultActivity.STATE_NONE;
        if (navigationEvent instanceof NavigationEvent.Navigate) {
            ((NavigationEvent.Navigate) navigationEvent).action.invoke();
        }
    }
}
