package barcode;

/**
 * Callback which is invoked when a possible result point is found.
 */
public interface ResultPointCallback {
  /**
   * Points passed here are candidates and may not appear in the final Result.
   */
  public void foundPossibleResultPoint(ResultPoint point);
}
