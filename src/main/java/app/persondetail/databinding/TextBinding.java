/*
 * Base binding for a layout that shows one text value, exposing valueText and holding the TagItem
 * that TextBindingImpl reads when binding.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

import app.persondetail.ui.TagItem;

/**
 * このクラスはテキスト1件を表示するレイアウトのバインディングクラスです。
 */
public abstract class TextBinding extends androidx.databinding.ViewDataBinding {

  public final TextView valueText;
  public TagItem item;

  public TextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, TextView valueText) {
    super(dataBindingComponent, root, 0);
    this.valueText = valueText;
  }
}
