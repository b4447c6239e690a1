/*
 * Mutable Shape holding a row and column, subclassed by Cell.
 */
package geometry;

import shape.Shape;

public class Node implements Shape
{
    public int row, column;
}
