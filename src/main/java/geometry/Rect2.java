/*
 * Point2 extended with right and bottom values plus a pivot point.
 */
package geometry;

@SuppressWarnings("unused")
public final class Rect2 extends Point2
{
    public int right, bottom;
    public int pivotX, pivotY;
}
