/*
 * Holds six integer resource ids in one shared public array.
 */
package app.ocr;

public final class ThemeAttrIds {
  public static final int[] colorAttrs = new int[]{
      2130969471,
      2130969472,
      2130969473,
      2130969474,
      2130969475,
      2130969476
  };
}
