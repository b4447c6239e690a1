/*
 * Node position with an added integer index; all fields start at zero.
 */
package geometry;

public final class Cell extends Node
{
    public int index;
}
