package app.binding.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import w5.m_2;

/**
 * Binding holding a FlexboxLayout and a RecyclerView. It passes 0 up because it has no included
 * child binding.
 */
public abstract class FlexBoxBinding extends m_2 {
    public static final int DEFAULT_INDEX = 0;
    public final FlexboxLayout flexBox;
    public final RecyclerView recyclerView;

    public FlexBoxBinding(w5.e_2 dataBindingComponent, View view, FlexboxLayout flexboxLayout, RecyclerView recyclerView2) {
        super(dataBindingComponent, view, 0);
        this.flexBox = flexboxLayout;
        this.recyclerView = recyclerView2;
    }
}
