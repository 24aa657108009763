/*
 * Holds the users currently chosen as members, in one list that lives as long as the object.
 */
package chat.rocket.android.app.livedata;

import chat.creategroup.android.views.User;

import java.util.ArrayList;
import java.util.List;

public class ChooseMember {
    private List<User> selects=new ArrayList<>();

    public List<User> getSelects() {
        return selects;
    }

    public void setSelects(List<User> list) {
        // Because clearing comes first, passing the list returned by getSelects leaves it empty.
        selects.clear();
        selects.addAll(list);
    }
}
