package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one text view and an icon url. The setter is abstract.
 */
public abstract class  EmptyLayoutBinding extends w5.m_2 {

    public  EmptyLayoutBinding(w5.e_2 bindingComponent, View root, TextView iconImage) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
    }

    public final TextView iconImage;

    public abstract void setIconUrl(String imageUrl);

    public String iconUrl;

}
