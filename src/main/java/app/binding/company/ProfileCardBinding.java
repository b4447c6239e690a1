package app.binding.company;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.navigation2.TelvaViaRecord;
import w5.e_2;
import w5.m_2;

/**
 * The record is shown in nameView and titleView, and the click listener goes on container.
 */
public abstract class ProfileCardBinding extends m_2 {
    public final ConstraintLayout container;
    public View.OnClickListener clickListener;
    public TelvaViaRecord item;
    public final TextView nameView;
    public final TextView titleView;

    /**
     * Unlike the other bindings, the View comes first and the component comes last.
     */
    public ProfileCardBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, e_2 dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.nameView = textView;
        this.titleView = textView2;
        this.container = constraintLayout;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setItem(TelvaViaRecord telvaViaRecord);
}
