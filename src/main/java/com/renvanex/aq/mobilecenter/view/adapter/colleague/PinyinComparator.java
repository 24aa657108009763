/*
 * Orders SortModel entries by their letters. Equal letters compare as 0, "#" sorts before every
 * other value, "@" sorts after every other value, and any other pair falls back to
 * String.compareTo.
 */
package com.renvanex.aq.mobilecenter.view.adapter.colleague;

import java.util.Comparator;

//根据字母排序
public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return 1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return -1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
