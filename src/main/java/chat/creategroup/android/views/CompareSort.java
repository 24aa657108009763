/*
 * Orders users by getLetter: equal letters compare as 0, "@" goes after everything, "#" before
 * everything, and all other letters use String.compareTo.
 */
package chat.creategroup.android.views;

import java.util.Comparator;

/**
 * 按首字母排序联系人："#" 排最前，"@" 排最后，其余按字母顺序。
 */
public class CompareSort implements Comparator<User> {

    @Override
    public int compare(User user1, User user2) {
        if (user1.getLetter().equals(user2.getLetter())) {
            return 0;
        } else if (user1.getLetter().equals("@") || user2.getLetter().equals("#")) {
            return 1;
        } else if (user1.getLetter().equals("#") || user2.getLetter().equals("@")) {
            return -1;
        } else {
            return user1.getLetter().compareTo(user2.getLetter());
        }
    }
}
