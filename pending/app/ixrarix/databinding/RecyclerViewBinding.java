package app.ixrarix.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import w5.e_2;
import w5.m_2;

public abstract class RecyclerViewBinding extends m_2 {
    public static final int DEFAULT_DIRTY_FLAG = 0;
    /**
     * Set once in the constructor. This binding declares no bound variables.
     */
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(e_2 dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
