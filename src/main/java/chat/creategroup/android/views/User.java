/*
 * Holds one contact row for a group-creation picker: display fields (name, username, avatar URL in
 * head, index letter) plus checkbox state. Identity comes only from area_id and num_id, so two
 * instances with different id or name but the same pair are equal, which decides set membership
 * and list lookups. The constructor taking id, name and username leaves both numbers at zero, so
 * such instances all equal each other unless the setters change them.
 */
package chat.creategroup.android.views;

import java.util.Objects;

public class User {
    public String letter;
    public String id;
    private int area_id;
    private int num_id;
    public String name;
    public String username;
    public String head;
    private boolean isChecked;
    private boolean showCheck;//是否显示对号的选中状态
    /**
     * Starts as true, so a row is clickable until setCanClick(false) is called.
     */
    private boolean isCanClick = true;

    public User(int area_id, int num_id, String name, String head) {
        this.area_id = area_id;
        this.num_id = num_id;
        this.name = name;
        this.head = head;
    }

    public User(String id, int area_id, int num_id, String name, String head) {
        this.id = id;
        this.area_id = area_id;
        this.num_id = num_id;
        this.name = name;
        this.head = head;
    }

    public User(String id, String name, String username, String head) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.head = head;
    }

    public boolean isCanClick() {
        return isCanClick;
    }

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getNum_id() {
        return num_id;
    }

    public void setNum_id(int num_id) {
        this.num_id = num_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The avatar accessors read and write the head field, which toString still prints under the
     * label head.
     */
    public String getAvatar() {
        return head;
    }

    public void setAvatar(String head) {
        this.head = head;
    }

    @Override
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", area_id=" + area_id +
                ", num_id=" + num_id +
                ", name='" + name + '\'' +
                ", letter='" + letter + '\'' +
                ", username='" + username + '\'' +
                ", head='" + head + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain User.
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // Example: (area_id 86, num_id 1001, name "A") equals (86, 1001, "B"); id, name, username,
        // head, letter and the check flags are ignored.
        return area_id == user.area_id && num_id == user.num_id;
    }

    @Override
    public int hashCode() {
        // must use the same fields as equals
        return Objects.hash(area_id, num_id);
    }


}
