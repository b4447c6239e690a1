package app.binding;

import android.view.View;

public abstract class VisibilityItemBinding extends w5.m_2 {
    public final View contentView;
    public boolean visible;

    public VisibilityItemBinding(w5.e_2 dataBindingComponent, View view, View view2) {
        super(dataBindingComponent, view, 0);
        this.contentView = view2;
    }

    /**
     * Implementations store the flag in visible and apply it to contentView.
     */
    public abstract void setVisible(boolean visible);
}
