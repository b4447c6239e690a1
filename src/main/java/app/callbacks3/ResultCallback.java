/*
 * Callback interface with one method, onResult, that receives a Tracker.
 */
package app.callbacks3;

import app.analytics.event.Tracker;

public interface ResultCallback<T> {
    void onResult(Tracker tracker);
}
