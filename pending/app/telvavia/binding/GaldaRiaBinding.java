package app.telvavia.binding;

import android.view.View;

import app.ocr.CapturedTelvaViaViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class GaldaRiaBinding extends ViewDataBinding {

    public CapturedTelvaViaViewModel item;

    /**
     * The observed-object count comes from the subclass and is passed through unchanged.
     */
    public GaldaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(CapturedTelvaViaViewModel item);
}
