package shape;

/**
 * Common type of the plain integer geometry holders in {@code geometry} (points, rectangles, sizes,
 * ranges, offsets, grid nodes). They carry public int fields only; this type declares nothing and
 * only lets them be handled as one kind.
 */
public interface Shape {
}
