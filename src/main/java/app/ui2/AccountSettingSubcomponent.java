package app.ui2;

/**
 * A full-screen fragment told when the system bars show again after it hid them.
 */
public interface AccountSettingSubcomponent {
    void onSystemBarsVisible();
}
