/*
 * Immutable holder of a QR code's three finder patterns, taken from array positions 0, 1 and 2 as
 * top-left, top-right and bottom-left. The array needs at least three entries; any further entries
 * are ignored.
 */
package qrcode.finder;

import com.google.zxing.qrcode.detector.FinderPattern;

/**
 * <p>Holds the three finder patterns of a QR Code.</p>
 */
public final class FinderPatternInfo {

  private final FinderPattern topLeft;
  private final FinderPattern topRight;
  private final FinderPattern bottomLeft;

  public FinderPatternInfo(FinderPattern[] patternCenters) {
    this.topLeft = patternCenters[0];
    this.topRight = patternCenters[1];
    this.bottomLeft = patternCenters[2];
  }

  public FinderPattern getTopLeft() {
    return topLeft;
  }

  public FinderPattern getTopRight() {
    return topRight;
  }

  public FinderPattern getBottomLeft() {
    return bottomLeft;
  }

}
