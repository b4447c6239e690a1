/*
 * Holds one decoded barcode: its text, raw bytes, located points and format, plus a metadata map
 * that starts out null. The four-argument constructor delegates with zero as the unused last
 * argument. Metadata is added through the two put methods, which create or merge the map on
 * demand.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;

public final class Result {

  public final String text;
  public final byte[] rawBytes;
  public ResultPoint[] resultPoints;
  public final BarcodeFormat format;
  public EnumMap resultMetadata;

  public Result(String text,
                      byte[] rawBytes,
                      ResultPoint[] resultPoints,
                      BarcodeFormat format) {
    this(text, rawBytes, resultPoints, format, 0);
  }

  // The last argument is not stored.
  public Result(String text,
                      byte[] rawBytes,
                      ResultPoint[] resultPoints,
                      BarcodeFormat format,
                      int timestamp) {
    this.text = text;
    this.rawBytes = rawBytes;
    this.resultPoints = resultPoints;
    this.format = format;
    this.resultMetadata = null;
  }

  public final void putAllMetadata(EnumMap metadata) {
    if (metadata != null) {
      if (resultMetadata == null) {
        // The caller's own map is kept by reference, so later changes to that map also show here.
        resultMetadata = metadata;
      } else {
        resultMetadata.putAll(metadata);
      }
    }
  }

  public final void putMetadata(ResultMetadataType type, Object value) {
    if (resultMetadata == null) {
      // Created on first use, keyed by ResultMetadataType.
      resultMetadata = new EnumMap(ResultMetadataType.class);
    }
    resultMetadata.put(type, value);
  }

  @Override
  public final String toString() {
    return text;
  }

}
