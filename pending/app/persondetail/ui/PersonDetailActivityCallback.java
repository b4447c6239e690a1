package app.persondetail.ui;

import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity;

/**
 * Receives the concrete person detail activity, not a generic one.
 */
public interface PersonDetailActivityCallback {
    void onActivityReady(PersonDetailActivity personDetailActivity);
}
