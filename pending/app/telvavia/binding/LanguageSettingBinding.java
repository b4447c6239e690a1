package app.telvavia.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.ocr.CapturedTelvaViaViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageSettingBinding extends ViewDataBinding {

    public final LinearLayout firstLanguageLayout;

    public final LinearLayout secondLanguageLayout;

    public CapturedTelvaViaViewModel item;

    public LanguageSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , LinearLayout firstLanguageLayout
        , LinearLayout secondLanguageLayout
    ) {
        // One local field, id 0, which the subclass uses for the item.
        super(bindingComponent, root, 1);
        this.firstLanguageLayout = firstLanguageLayout;
        this.secondLanguageLayout = secondLanguageLayout;
    }

    public abstract void setItem(CapturedTelvaViaViewModel item);
}
