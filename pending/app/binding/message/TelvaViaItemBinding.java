package app.binding.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import w5.m_2;

/**
 * Binding for one attached-card row: the image, the name, company and department texts, and the
 * root layout.
 */
public abstract class TelvaViaItemBinding extends m_2 {
    public final ImageView telvaViaImage;
    public final TextView telvaViaNameText;
    public final TextView companyNameText;
    public final TextView departmentTitleText;
    public final ConstraintLayout rootLayout;

    public TelvaViaItemBinding(w5.e_2 dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        // Passes 0 because this binding includes no child binding of its own.
        super(dataBindingComponent, view, 0);
        this.telvaViaImage = imageView;
        this.telvaViaNameText = textView;
        this.companyNameText = textView2;
        this.departmentTitleText = textView3;
        this.rootLayout = constraintLayout;
    }
}
