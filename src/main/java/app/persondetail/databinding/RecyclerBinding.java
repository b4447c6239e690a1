/*
 * Abstract binding base that holds only a RecyclerView and reserves no observed fields;
 * RecyclerBindingImpl adds the flag handling.
 */
package app.persondetail.databinding;

import android.view.View;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  // views
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, androidx.recyclerview.widget.RecyclerView recyclerView) {
    // NO_ID here means zero observed-field slots.
    super(bindingComponent, root_, NO_ID);
    this.recyclerView = recyclerView;
  }

}
