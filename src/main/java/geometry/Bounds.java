/*
 * Mutable point from Point2 extended with an X and Y extent.
 */
package geometry;

public final class Bounds extends Point2
{
    public int extentX, extentY;
}
