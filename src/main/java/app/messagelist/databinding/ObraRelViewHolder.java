/*
 * Abstract binding base that stores a single TextView as companyText and registers no observable
 * fields with ViewDataBinding.
 */
package app.messagelist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ObraRelViewHolder extends ViewDataBinding {
 public final TextView companyText;

 public ObraRelViewHolder(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView) {
  super(dataBindingComponent, view, 0);
  this.companyText = textView;
 }
}
