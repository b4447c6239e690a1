/*
 * A 2D point whose equality and hash come from its exact float coordinates; distance delegates to
 * MathUtils.
 */
package barcode;

import com.google.zxing.common.detector.MathUtils;

public class ResultPoint {

	public final float x;
	public final float y;

	public ResultPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static float distance(ResultPoint pattern1, ResultPoint pattern2) {
		return MathUtils.distance(pattern1.x, pattern1.y, pattern2.x, pattern2.y);
	}
	@Override
	public final boolean equals(Object other) {
		if (other instanceof ResultPoint) {
			ResultPoint otherPoint = (ResultPoint) other;
			return x == otherPoint.x && y == otherPoint.y;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Combines the bit patterns of both coordinates, so points that are equal under equals
		// hash alike.
		return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
	}

	@Override
	public final String toString() {
		// Prints as "(x,y)", for example "(1.0,2.5)"; 25 is only the starting capacity.
		StringBuilder result = new StringBuilder(25);
		result.append('(').append(x).append(',').append(y).append(')');
		return result.toString();
	}
}
