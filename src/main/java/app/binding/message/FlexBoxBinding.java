/*
 * Holds the FlexboxLayout and RecyclerView of the fragment_colleague_select layout and offers a
 * static inflate that returns this binding type. The 0 passed to the superclass means no
 * observable fields are tracked.
 */
package app.binding.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class FlexBoxBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final FlexboxLayout flexBox;
    public final RecyclerView recyclerView;

    public FlexBoxBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FlexboxLayout flexboxLayout, RecyclerView recyclerView2) {
        super(dataBindingComponent, view, 0);
        this.flexBox = flexboxLayout;
        this.recyclerView = recyclerView2;
    }

    /** Inflates fragment_colleague_select and binds it, as generated bindings do. */
    public static FlexBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so its result is taken as FlexBoxBinding here; a
        // layout bound to another class fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_colleague_select, parent, attachToParent);
    }
}
