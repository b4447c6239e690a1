package app.persondetail.ui;

import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment;

/**
 * Callback handed the OwnTelvaViaFragment it concerns. Implementations decide how to use it.
 */
public interface TelvaViaDetailCallback {
    void onCallback(OwnTelvaViaFragment fragment);
}
