/*
 * Holds an IM user's identity in final fields set once by the constructor; the getters expose id,
 * name and the area and number ids, and toString prints these plus userName.
 */
package chat.rocket.common.model;

import java.util.List;

/**
 * The IM user: id is built from area and number ids (IDUtils), name is the IM nickname.
 */
public class User {
    private final String id;
    private final String userName;
    private final String name;
    private final int areaId;
    private final int numId;
    private final String status;
    /**
     * Boxed, so it may be null.
     */
    private final Float utcOffset;
    private final List<String> emails;
    private final List<String> roles;

    public User(String id, String userName, String name, int areaId, int numId,
                String status, Float utcOffset, List<String> emails, List<String> roles) {
        this.id = id;
        this.userName = userName;
        this.name = name;
        this.areaId = areaId;
        this.numId = numId;
        this.status = status;
        this.utcOffset = utcOffset;
        // The lists are stored by reference, not copied, so later changes to the caller's lists
        // show through here.
        this.emails = emails;
        this.roles = roles;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getNumId() {
        return numId;
    }

    @Override
    public String toString() {
        // Leaves out status, utcOffset, emails and roles.
        return "User{" +
                "id='" + id + '\'' +
                ", userName='" + userName + '\'' +
                ", name='" + name + '\'' +
                ", areaId=" + areaId +
                ", numId=" + numId +
                '}';
    }
}
