package com.syroria.app.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text (for sorting and searching names); other characters are kept as they are.
 */
public class PinYinUtils {

    private static HanyuPinyinOutputFormat format() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /**
     * The full pinyin, lower case without tones: "张三" gives "zhangsan".
     */
    public static String converterToSpell(String chines) {
        return convert(chines, false);
    }

    /**
     * The first letter of each character's pinyin: "张三" gives "zs".
     */
    public static String converterToFirstSpell(String chines) {
        return convert(chines, true);
    }

    private static String convert(String text, boolean firstLetterOnly) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = format();
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            if (c > 128) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    LogUtil.e("PinYinUtils", "convert: " + e);
                }
            }
            if (pinyins != null && pinyins.length > 0 && !pinyins[0].isEmpty()) {
                builder.append(firstLetterOnly ? pinyins[0].substring(0, 1) : pinyins[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
