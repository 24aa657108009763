/*
 * Carries a group's new name together with its numeric id, so a listener can rename the matching
 * group.
 */
package chat.rocket.android.event;

/**
 * A group got a new name.
 */
public class ChangeGroupName {
    private String groupName;
    private int groupId;

    public ChangeGroupName(String groupName, int groupId) {
        this.groupName = groupName;
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupId() {
        return groupId;
    }
}
