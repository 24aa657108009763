package chat.rocket.android.event;

import chat.rocket.android.app.entity.res.GroupInfoBean;

/**
 * A group member was picked to be mentioned (@) in the chat input.
 */
public class ChooseMemberEvent {
    /**
     * Carries the picked member's GroupInfoBean as it is, for the mention.
     */
    private GroupInfoBean groupInfoBean;

    public ChooseMemberEvent(GroupInfoBean groupInfoBean) {
        this.groupInfoBean = groupInfoBean;
    }

    public GroupInfoBean getGroupInfoBean() {
        return groupInfoBean;
    }
}
