/*
 * Converts text to Chinese-aware tokens through one shared instance whose pinyin4j output format
 * is fixed in the private constructor. get walks the input one char at a time and asks toPinyin
 * for a reading. Chars with no reading are buffered in a StringBuilder until a Chinese char or the
 * end of input flushes them as one token, so token order follows input order.
 */
package com.example.dell.hshapp.kits.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * Splits text into tokens: each Chinese character becomes a PINYIN token (its first reading, upper
 * case, no tone), each run of other characters one LATIN token kept as it is.
 */
public class HanziToPinyin {

    private static final HanziToPinyin INSTANCE = new HanziToPinyin();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin() {
        // Upper case with tones dropped and ü written as v, so every reading comes out as plain
        // ASCII letters.
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        // Null gives an empty list, and so does an empty string, since the loop and the final
        // flush then both do nothing.
        if (input == null) return tokens;
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String pinyin = toPinyin(c);
            // No reading means pinyin4j does not treat the char as Chinese, so it joins the
            // current LATIN run.
            if (pinyin == null) {
                latin.append(c);
                continue;
            }
            // Flushing first keeps the order: "ab", then a Chinese char, then "c" gives LATIN
            // "ab", PINYIN, LATIN "c".
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            tokens.add(new Token(Token.PINYIN, String.valueOf(c), pinyin));
        }
        // Catches a LATIN run at the end of input, which no later Chinese char would flush.
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    private String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // For a char with several readings only the first is used.
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;

        /**
         * LATIN or PINYIN.
         */
        public int type;
        /**
         * The original text of this token.
         */
        public String source;
        /**
         * The pinyin of a PINYIN token; the source itself otherwise.
         */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
