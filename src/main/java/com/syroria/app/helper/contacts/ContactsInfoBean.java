package com.syroria.app.helper.contacts;

import android.text.TextUtils;

import lombok.NonNull;

/**
 * Orders contacts by the first character of letter, ignoring case. Empty letters sort first and
 * '#' sorts after every other character.
 */
public class ContactsInfoBean implements Comparable<ContactsInfoBean> {
    private String name;
    private String letter;      // 姓名首字母
    private String suoxie;      // 姓名缩写
    private String phone;       // 联系人手机号
    private String pinyin;      // 姓名全拼

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSuoxie(String suoxie) {
        this.suoxie = suoxie;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLetter() {
        return letter;
    }

    public String getSuoxie() {
        return suoxie;
    }

    public String getPinyin() {
        return pinyin;
    }

    private static boolean isBlankLetter(String s) {
        return TextUtils.isEmpty(s) || TextUtils.getTrimmedLength(s) == 0;
    }

    @Override
    public int compareTo(@NonNull ContactsInfoBean another) {
        // Null is rejected explicitly even though the parameter is annotated.
        if (another == null) {
            throw new NullPointerException("another");
        }
        // Null, empty and blank letters count as equal and sort before any non-blank letter.
        if (isBlankLetter(letter) && isBlankLetter(another.getLetter())) {
            return 0;
        }
        if (isBlankLetter(letter)) {
            return -1;
        }
        if (isBlankLetter(another.getLetter())) {
            return 1;
        }

        String s1 = letter.toLowerCase().trim();
        String s2 = another.getLetter().toLowerCase().trim();
        // Only the first character is compared, so "ab" and "ac" compare equal.
        char o1 = s1.charAt(0);
        char o2 = s2.charAt(0);
        if (o1 > o2) {
            // '#' is forced last despite its low code point. Comparing "#" with "a" gives 1, not
            // -1.
            if (o2 == '#') {
                return -1;
            }
            return 1;
        } else if (o1 < o2) {
            if (o1 == '#') {
                return 1;
            }
            return -1;
        } else {
            return 0;
        }
    }
}
