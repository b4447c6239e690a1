package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitleBinding
        extends w5.m_2 {
    public final ConstraintLayout layout;

    public TitleBinding(w5.e_2 bindingComponent, View view, ConstraintLayout constraintLayout) {
        // Passes 0 to super. The subclass's V accepts no source.
        super(bindingComponent, view, 0);
        this.layout = constraintLayout;
    }
}
