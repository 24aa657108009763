/*
 * Read-only mapping of the user/info response; the department name is reached through
 * getData().getDepartment_name().
 */
package chat.rocket.android.app.entity.res;

/**
 * http user/info 的返回：成员在办公系统里的信息（部门等）
 */
public class MemberOtherInfo {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String department_name;

        public String getDepartment_name() {
            return department_name;
        }
    }
}
