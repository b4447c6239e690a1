/*
 * Decodes text from a bit buffer in three modes, numeric, alphanumeric and ISO/IEC 646, reading
 * one digit pair or character per codeword. decodeSegments calls decodeSegment repeatedly from a
 * bit position. It passes each segment's text through TextConverter and feeds a digit left over at
 * the end of one segment into the start of the next. decodeSegment reads codewords under the
 * current mode and switches mode on latch patterns. It stops at a terminator or when a pass
 * consumes no bits. The position, mode and text buffer are fields, so the mode one segment ends in
 * is the mode the next one starts in, and calls on one instance must not overlap.
 */
package app.decode.stream;

import bits.BitBuffer;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class BitStreamDecoder {
    /**
     * Position and mode used by every step. decodeSegment overwrites the position on entry but
     * leaves the mode as the previous call left it.
     */
    public final ParseState parseState;
    /**
     * Text of the segment in progress. It is emptied at the start of each decodeSegment call and
     * copied out with toString.
     */
    public final StringBuilder result;
    /**
     * Bits being decoded. The mode readers compare positions against its size field before
     * reading.
     */
    public final BitBuffer bits;
    
    /**
     * Starts at bit 0 in numeric mode. decodeSegment sets the position from its own argument, so
     * for later calls only the starting mode matters.
     */
    public BitStreamDecoder(final BitBuffer bits) {
        final ParseState state = new ParseState();
        state.position = 0;
        state.mode = ParseState.Mode.NUMERIC;
        this.parseState = state;
        this.result = new StringBuilder();
        this.bits = bits;
    }
    
    /**
     * Reads j bits starting at index i as an unsigned number, first bit most significant; bits 1,
     * 0, 1 give 4 + 1 = 5. Nothing here checks i + j against the size, so callers test the
     * remaining length before calling.
     */
    public static int readBits(final int i, final int j, final BitBuffer bitSet) {
        int n = 0;
        for (int k = 0; k < j; ++k) {
            if (bitSet.get(i + k)) {
                // Bit k of the run gets weight 2^(j - k - 1), so the first bit read is the
                // highest.
                n |= 1 << j - k - 1;
            }
        }
        return n;
    }
    
    /**
     * Tests for the five-bit latch pattern 00100 at i. Bits past the end are not checked, so a
     * tail of just 0, 00, 001 or 0010 also matches. With no bit at i at all the answer is false.
     */
    public boolean isLatchSequence(final int i) {
        if (i + 1 > this.bits.size) {
            return false;
        }
        for (int j = 0; j < 5; ++j) {
            if (j + i < this.bits.size) {
                if (j == 2) {
                    if (!this.bits.get(i + 2)) {
                        return false;
                    }
                }
                else if (this.bits.get(j + i)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Decodes segment after segment from bit n, appends each converted text to sb, and returns all
     * of sb, including anything it held before. A numeric segment that ends on a lone digit hands
     * that digit to the next call as s, where it becomes the first character of the next text. The
     * loop stops once a segment ends where it started.
     */
    public String decodeSegments(int n, final StringBuilder sb) throws NotFoundException, FormatException {
        String s = null;
        while (true) {
            final DecodeResult segment = this.decodeSegment(n, s);
            final String convert = TextConverter.convert(segment.text);
            // A null conversion adds nothing, but the position still advances and the loop goes
            // on.
            if (convert != null) {
                sb.append(convert);
            }
            if (segment.hasValue) {
                s = String.valueOf(segment.value);
            }
            else {
                s = null;
            }
            // The last call is appended before this test. For example, a carried digit 7 with no
            // bits left comes back as text 7 at the same position, gets appended, and then ends
            // the loop.
            if (n == segment.newPosition) {
                break;
            }
            n = segment.newPosition;
        }
        return sb.toString();
    }
    
    /**
     * Decodes one segment from bit n, with the text seeded by s. It returns the stop position, the
     * text, and a digit to carry when the numeric field ended with one. Each pass of the do loop
     * runs one mode's reader. After a mode switch, the loop runs again under the new mode as long
     * as the position moved.
     */
    public DecodeResult decodeSegment(final int n, final String s) throws FormatException {
        // The buffer is reused across calls, so it is emptied before the carried digit goes in.
        this.result.setLength(0);
        if (s != null) {
            this.result.append(s);
        }
        this.parseState.position = n;
        int position;
        StepResult step;
        do {
            position = this.parseState.position;
            if (this.parseState.mode == ParseState.Mode.ALPHA) {
                while (true) {
                    final int start = this.parseState.position;
                    final int size = this.bits.size;
                    isAlpha: {
                        // A codeword counts as alphanumeric if its first five bits read 5 to 15,
                        // or else its first six bits read 16 to 62. Anything else falls through to
                        // the latch checks.
                        if (start + 5 <= size) {
                            final int bits = readBits(start, 5, this.bits);
                            if (bits < 5 || bits >= 16) {
                                if (start + 6 > size) {
                                    break isAlpha;
                                }
                                final int bits2 = readBits(start, 6, this.bits);
                                // A five-bit value below 5 makes the six-bit value below 10, and
                                // one of 16 or more makes it at least 32, so only 32 to 62 pass
                                // here.
                                if (bits2 < 16 || bits2 >= 63) {
                                    break isAlpha;
                                }
                            }
                            final int n2 = this.parseState.position;
                            final int bits3 = readBits(n2, 5, this.bits);
                            CharResult character;
                            // Five-bit 15 is read as '$', which ends the segment and is never
                            // appended.
                            if (bits3 == 15) {
                                character = new CharResult('$', n2 + 5);
                            }
                            else if (bits3 >= 5 && bits3 < 15) {
                                character = new CharResult((char) (bits3 + 43), n2 + 5);
                            }
                            else {
                                final int bits4 = readBits(n2, 6, this.bits);
                                // Six-bit 32 to 57 give 'A' (32 + 33 = 65) to 'Z' (57 + 33 = 90),
                                // and 58 to 62 give the five punctuation marks below.
                                if (bits4 >= 32 && bits4 < 58) {
                                    character = new CharResult((char) (bits4 + 33), n2 + 6);
                                }
                                else {
                                    switch (bits4) {
                                        default: {
                                            throw new IllegalStateException("Decoding invalid alphanumeric value: " + bits4);
                                        }
                                        case 62: {
                                            character = new CharResult('/', n2 + 6);
                                            break;
                                        }
                                        case 61: {
                                            character = new CharResult('.', n2 + 6);
                                            break;
                                        }
                                        case 60: {
                                            character = new CharResult('-', n2 + 6);
                                            break;
                                        }
                                        case 59: {
                                            character = new CharResult(',', n2 + 6);
                                            break;
                                        }
                                        case 58: {
                                            character = new CharResult('*', n2 + 6);
                                            break;
                                        }
                                    }
                                }
                            }
                            // The position moves past the codeword before the '$' test, so a
                            // closed segment ends just after its terminator.
                            this.parseState.position = character.position;
                            if (character.character == '$') {
                                step = new StepResult(new DecodeResult(this.parseState.position, this.result.toString()), true);
                                break;
                            }
                            this.result.append(character.character);
                            continue;
                        }
                    }
                    // No alphanumeric codeword here. Three zero bits latch to numeric; failing
                    // that, a pattern isLatchSequence accepts latches to ISO/IEC 646. With
                    // neither, the position stays put and the do loop ends.
                    int n4 = this.parseState.position;
                    final int n3 = n4 + 3;
                    latch: {
                        // With fewer than three bits left the numeric latch cannot match, and only
                        // the five-bit latch is tried.
                        if (n3 <= this.bits.size) {
                            while (true) {
                                // three zero bits switch to numeric mode
                                if (n4 >= n3) {
                                    this.parseState.position += 3;
                                    this.parseState.mode = ParseState.Mode.NUMERIC;
                                    break latch;
                                }
                                if (this.bits.get(n4)) {
                                    break;
                                }
                                ++n4;
                            }
                        }
                        if (this.isLatchSequence(this.parseState.position)) {
                            // The jump is capped at size because isLatchSequence also accepts a
                            // shortened pattern at the end; a match on the last two bits leaves
                            // the position at size.
                            if (this.parseState.position + 5 < size) {
                                this.parseState.position += 5;
                            }
                            else {
                                this.parseState.position = size;
                            }
                            this.parseState.mode = ParseState.Mode.ISO_IEC_646;
                        }
                    }
                    // A latch and a dead end both give a non-terminal step; the do loop decides
                    // from the position whether to continue.
                    step = new StepResult(null, false);
                    break;
                }
            }
            else if (this.parseState.mode == ParseState.Mode.ISO_IEC_646) {
                while (true) {
                    final int start = this.parseState.position;
                    final int size = this.bits.size;
                    isIso: {
                        // Accepted codewords here are five bits 5 to 15, else seven bits 64 to
                        // 115, else eight bits 232 to 252.
                        if (start + 5 <= size) {
                            final int bits5 = readBits(start, 5, this.bits);
                            if (bits5 < 5 || bits5 >= 16) {
                                if (start + 7 > size) {
                                    break isIso;
                                }
                                final int bits6 = readBits(start, 7, this.bits);
                                if (bits6 < 64 || bits6 >= 116) {
                                    if (start + 8 > size) {
                                        break isIso;
                                    }
                                    final int bits8 = readBits(start, 8, this.bits);
                                    if (bits8 < 232 || bits8 >= 253) {
                                        break isIso;
                                    }
                                }
                            }
                            final int n5 = this.parseState.position;
                            final int bits7 = readBits(n5, 5, this.bits);
                            CharResult character2;
                            if (bits7 == 15) {
                                character2 = new CharResult('$', n5 + 5);
                            }
                            else if (bits7 >= 5 && bits7 < 15) {
                                character2 = new CharResult((char) (bits7 + 43), n5 + 5);
                            }
                            else {
                                final int bits8 = readBits(n5, 7, this.bits);
                                // Seven-bit 64 to 89 give 'A' to 'Z' (64 + 1 = 65), and 90 to 115
                                // give 'a' to 'z' (90 + 7 = 97, 115 + 7 = 122).
                                if (bits8 >= 64 && bits8 < 90) {
                                    character2 = new CharResult((char) (bits8 + 1), n5 + 7);
                                }
                                else if (bits8 >= 90 && bits8 < 116) {
                                    character2 = new CharResult((char) (bits8 + 7), n5 + 7);
                                }
                                else {
                                    // The check above admits only 232 to 252 on this path, each
                                    // mapped to a space or punctuation mark by the switch.
                                    final int bits9 = readBits(n5, 8, this.bits);
                                    switch (bits9) {
                                        default: {
                                            throw FormatException.getFormatInstance();
                                        }
                                        case 252: {
                                            character2 = new CharResult(' ', n5 + 8);
                                            break;
                                        }
                                        case 251: {
                                            character2 = new CharResult('_', n5 + 8);
                                            break;
                                        }
                                        case 250: {
                                            character2 = new CharResult('?', n5 + 8);
                                            break;
                                        }
                                        case 249: {
                                            character2 = new CharResult('>', n5 + 8);
                                            break;
                                        }
                                        case 248: {
                                            character2 = new CharResult('=', n5 + 8);
                                            break;
                                        }
                                        case 247: {
                                            character2 = new CharResult('<', n5 + 8);
                                            break;
                                        }
                                        case 246: {
                                            character2 = new CharResult(';', n5 + 8);
                                            break;
                                        }
                                        case 245: {
                                            character2 = new CharResult(':', n5 + 8);
                                            break;
                                        }
                                        case 244: {
                                            character2 = new CharResult('/', n5 + 8);
                                            break;
                                        }
                                        case 243: {
                                            character2 = new CharResult('.', n5 + 8);
                                            break;
                                        }
                                        case 242: {
                                            character2 = new CharResult('-', n5 + 8);
                                            break;
                                        }
                                        case 241: {
                                            character2 = new CharResult(',', n5 + 8);
                                            break;
                                        }
                                        case 240: {
                                            character2 = new CharResult('+', n5 + 8);
                                            break;
                                        }
                                        case 239: {
                                            character2 = new CharResult('*', n5 + 8);
                                            break;
                                        }
                                        case 238: {
                                            character2 = new CharResult(')', n5 + 8);
                                            break;
                                        }
                                        case 237: {
                                            character2 = new CharResult('(', n5 + 8);
                                            break;
                                        }
                                        case 236: {
                                            character2 = new CharResult('\'', n5 + 8);
                                            break;
                                        }
                                        case 235: {
                                            character2 = new CharResult('&', n5 + 8);
                                            break;
                                        }
                                        case 234: {
                                            character2 = new CharResult('%', n5 + 8);
                                            break;
                                        }
                                        case 233: {
                                            character2 = new CharResult('\"', n5 + 8);
                                            break;
                                        }
                                        case 232: {
                                            character2 = new CharResult('!', n5 + 8);
                                            break;
                                        }
                                    }
                                }
                            }
                            this.parseState.position = character2.position;
                            if (character2.character == '$') {
                                step = new StepResult(new DecodeResult(this.parseState.position, this.result.toString()), true);
                                break;
                            }
                            this.result.append(character2.character);
                            continue;
                        }
                    }
                    // Same latch checks as in alphanumeric mode, except the five-bit pattern
                    // switches back to alphanumeric.
                    int n6 = this.parseState.position;
                    final int n2 = n6 + 3;
                    latch: {
                        if (n2 <= this.bits.size) {
                            while (true) {
                                // three zero bits switch to numeric mode
                                if (n6 >= n2) {
                                    this.parseState.position += 3;
                                    this.parseState.mode = ParseState.Mode.NUMERIC;
                                    break latch;
                                }
                                if (this.bits.get(n6)) {
                                    break;
                                }
                                ++n6;
                            }
                        }
                        if (this.isLatchSequence(this.parseState.position)) {
                            if (this.parseState.position + 5 < size) {
                                this.parseState.position += 5;
                            }
                            else {
                                this.parseState.position = size;
                            }
                            this.parseState.mode = ParseState.Mode.ALPHA;
                        }
                    }
                    step = new StepResult(null, false);
                    break;
                }
            }
            else {
                while (true) {
                    final int start = this.parseState.position;
                    final int size = this.bits.size;
                    boolean isNumeric;
                    // With seven or more bits left a numeric codeword is assumed unless the first
                    // four bits are all zero. With four to six bits left only the short form fits,
                    // and with fewer than four none does.
                    check: {
                        if (start + 7 <= size) {
                            int i = start;
                            while (true) {
                                final int end = start + 3;
                                if (i >= end) {
                                    // Reached only when the first three bits are zero, so the
                                    // fourth bit alone decides.
                                    isNumeric = this.bits.get(end);
                                    break check;
                                }
                                if (this.bits.get(i)) {
                                    break;
                                }
                                ++i;
                            }
                            isNumeric = true;
                        }
                        else {
                            isNumeric = start + 4 <= size;
                        }
                    }
                    if (isNumeric) {
                        final int n7 = this.parseState.position;
                        final int end = n7 + 7;
                        DigitPair pair;
                        // With fewer than seven bits left a four-bit value v is read. v = 0 gives
                        // two end markers (10, 10), and v of 1 or more gives digit v - 1 followed
                        // by an end marker. Either way the position jumps to size, skipping any
                        // leftover bits.
                        if (end > size) {
                            final int bits10 = readBits(n7, 4, this.bits);
                            if (bits10 == 0) {
                                pair = new DigitPair(size, 10, 10);
                            }
                            else {
                                pair = new DigitPair(size, bits10 - 1, 10);
                            }
                        }
                        else {
                            // Seven bits minus 8 encode first * 11 + second, each 0 to 10, where
                            // 10 marks the end. For 45: 45 - 8 = 37, which gives 3 and 4.
                            final int bits11 = readBits(n7, 7, this.bits) - 8;
                            pair = new DigitPair(end, bits11 / 11, bits11 % 11);
                        }
                        this.parseState.position = pair.newPosition;
                        // a digit value of 10 ends the numeric field
                        if (pair.firstDigit == 10) {
                            DecodeResult decoded;
                            // Two end markers close the segment with no carried value. An end
                            // marker followed by a digit closes it and carries that digit to the
                            // next segment.
                            if (pair.secondDigit == 10) {
                                decoded = new DecodeResult(pair.newPosition, this.result.toString());
                            }
                            else {
                                decoded = new DecodeResult(pair.newPosition, pair.secondDigit, this.result.toString());
                            }
                            step = new StepResult(decoded, true);
                        }
                        else {
                            // firstDigit is an int, so append writes its decimal form, one
                            // character for 0 to 9.
                            this.result.append(pair.firstDigit);
                            // A full pair keeps reading. A digit followed by the end marker closes
                            // the segment after that digit.
                            if (pair.secondDigit != 10) {
                                this.result.append(pair.secondDigit);
                                continue;
                            }
                            step = new StepResult(new DecodeResult(this.parseState.position, this.result.toString()), true);
                        }
                    }
                    else {
                        final int n8 = this.parseState.position;
                        // Reached when four zero bits lead or fewer than four bits remain. Up to
                        // four bits are scanned, and any set bit leaves the mode and position
                        // alone, so the do loop ends.
                        if (n8 + 1 <= size) {
                            int i = 0;
                            while (true) {
                                if (i < 4) {
                                    final int index = i + n8;
                                    if (index < size) {
                                        if (this.bits.get(index)) {
                                            break;
                                        }
                                        ++i;
                                        continue;
                                    }
                                }
                                // up to four zero bits switch to alphanumeric mode
                                this.parseState.mode = ParseState.Mode.ALPHA;
                                // The position advances by four even when fewer bits were left, so
                                // it can pass size. The alphanumeric pass that follows then reads
                                // nothing and the do loop stops.
                                this.parseState.position += 4;
                                break;
                            }
                        }
                        step = new StepResult(null, false);
                    }
                    break;
                }
            }
        } while (position != this.parseState.position && !step.terminal);
        // Only a terminal numeric step carries a value. The result is rebuilt from the live
        // position and buffer, which equal what that step recorded.
        final DecodeResult stepResult = step.result;
        if (stepResult != null && stepResult.hasValue) {
            return new DecodeResult(this.parseState.position, stepResult.value, this.result.toString());
        }
        return new DecodeResult(this.parseState.position, this.result.toString());
    }
}
