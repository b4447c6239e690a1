/*
 * Binding for the re-entry dialog layout, whose views are found with findViewById instead of being
 * mapped from tags. inflate builds the view, attaches it to the parent if asked, and wraps it; the
 * two-argument constructor looks up okButton and message and marks the binding dirty. With no
 * variables or expressions, executeBindings only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class VirtualCardFragmentDradeNorReEntryBinding extends MessageDialogBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.message, 2);
    viewIdMap.put(R.id.okButton, 3);
    viewIdMap.put(R.id.cancel, 4);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  public VirtualCardFragmentDradeNorReEntryBinding(View root, Button okButton, TextView messageText,
      DataBindingComponent bindingComponent) {
    super(root, okButton, messageText, bindingComponent);
  }

  /** Inflates the re-entry dialog's layout and binds its OK button and message text. */
  public static VirtualCardFragmentDradeNorReEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; the
    // view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.virtual_card_fragment_smart_entry_re_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing a root and null matches the two-argument constructor, which does the view lookups
    // and the invalidation.
    return new VirtualCardFragmentDradeNorReEntryBinding(root, null);
  }

  /** The form DataBinderMapperImpl calls: the views are looked up by id in the inflated root. */
  public VirtualCardFragmentDradeNorReEntryBinding(View root, DataBindingComponent bindingComponent) {
    // findViewById returns null for an id that is missing from the inflated layout, which would
    // leave that field null.
    this(root, (Button) root.findViewById(R.id.okButton), (TextView) root.findViewById(R.id.message),
        bindingComponent);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
