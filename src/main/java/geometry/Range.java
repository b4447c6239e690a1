/*
 * Mutable Shape holding integer start and end values, both public.
 */
package geometry;

import shape.Shape;

@SuppressWarnings("unused")
public final class Range implements Shape
{
    public int start, end;
}
