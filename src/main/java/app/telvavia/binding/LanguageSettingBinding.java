package app.telvavia.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.ocr.CapturedTelvaViaViewModel;

import w5.m_2;

public abstract class LanguageSettingBinding extends m_2 {

    public final LinearLayout firstLanguageLayout;

    public final LinearLayout secondLanguageLayout;

    public CapturedTelvaViaViewModel item;

    public LanguageSettingBinding(w5.e_2 bindingComponent, View root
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
