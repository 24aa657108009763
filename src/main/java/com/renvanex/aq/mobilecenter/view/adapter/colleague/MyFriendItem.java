/*
 * Holds a name and an unread-message count. MultiColleagueAdapter shows the count as a badge on
 * friend rows and hides it when the count is zero.
 */
package com.renvanex.aq.mobilecenter.view.adapter.colleague;

//好友列表项：名称和未读消息条数
public class MyFriendItem {
    private String name;
    private int unUseCount;

    public MyFriendItem(String name, int unUseCount) {
        this.name = name;
        this.unUseCount = unUseCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnUseCount() {
        return unUseCount;
    }

    public void setUnUseCount(int unUseCount) {
        this.unUseCount = unUseCount;
    }
}
