/*
 * Turns names into the letters a contact list groups by. getFirstSpell replaces each character
 * above code 128 that pinyin4j can read with the first letter of its first lowercase, toneless
 * reading, and keeps every other character as it is. getCnAscii returns a signed number built from
 * a character's GB2312 bytes.
 */
package chat.creategroup.android.views;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母，用于联系人按字母分组。
 */
public class ChineseToEnglish {

    /**
     * 每个汉字换成其拼音的首字母（小写），其他字符原样保留，如 "王小明" → "wxm"，"bob" → "bob"。
     */
    public static String getFirstSpell(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        // Only leading and trailing whitespace is dropped; inner spaces are kept. A null argument
        // throws.
        for (char c : chinese.trim().toCharArray()) {
            String[] pinyin = null;
            if (c > 128) {
                try {
                    // For a character with several readings only pinyin[0] is used below. For
                    // characters it cannot convert, pinyin stays null and the character is kept.
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            if (pinyin != null && pinyin.length > 0) {
                spell.append(pinyin[0].charAt(0));
            } else {
                spell.append(c);
            }
        }
        return spell.toString();
    }

    /**
     * 字符的编码值：ASCII 字符即其码值，汉字为其 GB2312 双字节码（高字节*256+低字节-65536）。
     */
    public static int getCnAscii(char cn) {
        byte[] bytes = String.valueOf(cn).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 1) {
            // A one-byte result is returned as is, so an ASCII letter gives its ASCII code.
            return bytes[0];
        }
        if (bytes.length == 2) {
            // The arithmetic reduces to b0*256 + b1 + 256 on the signed bytes. Example: bytes -80
            // and -95 (0xB0, 0xA1) give -20480 - 95 + 256 = -20319, the same as 176*256 + 161 -
            // 65536.
            return (256 + bytes[0]) * 256 + (256 + bytes[1]) - 256 * 256;
        }
        return 0;
    }
}
