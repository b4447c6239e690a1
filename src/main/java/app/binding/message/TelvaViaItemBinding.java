/*
 * Abstract binding for a card row that exposes its image, three text views and root layout, and
 * keeps the card data and click listener that subclasses store through the abstract setters. The
 * getters return the last stored value, or null before any setter has run.
 */
package app.binding.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import app.navigation2.TelvaViaDto;

public abstract class TelvaViaItemBinding extends ViewDataBinding {
    public final ImageView telvaViaImage;
    public final TextView telvaViaNameText;
    public final TextView companyNameText;
    public final TextView departmentTitleText;
    public final ConstraintLayout rootLayout;
    protected TelvaViaDto mTelvaVia;
    protected View.OnClickListener mListener;

    public TelvaViaItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, 0);
        this.telvaViaImage = imageView;
        this.telvaViaNameText = textView;
        this.companyNameText = textView2;
        this.departmentTitleText = textView3;
        this.rootLayout = constraintLayout;
    }

    public TelvaViaDto getTelvaVia() {
        return this.mTelvaVia;
    }

    /**
     * Implementations must store the value in mTelvaVia for getTelvaVia to return it, and likewise
     * mListener for getListener.
     */
    public abstract void setTelvaVia(TelvaViaDto telvaVia);

    public View.OnClickListener getListener() {
        return this.mListener;
    }

    public abstract void setListener(View.OnClickListener listener);
}
