package app.telvavia.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.capture.setting.CaptureViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * View references are fixed at construction. item is replaced only through setItem.
 */
public abstract class ContactSettingBinding extends ViewDataBinding {

    public final SwitchCompat contactSwitch;

    public final ConstraintLayout contentContainer;

    public final LinearLayout exchangeDateContainer;
    public final LinearLayout memoContainer;
    public final LinearLayout tagContainer;

    public CaptureViewModel item;

    public ContactSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , SwitchCompat contactSwitch
        , ConstraintLayout contentContainer
        , LinearLayout exchangeDateContainer
        , LinearLayout memoContainer
        , LinearLayout tagContainer
    ) {
        // The 1 matches the single local field id, 0 (the item), that the subclass handles in V.
        super(bindingComponent, root, 1);
        this.contactSwitch = contactSwitch;
        this.contentContainer = contentContainer;
        this.exchangeDateContainer = exchangeDateContainer;
        this.memoContainer = memoContainer;
        this.tagContainer = tagContainer;
    }

    public abstract void setItem(CaptureViewModel item);

    /** The header's button that shares every captured card. */
    public View getShareAllButton() {
        return getRoot().findViewById(com.welrerio.R.id.shareAllButton);
    }

    /** The header's button that applies the first card's settings to every card. */
    public View getApplyAllButton() {
        return getRoot().findViewById(com.welrerio.R.id.applyAllButton);
    }
}
