/*
 * Mutable Shape with integer x and y, extended by Bounds and Rect2.
 */
package geometry;

import shape.Shape;

public class Point2 implements Shape
{
	public int x, y;
}
