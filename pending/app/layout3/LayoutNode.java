/*
 * Node that collects arbitrary items and keeps the ConstraintSet and callback it was created with.
 * Resolving it returns whatever createNode builds, which is null here. Its own apply does nothing,
 * so the BaseNode apply runs only through applyBase.
 */
package app.layout3;

import java.util.ArrayList;
import java.util.Collections;

import nodes.ParentNode;
import widgets.Anchor;
import widgets.LayoutWidget;

public class LayoutNode extends BaseNode implements ParentNode {
    public final ArrayList<Object> items = new ArrayList();
    public final ConstraintSet owner;
    public final ConstraintSet.Callback callback;

    public LayoutNode(ConstraintSet id, ConstraintSet.Callback callback) {
        super(id);
        this.owner = id;
        this.callback = callback;
    }

    public final void addItems(Object... objects) {
        Collections.addAll(this.items, objects);
    }

    public final void applyBase() {
        super.apply();
    }

    public LayoutWidget createNode() {
        return null;
    }

    @Override
    public void apply() {
    }

    @Override
    public final Anchor resolveNode() {
        return createNode();
    }
}
