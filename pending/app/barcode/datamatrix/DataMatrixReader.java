/*
 * Decodes a Data Matrix symbol from a binarized image and returns its text in a Result, together
 * with corner points and metadata. Without the PURE_BARCODE hint, a Detector finds corner
 * candidates. The corners are reordered and refined by counting black/white transitions along
 * their edges. GridSampler then maps the quadrilateral onto a module grid through a perspective
 * transform. With the hint, the module size is read from the first black run and the grid is
 * sampled directly. Both paths pass the sampled BitMatrix to the shared decoder field.
 */
package app.barcode.datamatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.Reader2;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import symbols.ListRow;

import detector.Detector;

import common.BitMatrix;
import common.DecoderResult;
import common.GridSampler;
import common.PerspectiveTransform;

import java.util.ArrayList;
import java.util.EnumMap;

public final class DataMatrixReader implements Reader2 {
    /**
     * Shared empty array used as the points of a pure-barcode result, where no corners are
     * located.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One decoder instance is reused by every call to decode on this reader.
     */
    public final ListRow decoder = new ListRow();

    /**
     * Nothing to clear, since decode keeps all its working values in locals.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException {
        ResultPoint[] resultPoints;
        DecoderResult decoderResult;
        ListRow listRow = this.decoder;
        // A null hints map takes the detector path, the same as a map without PURE_BARCODE.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bitMatrix = image.getBlackMatrix();
            Detector detector = new Detector(bitMatrix);
            ResultPoint[] resultPointArr = detector.rectangleDetector.detect();
            // Points 0, 1, 3 and 2 are read in that order, so that consecutive pairs below walk
            // around the quadrilateral.
            ResultPoint pointAinted = resultPointArr[0];
            ResultPoint secondCorner = resultPointArr[1];
            ResultPoint pointBinted = resultPointArr[3];
            ResultPoint thirdCorner = resultPointArr[2];
            // Rotate the corners so that the sides with the fewest transitions come first
            int int_a = detector.transitionsBetween(pointAinted, secondCorner);
            int int_b = detector.transitionsBetween(secondCorner, pointBinted);
            int int_c = detector.transitionsBetween(pointBinted, thirdCorner);
            int int_d = detector.transitionsBetween(thirdCorner, pointAinted);
            // The default order starts at the edge from thirdCorner to pointAinted, and each
            // following test replaces the whole order when its comparison of transition counts
            // succeeds.
            ResultPoint[] resultPointArr2 = new ResultPoint[]{thirdCorner, pointAinted, secondCorner, pointBinted};
            if (int_a > int_b) {
                resultPointArr2[0] = pointAinted;
                resultPointArr2[1] = secondCorner;
                resultPointArr2[2] = pointBinted;
                resultPointArr2[3] = thirdCorner;
                int_a = int_b;
            }
            if (int_a > int_c) {
                resultPointArr2[0] = secondCorner;
                resultPointArr2[1] = pointBinted;
                resultPointArr2[2] = thirdCorner;
                resultPointArr2[3] = pointAinted;
            } else {
                int_c = int_a;
            }
            if (int_c > int_d) {
                resultPointArr2[0] = pointBinted;
                resultPointArr2[1] = thirdCorner;
                resultPointArr2[2] = pointAinted;
                resultPointArr2[3] = secondCorner;
            }
            resultPointArr = resultPointArr2;
            pointAinted = resultPointArr[0];
            secondCorner = resultPointArr[1];
            ResultPoint pointCinted = resultPointArr[2];
            ResultPoint pointDinted = resultPointArr[3];
            // Because + binds tighter than <<, the shift argument is (transitions + 1) * 4, so 5
            // transitions give 24.
            ResultPoint intoPoint = Detector.shiftPoint(secondCorner, pointCinted, detector.transitionsBetween(pointAinted, pointDinted) + 1 << 2);
            ResultPoint destPoint = Detector.shiftPoint(pointCinted, secondCorner, detector.transitionsBetween(pointAinted, pointDinted) + 1 << 2);
            // Compares the transitions from each shifted point to the opposite corner. When the
            // first count is lower the order is kept; otherwise it rotates by one so that the list
            // starts at secondCorner.
            if (detector.transitionsBetween(intoPoint, pointAinted) < detector.transitionsBetween(destPoint, pointDinted)) {
                resultPointArr[0] = pointAinted;
                resultPointArr[1] = secondCorner;
                resultPointArr[2] = pointCinted;
                resultPointArr[3] = pointDinted;
            } else {
                resultPointArr[0] = secondCorner;
                resultPointArr[1] = pointCinted;
                resultPointArr[2] = pointDinted;
                resultPointArr[3] = pointAinted;
            }
            ResultPoint sorPoint = resultPointArr[0];
            ResultPoint rcPoint = resultPointArr[1];
            ResultPoint dcPoint = resultPointArr[2];
            ResultPoint ulPoint = resultPointArr[3];
            // Estimate the fourth corner from the other three and keep the better candidate
            int transitionsSorUl = detector.transitionsBetween(sorPoint, ulPoint);
            ResultPoint shiftedSor = Detector.shiftPoint(sorPoint, rcPoint, detector.transitionsBetween(rcPoint, ulPoint) + 1 << 2);
            ResultPoint shiftedDc = Detector.shiftPoint(dcPoint, rcPoint, transitionsSorUl + 1 << 2);
            int transitionsShiftedSor = detector.transitionsBetween(shiftedSor, ulPoint);
            int transitionsShiftedDc = detector.transitionsBetween(shiftedDc, ulPoint);
            float stepsSor = transitionsShiftedSor + 1;
            // The candidate is ulPoint plus the rc→dc vector divided by (transitions + 1). For
            // example, a vector of (40, 0) with 3 transitions moves ulPoint by (10, 0).
            ResultPoint candidate = new ResultPoint((dcPoint.x - rcPoint.x) / stepsSor + ulPoint.x, (dcPoint.y - rcPoint.y) / stepsSor + ulPoint.y);
            float stepsDc = transitionsShiftedDc + 1;
            ResultPoint altCandidate = new ResultPoint((sorPoint.x - rcPoint.x) / stepsDc + ulPoint.x, (sorPoint.y - rcPoint.y) / stepsDc + ulPoint.y);
            // When only one candidate lies inside the image it is used. When neither does, the
            // corner becomes null and detection fails just below.
            if (!detector.isValid(candidate)) {
                if (!detector.isValid(altCandidate)) {
                    candidate = null;
                } else {
                    candidate = altCandidate;
                }
            } else if (detector.isValid(altCandidate)) {
                // When both candidates are valid, their transition sums from the two shifted
                // points decide. altCandidate replaces candidate when candidate's sum is less than
                // or equal to altCandidate's.
                int candidateSum = detector.transitionsBetween(shiftedSor, candidate) + detector.transitionsBetween(shiftedDc, candidate);
                int altCandidateSum = detector.transitionsBetween(shiftedSor, altCandidate) + detector.transitionsBetween(shiftedDc, altCandidate);
                if (candidateSum <= altCandidateSum) {
                    candidate = altCandidate;
                }
            }
            ulPoint = candidate;
            resultPointArr[3] = ulPoint;
            if (ulPoint == null) {
                throw NotFoundException.INSTANCE;
            }
            // Move the corners to the centers of the outer modules
            int transitionsBetween = detector.transitionsBetween(sorPoint, ulPoint) + 1;
            ResultPoint adPoint = Detector.shiftPoint(sorPoint, rcPoint, detector.transitionsBetween(dcPoint, ulPoint) + 1 << 2);
            ResultPoint bdPoint = Detector.shiftPoint(dcPoint, rcPoint, transitionsBetween << 2);
            int transitionsBetween3 = detector.transitionsBetween(adPoint, ulPoint) + 1;
            int transitionsBetween4 = detector.transitionsBetween(bdPoint, ulPoint) + 1;
            // Odd counts are rounded up to even. For example, 7 transitions give 8, which stays,
            // while 8 transitions give 9, which becomes 10.
            if ((transitionsBetween3 & 1) == 1) {
                transitionsBetween3++;
            }
            if ((transitionsBetween4 & 1) == 1) {
                transitionsBetween4++;
            }
            resultPointArr = new ResultPoint[4];
            // Centroid of the four corners, given to moveAway as the reference point for each
            // corner.
            float cx = (((sorPoint.x + rcPoint.x) + dcPoint.x) + ulPoint.x) / 4.0f;
            float cy = (((sorPoint.y + rcPoint.y) + dcPoint.y) + ulPoint.y) / 4.0f;
            sorPoint = Detector.moveAway(sorPoint, cx, cy);
            rcPoint = Detector.moveAway(rcPoint, cx, cy);
            dcPoint = Detector.moveAway(dcPoint, cx, cy);
            ulPoint = Detector.moveAway(ulPoint, cx, cy);
            // i comes from the even count measured from bdPoint and i2 from the one measured from
            // adPoint. Each corner is shifted by i toward one neighbour, then by i2 toward the
            // other.
            int i = transitionsBetween4 << 2;
            resultPointArr[0] = Detector.shiftPoint(Detector.shiftPoint(sorPoint, rcPoint, i), ulPoint, transitionsBetween3 << 2);
            int i2 = transitionsBetween3 << 2;
            resultPointArr[1] = Detector.shiftPoint(Detector.shiftPoint(rcPoint, sorPoint, i), dcPoint, i2);
            resultPointArr[2] = Detector.shiftPoint(Detector.shiftPoint(dcPoint, ulPoint, i), rcPoint, i2);
            resultPointArr[3] = Detector.shiftPoint(Detector.shiftPoint(ulPoint, dcPoint, i), sorPoint, i2);
            ResultPoint resultPoint = resultPointArr[0];
            ResultPoint pc1ResultPoint = resultPointArr[1];
            ResultPoint dcResultPoint = resultPointArr[2];
            ResultPoint ulResultPoint = resultPointArr[3];
            // The grid dimensions are recounted on the shifted corners and are again rounded up to
            // even.
            int transitionsBetween5 = detector.transitionsBetween(resultPoint, ulResultPoint) + 1;
            int transitionsBetween6 = detector.transitionsBetween(dcResultPoint, ulResultPoint) + 1;
            if ((transitionsBetween5 & 1) == 1) {
                transitionsBetween5++;
            }
            if ((transitionsBetween6 & 1) == 1) {
                transitionsBetween6++;
            }
            // Nearly square symbols are sampled as squares
            if (transitionsBetween5 * 4 < transitionsBetween6 * 7 && transitionsBetween6 * 4 < transitionsBetween5 * 7) {
                // Both sides are within a ratio of 7/4 of each other. For example, 12 and 18 pass
                // (48 < 126 and 72 < 84), so both become 18. 12 and 26 fail (104 < 84 is false)
                // and stay rectangular.
                int max = Math.max(transitionsBetween5, transitionsBetween6);
                transitionsBetween5 = max;
                transitionsBetween6 = max;
            }
            // Maps module centres from 0.5 to dimension − 0.5 onto the refined corners. The
            // destination corners are given in the order first, fourth, third, second.
            decoderResult = listRow.decode(GridSampler.sampleGrid(bitMatrix, transitionsBetween5, transitionsBetween6, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, ((float) transitionsBetween5) - 0.5f, 0.5f, ((float) transitionsBetween5) - 0.5f, ((float) transitionsBetween6) - 0.5f, 0.5f, ((float) transitionsBetween6) - 0.5f, resultPoint.x, resultPoint.y, ulResultPoint.x, ulResultPoint.y, dcResultPoint.x, dcResultPoint.y, pc1ResultPoint.x, pc1ResultPoint.y)));
            // The reported points are the refined corners in list order.
            resultPoints = new ResultPoint[]{resultPoint, pc1ResultPoint, dcResultPoint, ulResultPoint};
        } else {
            BitMatrix bitMatrix = image.getBlackMatrix();
            int[] leftTop = bitMatrix.getTopLeftOnBit();
            int[] rightBottom = bitMatrix.getBottomRightOnBit();
            // A null result from either bound means no set bit was found, so there is no symbol to
            // sample.
            if (leftTop == null || rightBottom == null) {
                throw NotFoundException.INSTANCE;
            }
            // The module size is the length of the black run starting at the top-left corner
            int scanX = leftTop[0];
            int scanY = leftTop[1];
            while (scanX < bitMatrix.width && bitMatrix.get(scanX, scanY)) {
                scanX++;
            }
            // A run that reaches the right edge of the image has no end from which to measure a
            // module.
            if (scanX == bitMatrix.width) {
                throw NotFoundException.INSTANCE;
            }
            int moduleSize = scanX - leftTop[0];
            // This guard is needed because the width and height below divide by the module size.
            if (moduleSize == 0) {
                throw NotFoundException.INSTANCE;
            }
            int top = leftTop[1];
            int bottom = rightBottom[1];
            int left = leftTop[0];
            int right = rightBottom[0];
            // Bounding-box size divided by module size. For example, a 100-pixel box with 10-pixel
            // modules gives 10 modules.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.INSTANCE;
            }
            // Sampling starts half a module inside the box so each read lands on a module centre.
            // For example, with left 5 and module size 10, samples fall at x = 10, 20, 30 and so
            // on.
            top += moduleSize / 2;
            left += moduleSize / 2;
            BitMatrix bitMatrix2 = new BitMatrix(matrixWidth, matrixHeight);
            for (int iRow = 0; iRow < matrixHeight; iRow++) {
                int iOffset = top + (iRow * moduleSize);
                for (int jCol = 0; jCol < matrixWidth; jCol++) {
                    // Only black samples are set, so every other cell of the new matrix stays
                    // white.
                    if (bitMatrix.get((jCol * moduleSize) + left, iOffset)) {
                        bitMatrix2.set(jCol, iRow);
                    }
                }
            }
            decoderResult = listRow.decode(bitMatrix2);
            // Pure mode reports no corner points.
            resultPoints = NO_POINTS;
        }
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, resultPoints, BarcodeFormat.DATA_MATRIX);
        ArrayList arrayList = decoderResult.byteSegments;
        // Metadata is added only when the decoder produced it.
        if (arrayList != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, arrayList);
        }
        String str = decoderResult.ecLevel;
        if (str != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
        }
        return result;
    }
}
