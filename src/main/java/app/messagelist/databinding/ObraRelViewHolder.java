package app.messagelist.databinding;

import android.view.View;
import android.widget.TextView;

import w5.m_2;

/**
 * Base for the company row. It observes no fields, so the count passed is 0.
 */
public abstract class ObraRelViewHolder extends m_2 {
 public final TextView companyText;

 public ObraRelViewHolder(w5.e_2 dataBindingComponent, View view, TextView textView) {
  super(dataBindingComponent, view, 0);
  this.companyText = textView;
 }
}
