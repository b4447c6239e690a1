package app.telvavia.binding;

import android.view.View;

import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity;

import app.capture.setting.CaptureViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class TelvaViaSettingItemBinding extends ViewDataBinding {

    /**
     * Stored directly. No dirty bit is set for it.
     */
    public CaptureViewModel viewModel;

    public final ContactSettingBinding includedBinding;

    public CaptureViewModel item;

    public Integer count;


    public TelvaViaSettingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        ,  ContactSettingBinding includedBinding
        ) {
        // 2 local fields: the item at 0 and the included binding at 1, as handled in the
        // subclass's V.
        super(bindingComponent, root, 2);
        this.includedBinding = includedBinding;
    }

    public abstract  void setItem(CaptureViewModel item);

    public abstract void setActivity(CapturedTelvaViaSettingActivity activity);

    public abstract void setCount(Integer count);

}
