package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ColleagueBaseBinding extends w5.m_2 {

    public final ImageView icon;

    public final TextView nameText;

    /**
     * Unlike most sibling bases, this takes the view first and the component last.
     */
    public ColleagueBaseBinding(View view, ImageView imageView, TextView textView, w5.e_2 dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.nameText = textView;
        this.icon = imageView;
    }
}
