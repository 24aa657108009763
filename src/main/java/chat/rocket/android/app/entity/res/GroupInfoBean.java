/*
 * Holds one group's name, two integer ids and a role as a Serializable value whose identity is
 * only the pair of ids: equals and hashCode ignore name and role.
 */
package chat.rocket.android.app.entity.res;

import java.io.Serializable;
import java.util.Objects;

public class GroupInfoBean implements Serializable {
    private String name;
    private int area_id;
    private int num_id;
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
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

    public GroupInfoBean(String name, int area_id, int num_id, int role) {
        this.name = name;
        this.area_id = area_id;
        this.num_id = num_id;
        this.role = role;
    }

    /**
     * Leaves role at the int default 0, so a bean built here differs from one built with a role in
     * toString but not in equals.
     */
    public GroupInfoBean(String name, int area_id, int num_id) {
        this.name = name;
        this.area_id = area_id;
        this.num_id = num_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupInfoBean that = (GroupInfoBean) o;
        // Only the two ids are compared; e.g. ("A",1,2,3) equals ("B",1,2,0), so a HashSet keeps
        // just the first of them, and hashCode must hash these same two fields to stay consistent.
        return area_id == that.area_id &&
                num_id == that.num_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(area_id, num_id);
    }

    @Override
    public String toString() {
        return "GroupInfoBean{" +
                "name='" + name + '\'' +
                ", area_id=" + area_id +
                ", num_id=" + num_id +
                ", role=" + role +
                '}';
    }
}
