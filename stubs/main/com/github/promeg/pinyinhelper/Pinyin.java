// Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served): whether a character is a Chinese one,
// and its pinyin in capitals without tones, handed on to the served pinyin4j.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return toPinyins(c) != null;
    }

    /** The pinyin of a Chinese character; any other character as it is. */
    public static String toPinyin(char c) {
        String[] p = toPinyins(c);
        return p == null ? String.valueOf(c) : p[0];
    }

    private static String[] toPinyins(char c) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            String[] p = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return p == null || p.length == 0 ? null : p;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
