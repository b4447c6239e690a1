/*
 * Runs Reed-Solomon correction over the GF(64) field on a byte range, covering every byte or only
 * the bytes at even or odd offsets. decode gathers the chosen symbols into an int array, corrects
 * them in place and copies only the data symbols back.
 */
package ecc.decode;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * ReedSolomonDecoderを単純にそのままでは使えないデータを処理可能とする.
 */
public final class InterleavedDecoder {

    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    /**
     * 誤り訂正を行い、訂正後のデータ部分を書き戻す
     * @param bytes 対象のバイト列
     * @param dataOffset データ開始位置(オフセット)
     * @param dataLength データ長(ECC部分は含まない)
     * @param ecLength ECデータ長
     * @param interleavedMode データの交互配置モード。0:全て, 1:奇数(odd), 2:偶数(even)
     * @throws ChecksumException 訂正できなかった場合
     */
    public void decode(byte[] bytes, int dataOffset, int dataLength, int ecLength, int interleavedMode) throws ChecksumException {
        int len = dataLength + ecLength;
        int unit = interleavedMode == 0 ? 1 : 2; // 間を1つずつ飛ばす
        int checkLen = len / unit;
        int[] ints = new int[checkLen];
        // 偶数(even)・奇数(odd)モードで取り出し
        for (int i = 0; i < len; i++) {
            if (interleavedMode == 0 || (i % 2) == (interleavedMode - 1)) {
                // & 0xFF maps the signed byte to 0 to 255. Worked example: dataLength 10, ecLength
                // 10 and mode 2 give len 20 and unit 2, so offsets 1, 3 up to 19 fill ints[0] to
                // ints[9], and decode gets 5 EC symbols.
                ints[i / unit] = bytes[i + dataOffset] & 0xFF;
            }
        }

        // デコード処理(修正)
        try {
            decoder.decode(ints, ecLength / unit);
        } catch (ReedSolomonException e) {
            // A failed decode is rethrown as ChecksumException, so callers never see
            // ReedSolomonException.
            throw ChecksumException.getChecksumInstance();
        }

        // データ部分を戻す
        for (int i = 0; i < dataLength; i++) {
            // Only offsets below dataLength are written back; in the example above, those are
            // offsets 1 to 9.
            if (interleavedMode == 0 || (i % 2) == (interleavedMode - 1)) {
                bytes[i + dataOffset] = (byte) ints[i / unit];
            }
        }
    }
}
