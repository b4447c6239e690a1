/*
 * Holds one snapshot of a widget's layout geometry and transform values (edges, size, pivot,
 * rotation, alpha, elevation, layer) plus a map of named custom variables. The constructors that
 * build a fresh state start every float at NaN and layer at 0. copyFrom then overwrites those
 * values and deep-copies the custom variables. The copy constructor also carries over anchor, mode
 * and flags, which copyFrom leaves untouched, so calling copyFrom alone keeps the receiver's own
 * anchor, mode and flags.
 */
package app.layout3;

import java.util.HashMap;

import variables.CustomVariable;
import widgets.Anchor;

public final class ConstraintState {
    public Anchor anchor;
    public float alpha;
    public float bottom;
    public float elevation;
    public int flags;
    public float height;
    public int layer;
    public float left;
    public int mode;
    public float pivotX;
    public float pivotY;
    public float right;
    public float rotation;
    public float top;
    public float width;
    /**
     * copyFrom rebuilds this with fresh CustomVariable instances, keyed by each variable's own
     * name rather than by the source map's key.
     */
    public final HashMap<String, CustomVariable> customVariables = new HashMap();

    public ConstraintState() {
        float f = Float.NaN;
        this.left = f;
        this.top = f;
        this.right = f;
        this.bottom = f;
        this.width = f;
        this.height = f;
        this.pivotX = f;
        this.pivotY = f;
        this.rotation = f;
        this.alpha = f;
        this.elevation = f;
        this.layer = 0;
    }

    /**
     * A null source is ignored and leaves this state unchanged; otherwise every float and the
     * layer are overwritten.
     */
    public final void copyFrom(ConstraintState constraintState) {
        if (constraintState != null) {
            this.left = ((float) constraintState.left);
            this.top = ((float) constraintState.top);
            this.right = ((float) constraintState.right);
            this.bottom = ((float) constraintState.bottom);
            this.width = ((float) constraintState.width);
            this.height = ((float) constraintState.height);
            this.pivotX = ((float) constraintState.pivotX);
            this.pivotY = ((float) constraintState.pivotY);
            this.rotation = ((float) constraintState.rotation);
            this.alpha = ((float) constraintState.alpha);
            this.elevation = ((float) constraintState.elevation);
            this.layer = constraintState.layer;
            // Cleared first so variables present only in this state do not survive; if two source
            // variables share a name, the later one in iteration order wins.
            HashMap hashMap = this.customVariables;
            hashMap.clear();
            for (CustomVariable customVariable : constraintState.customVariables.values()) {
                String name = customVariable.name;
                CustomVariable copy = new CustomVariable();
                // defaults of a new variable, replaced by the copied values below
                copy.intValue = Integer.MIN_VALUE;
                copy.floatValue = Float.NaN;
                copy.name = name;
                copy.type = customVariable.type;
                copy.intValue = customVariable.intValue;
                copy.floatValue = customVariable.floatValue;
                hashMap.put(name, copy);
            }
        }
    }

    public ConstraintState(Anchor anchor) {
        this();
        this.anchor = anchor;
    }

    /**
     * The argument must not be null: its anchor is read before copyFrom's null check can run.
     */
    public ConstraintState(ConstraintState constraintState) {
        this.anchor = null;
        this.mode = 0;
        this.flags = 0;
        float f = Float.NaN;
        this.left = f;
        this.top = f;
        this.right = f;
        this.bottom = f;
        this.width = f;
        this.height = f;
        this.pivotX = f;
        this.pivotY = f;
        this.rotation = f;
        this.alpha = f;
        this.elevation = f;
        this.layer = 0;
        this.anchor = constraintState.anchor;
        this.mode = constraintState.mode;
        this.flags = constraintState.flags;
        copyFrom(constraintState);
    }

}
