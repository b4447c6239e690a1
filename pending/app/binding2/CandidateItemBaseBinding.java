/*
 * Abstract data-binding base that exposes a public CandidateViewData variable and leaves its
 * setter, and with it how a change triggers a rebind, to subclasses.
 */
package app.binding2;

import android.view.View;

import candidate.CandidateViewData;
import androidx.databinding.ViewDataBinding;

public abstract class CandidateItemBaseBinding extends ViewDataBinding {
  public CandidateViewData candidate;

  public abstract void setCandidate(CandidateViewData candidate);

  public CandidateItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
