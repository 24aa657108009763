package chat.rocket.android.app.enums;

/**
 * 群成员编辑方式：创建讨论组、邀请成员、移除成员。getType() 作为界面间传递的 extra 值。
 */
public enum GroupEditType {
    CREATE("create"),//创建讨论组
    ADD("add"),//邀请成员
    KICK("kick");//移除成员

    /**
     * The string, not the enum name, travels in intents. ChooseDepartmentActivity compares it
     * case-insensitively with ADD.
     */
    private final String type;

    GroupEditType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
