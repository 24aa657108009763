package chat.rocket.android.event;

/**
 * A member was added to the selection from the search list.
 */
public class SearchAddEvent {
    /**
     * Nickname of the member added from the search list.
     */
    private String nickName;

    public SearchAddEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
