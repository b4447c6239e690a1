package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.EnumMap;

/**
 * Decodes an image of a barcode into a {@link Result}.
 */
public interface Reader2 {

	/**
	 * Locates and decodes a barcode within an image.
	 *
	 * @param image image of barcode to decode
	 * @param hints decoding hints
	 * @return the decoded result
	 */
	Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException;

	/**
	 * Has no documented contract here; each implementation decides what, if anything, it clears.
	 */
	void reset();
}
