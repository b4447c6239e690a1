package app.telvavia.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrerio.feature.cyletix.CapturedTelvaViaImagesLayout;

import app.ocr.CapturedTelvaViaViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Ten view references fixed at construction. includedBinding and languageBinding are nested
 * bindings, not views.
 */
public abstract class CapturedTelvaViaBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RadioButton firstRadio;
    public final CapturedTelvaViaImagesLayout imagesLayout;
    public final GaldaRiaBinding includedBinding;
    public final LanguageSettingBinding languageBinding;
    public final RadioGroup radioGroup;
    public final RadioButton secondRadio;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    public CapturedTelvaViaViewModel item;

    /**
     * Argument order (container, titleText, subtitleText, imagesLayout, includedBinding,
     * firstRadio, secondRadio, radioGroup, languageBinding, footerText) differs from field order.
     * Subclasses must pass views in this order.
     */
    public CapturedTelvaViaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , LinearLayout container
        , TextView titleText
        , TextView subtitleText
        , CapturedTelvaViaImagesLayout imagesLayout
        , GaldaRiaBinding includedBinding
        , RadioButton firstRadio
        , RadioButton secondRadio
        , RadioGroup radioGroup
        , LanguageSettingBinding languageBinding
        , TextView footerText
    ) {
        // Reserves 6 local field ids for the subclass to observe.
        super(bindingComponent, root, 6);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imagesLayout = imagesLayout;
        this.includedBinding = includedBinding;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.languageBinding = languageBinding;
        this.footerText = footerText;
    }

    public abstract void setItem(CapturedTelvaViaViewModel item);

    // The card row's buttons, looked up in the row.
    public View getDeleteButton() {
        return getRoot().findViewById(com.welrerio.R.id.delete);
    }

    public View getTagSetting() {
        return getRoot().findViewById(com.welrerio.R.id.tagSetting);
    }

    public View getMemoButton() {
        return getRoot().findViewById(com.welrerio.R.id.memoButton);
    }

    public View getRetakeButton() {
        return getRoot().findViewById(com.welrerio.R.id.retakeButton);
    }

    public View getDetailButton() {
        return getRoot().findViewById(com.welrerio.R.id.detailButton);
    }
}
