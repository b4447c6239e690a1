package com.welrerio.scan.view;

/** A page that follows its activity's window focus. */
public interface OnWindowFocusChangeListener {
    void onWindowFocusChanged(boolean hasFocus);
}
