/*
 * Forwards each checked-state change of a compound button to a Kotlin function as a boxed Boolean,
 * ignoring the button and the function's result.
 */
package app.ui.common;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class LabeledSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 handler;

    public LabeledSwitchCheckListener(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.handler.invoke((Boolean) isChecked);
    }
}
