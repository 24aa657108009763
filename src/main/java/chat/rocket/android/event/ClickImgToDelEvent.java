package chat.rocket.android.event;

/**
 * A chosen member's picture was tapped to take the member out of the selection.
 */
public class ClickImgToDelEvent {
    /**
     * Nickname of the member to take out of the selection.
     */
    private String nickName;

    public ClickImgToDelEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
