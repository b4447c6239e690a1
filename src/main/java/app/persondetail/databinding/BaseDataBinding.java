/*
 * Abstract binding base that keeps fourteen views of one layout as final fields and declares the
 * viewState and selected variables, whose setters setItem and setSelected a subclass implements.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.model.ViewState;

public abstract class BaseDataBinding
extends ViewDataBinding {
    public static final int PLACEHOLDER_ID = 0;
    public final LinearLayout actionContainer;
    public final TextView actionView;
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    public final ImageButton copyButton;
    public final LinearLayout container;
    public final TextView footerView;
    public final ImageView iconView;
    public final TextView infoView;
    public boolean selected;
    public final TextView statusView;
    public final TextView titleView;
    public ViewState viewState;
    public final TextView pendingView;
    public final TextView urlView;
    public final TextView urlStatusView;

    public abstract void setItem(ViewState viewState);

    public abstract void setSelected(boolean selected);

    /**
     * Views are assigned by position. Eight parameters are TextView and two are LinearLayout, so a
     * swapped argument still compiles but wires a view into the wrong field.
     */
    public BaseDataBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, ImageButton imageButton, ConstraintLayout constraintLayout, TextView textView5, TextView textView6, TextView textView7, CardView cardView, ImageView imageView, TextView textView8) {
        // Zero observable slots, so changes inside viewState reach the views only through setItem.
        super(dataBindingComponent, view, 0);
        this.container = linearLayout;
        this.titleView = textView;
        this.actionContainer = linearLayout2;
        this.actionView = textView2;
        this.urlView = textView3;
        this.infoView = textView4;
        this.copyButton = imageButton;
        this.contentLayout = constraintLayout;
        this.statusView = textView5;
        this.pendingView = textView6;
        this.urlStatusView = textView7;
        this.cardView = cardView;
        this.iconView = imageView;
        this.footerView = textView8;
    }
}
