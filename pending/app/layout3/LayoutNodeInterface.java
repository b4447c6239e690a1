/*
 * Contract for a keyed, parented node that applies and resolves an Anchor.
 */
package app.layout3;

import nodes.ParentNode;
import widgets.Anchor;

public interface LayoutNodeInterface {
    void apply();

    Object getKey();

    ParentNode getParent();

    Anchor resolveNode();

    void setAnchor(Anchor widget);
}
