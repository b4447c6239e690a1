/*
 * Mutable Shape carrying a single integer delta, zero until set.
 */
package geometry;

import shape.Shape;

@SuppressWarnings("unused")
public final class Offset implements Shape
{
    public int delta;
}
