/*
 * Carries a user id and name set once by the constructor; there are no setters, so a posted
 * instance stays unchanged.
 */
package chat.rocket.android.event;

/**
 * The name of a user became known.
 */
public class AddNewMember {
    private String userId;
    private String userName;

    public AddNewMember(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
