/*
 * Mutable Shape with integer w, h and depth, all public.
 */
package geometry;

import shape.Shape;

public final class Size2 implements Shape
{
	public int w, h, depth;
}
