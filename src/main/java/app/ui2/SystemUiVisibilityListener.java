/*
 * Listens for system UI visibility changes on behalf of one fragment and tells it when the system
 * bars are visible again. Only fragments that are an AccountSettingSubcomponent get the
 * onSystemBarsVisible call; any other fragment is ignored.
 */
package app.ui2;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final androidx.fragment.app.Fragment fragment;

    public SystemUiVisibilityListener(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i2) {
        // A value of 0 means no visibility flags are set, so the system bars are showing; any
        // hidden state is ignored here.
        if (i2 == 0) {
            androidx.fragment.app.Fragment fragment = this.fragment;
            AccountSettingSubcomponent accountSettingSubcomponent = null;
            if (fragment instanceof AccountSettingSubcomponent) {
                accountSettingSubcomponent = (AccountSettingSubcomponent) fragment;
            }
            if (accountSettingSubcomponent != null) {
                accountSettingSubcomponent.onSystemBarsVisible();
            }
        }
    }
}
