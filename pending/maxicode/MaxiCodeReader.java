/*
 * Decodes a MaxiCode from a binary image by taking the bounding box of every set pixel as the
 * symbol, sampling a 33-row by 30-column grid with odd rows shifted half a module, and regrouping
 * the modules into 144 six-bit codewords through MaxiCodeTables. The primary codewords are
 * corrected first. The mode then read from codeword 0 selects how the rest are corrected and how
 * MaxiCodeDataDecoder turns them into text.
 */
package maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import ecc.decode.InterleavedDecoder;
import ecc.decode.MaxiCodeDataDecoder;
import ecc.decode.MaxiCodeTables;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.Reader2;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.BitMatrix;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumMap;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader2 {

    public final InterleavedDecoder decoder = new InterleavedDecoder();


    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result, with the mode as error correction level
     * @throws NotFoundException   if a MaxiCode cannot be found
     * @throws FormatException     if a MaxiCode cannot be decoded
     * @throws ChecksumException   if error correction fails
     */
    @Override
    public Result decode(BinaryBitmap image, EnumMap hints)
            throws NotFoundException, ChecksumException, FormatException {
        BitMatrix bits = image.getMatrix();

        // Bounding box of all set bits
        int minX = bits.width;
        // Minimums start past the image and maximums at -1, so an image with no set bit leaves max
        // below min and ends in NotFoundException.
        int rows = bits.height;
        int maxY = -1;
        int maxX = -1;
        int minY = rows;
        for (int y = 0; y < rows; y++) {
            for (int x32 = 0; x32 < bits.rowSize; x32++) {
                int word = bits.bits[bits.rowSize * y + x32];
                if (word != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    int wordStart = x32 << 5;
                    if (wordStart < minX) {
                        int bit;
                        // Shifting left by 31-bit keeps bits 0..bit, so the loop stops at the
                        // lowest set bit; for word 0b1000 it stops at 3.
                        for (bit = 0; word << 31 - bit == 0; bit++) {}
                        if (wordStart + bit < minX) {
                            minX = wordStart + bit;
                        }
                    }
                    if (wordStart + 31 > maxX) {
                        int bit;
                        // Counts down to the highest set bit; for 0b1000 that is again 3, so a
                        // single pixel gives equal min and max.
                        for (bit = 31; word >>> bit == 0; bit--) {}
                        if (wordStart + bit > maxX) {
                            maxX = wordStart + bit;
                        }
                    }
                }
            }
        }

        int[] enclosingRectangle;
        if (maxX >= minX && maxY >= minY) {
            // Width and height are inclusive spans: set bits from column 5 to 104 give width 100.
            enclosingRectangle = new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.NOT_FOUND_INSTANCE;
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        int d2 = 33;
        int d3 = 30;

        // Sample the 30 x 33 module grid, one int per row

        int[] allBits = new int[d2];

        // With height 66 and top 0, row 0 samples pixel row 33/33 = 1 and row 1 samples (66+33)/33
        // = 3.
        for (int y = 0; y < d2; y++) {
            // Center of the row
            int center = ((height * y + height / 2) / d2) + top;
            for (int x = 0; x < d3; x++) {
                // For width 90 and left 0, column 0 samples x = 45/30 = 1 on even rows and
                // (45+45)/30 = 3 on odd rows.
                int xcentre = (width * x) + (width / 2);
                // Odd rows are shifted by half a module
                if (bits.get(((y & 0x01) * width / 2 + xcentre) / d3 + left, center)) {
                    // Since x stays below 30, x / 32 is 0 and column x lands in bit x of
                    // allBits[y].
                    allBits[x / 32 + y] |= 1 << (x & 0x1F);
                }
            }
        }

        // Collect the modules into 6-bit codewords
        byte[] codewords = new byte[144];
        for (int y = 0; y < d2; y++) {
            // The table gives each module's bit index in the codeword stream; negative entries are
            // skipped.
            int[] bitNumberRow = MaxiCodeTables.bitNumbers[y];
            for (int x = 0; x < d3; x++) {
                int bit = bitNumberRow[x];
                if (bit >= 0 && (allBits[x / 32 + y] >>> (x & 0x1F) & 1) != 0) {
                    // Bits fill each codeword most significant first: bit 7 lands in codeword 1
                    // with mask 1 << 4.
                    codewords[bit / 6] |= (byte) (1 << 5 - bit % 6);
                }
            }
        }

        // And decode

        decoder.decode(codewords, 0, 10, 10, 0);
        // The mode is read only after the primary codewords are corrected, so a damaged mode
        // nibble can be repaired first; its low four bits give 0 to 15.
        int eccMode = codewords[0] & 0x0F;

        byte[] data;
        StringBuilder text = new StringBuilder(144);

        // Only modes 2 to 5 are accepted; the others throw FormatException.
        switch (eccMode) {
            case 2:
            case 3:
            case 4:
                // The secondary part starts at codeword 20, and both splits cover 124 codewords
                // (84 + 40 = 68 + 56), each corrected in two calls.
                decoder.decode(codewords, 20, 84, 40, 1);
                decoder.decode(codewords, 20, 84, 40, 2);
                data = new byte[94];
                break;
            case 5:
                decoder.decode(codewords, 20, 68, 56, 1);
                decoder.decode(codewords, 20, 68, 56, 2);
                data = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        System.arraycopy(codewords, 0,  data, 0, 10);
        // Codewords 10 to 19 are left out, so data is codewords 0..9 followed by codewords from 20
        // on; for mode 5 that copies 68 codewords, 20 to 87.
        System.arraycopy(codewords, 20,  data, 10, data.length - 10);

        switch (eccMode) {
            case 2:
            case 3:
                String carrierId;

                if (eccMode == 2)
                {
                    // getValue builds each field from the positions listed in its array; the
                    // postal code uses 30 positions and its length 6.
                    int postcode = MaxiCodeDataDecoder.getValue(data, new byte[] {33,34,35,36,25,26,27,28,29,30,19,20,21,22,23,24,13,14,15,16,17,18,7,8, 9,10,11, 12, 1, 2 });
                    int postcodeLength = MaxiCodeDataDecoder.getValue(data, new byte[] {39, 40,41,42, 31, 32});
                    // The length cuts a zero pattern from a ten-character string, so it must lie
                    // between 0 and 10.
                    if (postcodeLength < 0 || postcodeLength > 10) {
                        throw FormatException.getFormatInstance();
                    }
                    // The pattern pads with leading zeros: length 5 and value 1234 give "01234".
                    DecimalFormat decnof = new DecimalFormat("0000000000".substring(0,postcodeLength));

                    carrierId = decnof.format(postcode);
                }
                else
                {
                    // Mode 3 stores six characters, each an index built from six positions and
                    // looked up in the first character set.
                    carrierId = String.valueOf(new char[] {
                            MaxiCodeDataDecoder.charSets[0].charAt(MaxiCodeDataDecoder.getValue(data, new byte[] {39,40,41,42,31,32})),
                            MaxiCodeDataDecoder.charSets[0].charAt(MaxiCodeDataDecoder.getValue(data, new byte[] {33,34,35,36,25,26})),
                            MaxiCodeDataDecoder.charSets[0].charAt(MaxiCodeDataDecoder.getValue(data, new byte[] {27, 28,29,30,19,20})),
                            MaxiCodeDataDecoder.charSets[0].charAt(MaxiCodeDataDecoder.getValue(data, new byte[] {21, 22, 23, 24,13,14})),
                            MaxiCodeDataDecoder.charSets[0].charAt(MaxiCodeDataDecoder.getValue(data, new byte[] {15,16,17,18,7,8})),
                            MaxiCodeDataDecoder.charSets[0].charAt(MaxiCodeDataDecoder.getValue(data, new byte[] {9,10,11,12,1,2}))}
                    );
                }

                // Both fields are padded to three digits, so 7 becomes "007".
                NumberFormat numberFormat = new DecimalFormat("000");

                String serviceCode = numberFormat.format(MaxiCodeDataDecoder.getValue(data, new byte[] {53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String serviceClass = numberFormat.format(MaxiCodeDataDecoder.getValue(data, new byte[] {55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));

                text.append(MaxiCodeDataDecoder.decodeText(data, 10, 84));

                // A structured carrier message header keeps its place in front of the fields
                if (text.toString().startsWith("[)>\u001E01\u001D"))
                    text.insert(9, carrierId + "\u001D" + serviceCode + "\u001D" + serviceClass + "\u001D");
                else
                    text.insert(0, carrierId + "\u001D" + serviceCode + "\u001D" + serviceClass + "\u001D");

                break;
            case 4:
                text.append(MaxiCodeDataDecoder.decodeText(data, 1, 93));
                break;
            case 5:
                text.append(MaxiCodeDataDecoder.decodeText(data, 1, 77));
        }

        Result result = new Result(text.toString(), data, NO_POINTS,BarcodeFormat.MAXICODE);

        String ecLevel = String.valueOf(eccMode);
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

}
