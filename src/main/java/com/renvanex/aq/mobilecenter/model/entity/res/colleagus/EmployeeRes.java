/*
 * Models a response carrying a list of employee records, and lets each record play three roles: a
 * Gson target for the JSON, an ORMLite row in the "employee" table, and a list item with checkbox
 * state for the screen. A record can also be built from a search result entry by copying its
 * fifteen profile fields. Gson maps by field name and ORMLite by the columnName in each
 * annotation. The selection fields carry no database annotation, so ORMLite never stores them, but
 * Gson does write them out.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.colleagus;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

public class EmployeeRes {


    /**
     * Code : 200
     * Message :
     * IsSuccess : true
     * IsFailed : false
     */

    private int Code;
    private String Message;
    private boolean IsSuccess;
    private boolean IsFailed;
    /**
     * Stays null when the response has no Value key; Gson does not put an empty list in its place.
     */
    private List<ValueBean> Value;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsFailed() {
        return IsFailed;
    }

    public void setIsFailed(boolean IsFailed) {
        this.IsFailed = IsFailed;
    }

    public List<ValueBean> getValue() {
        return Value;
    }

    public void setValue(List<ValueBean> Value) {
        this.Value = Value;
    }

    /**
     * Prints the whole list through each record's own toString.
     */
    @Override
    public String toString() {
        return "EmployeeRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", IsSuccess=" + IsSuccess +
                ", IsFailed=" + IsFailed +
                ", Value=" + Value +
                '}';
    }

    /**
     * Also an ORMLite entity: only fields marked DatabaseField become columns of the employee
     * table, and ORMLite creates rows through the public no-argument constructor below.
     */
    @DatabaseTable(tableName = "employee")
    public static class ValueBean {
        /**
         * Column name constants for building queries. Each string matches the columnName in the
         * corresponding annotation, but the annotations repeat the literal instead of using the
         * constant, so renaming a column means changing both places or queries will name a column
         * the table does not have.
         */
        public static final String COLUMNNAME_ENUMBER = "Enumber";
        public static final String COLUMNNAME_USERID = "UserId";
        public static final String COLUMNNAME_USERNAME = "UserName";
        public static final String COLUMNNAME_USERNAMEWITHOUTDOMAIN = "UserNameWithoutDomain";
        public static final String COLUMNNAME_COMPANYNAME = "CompanyName";
        public static final String COLUMNNAME_DEPARTMENTNAME = "DepartmentName";
        public static final String COLUMNNAME_TITLE = "Title";
        public static final String COLUMNNAME_MOBILEPHONE = "MobilePhone";
        public static final String COLUMNNAME_TEL = "Tel";
        public static final String COLUMNNAME_PHOTO = "Photo";
        public static final String COLUMNNAME_EMAIL = "Email";
        public static final String COLUMNNAME_MANAGER = "Manager";
        public static final String COLUMNNAME_DEPLEADER = "DepLeader";
        public static final String COLUMNNAME_DEPMANAGER = "DepManager";
        public static final String COLUMNNAME_MANAGERNAMEWITHOUTDOMAIN = "ManagerNameWithoutDomain";

        /**
         * Not annotated, so not persisted; it starts at 0 on every record read from the database
         * or copied from a search entry.
         */
        private int areaId;// 当前所在门店

        private int numId;// 当前所在门店的位置

        /**
         * Like the other selection flags it lives only in memory, so a row read back from the
         * table comes with it false.
         */
        private boolean isShowCheck;//是否显示checkbox

        private boolean ischeck;//checkbox 是否勾选

        /**
         * Initialized here rather than in a constructor, so both constructors, and Gson and
         * ORMLite through the no-argument one, start it at true.
         */
        private boolean canClick=true;//checkbox是否可以勾选，默认是true可以勾选
        @DatabaseField(columnName = "Enumber")
        private String Enumber;
        @DatabaseField(columnName = "UserId")
        private String UserId;
        @DatabaseField(columnName = "UserName")
        private String UserName;
        @DatabaseField(columnName = "UserNameWithoutDomain")
        private String UserNameWithoutDomain;
        @DatabaseField(columnName = "CompanyName")
        private String CompanyName;
        @DatabaseField(columnName = "DepartmentName")
        private String DepartmentName;
        @DatabaseField(columnName = "Title")
        private String Title;
        @DatabaseField(columnName = "MobilePhone")
        private String MobilePhone;
        @DatabaseField(columnName = "Tel")
        private String Tel;
        @DatabaseField(columnName = "Photo")
        private String Photo;
        @DatabaseField(columnName = "Email")
        private String Email;
        @DatabaseField(columnName = "Manager")
        private String Manager;
        @DatabaseField(columnName = "DepLeader")
        private String DepLeader;
        @DatabaseField(columnName = "DepManager")
        private String DepManager;
        @DatabaseField(columnName = "ManagerNameWithoutDomain")
        private String ManagerNameWithoutDomain;

        /**
         * ORMLite needs this constructor to build rows, and Gson calls it too, which is why
         * canClick starts true after parsing; since another constructor exists, Java would not
         * supply it if removed.
         */
        public ValueBean() {
        }
        /**
         * Copies the fifteen profile fields from a search result entry so that a search hit can be
         * shown, saved or selected as an employee record. The selection fields keep their defaults
         * of 0, false and canClick true. A null argument throws NullPointerException at the first
         * getter call.
         */
        public ValueBean(SearchRes.ValueBean.UserListBean userListBean) {
            Enumber = userListBean.getEnumber();
            UserId = userListBean.getUserId();
            UserName = userListBean.getUserName();
            UserNameWithoutDomain = userListBean.getUserNameWithoutDomain();
            CompanyName = userListBean.getCompanyName();
            DepartmentName = userListBean.getDepartmentName();
            Title = userListBean.getTitle();
            MobilePhone = userListBean.getMobilePhone();
            Tel = userListBean.getTel();
            Photo = userListBean.getPhoto();
            Email = userListBean.getEmail();
            Manager = userListBean.getManager();
            DepLeader = userListBean.getDepLeader();
            DepManager = userListBean.getDepManager();
            ManagerNameWithoutDomain = userListBean.getManagerNameWithoutDomain();

        }

        /**
         * Tells whether the checkbox may be ticked; setting it false leaves ischeck as it was, so
         * an already ticked box stays ticked.
         */
        public boolean isCanClick() {
            return canClick;
        }

        public void setCanClick(boolean canClick) {
            this.canClick = canClick;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public int getNumId() {
            return numId;
        }

        public void setNumId(int numId) {
            this.numId = numId;
        }

        public boolean isShowCheck() {
            return isShowCheck;
        }

        public void setShowCheck(boolean showCheck) {
            isShowCheck = showCheck;
        }

        /**
         * Reports whether the checkbox is ticked, kept apart from isShowCheck, which only controls
         * whether it is shown.
         */
        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public String getEnumber() {
            return Enumber;
        }

        public void setEnumber(String Enumber) {
            this.Enumber = Enumber;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserNameWithoutDomain() {
            return UserNameWithoutDomain;
        }

        public void setUserNameWithoutDomain(String UserNameWithoutDomain) {
            this.UserNameWithoutDomain = UserNameWithoutDomain;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        /**
         * Joins title and department with three spaces, so Title "Engineer" and DepartmentName
         * "Sales" give "Engineer   Sales". A null part prints as the word "null", because string
         * concatenation turns null into that text.
         */
        public String getDepartmentNameWithTitle() {
            return Title + "   " + DepartmentName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getManager() {
            return Manager;
        }

        public void setManager(String Manager) {
            this.Manager = Manager;
        }

        public String getDepLeader() {
            return DepLeader;
        }

        public void setDepLeader(String DepLeader) {
            this.DepLeader = DepLeader;
        }

        public String getDepManager() {
            return DepManager;
        }

        public void setDepManager(String DepManager) {
            this.DepManager = DepManager;
        }

        public String getManagerNameWithoutDomain() {
            return ManagerNameWithoutDomain;
        }

        public void setManagerNameWithoutDomain(String ManagerNameWithoutDomain) {
            this.ManagerNameWithoutDomain = ManagerNameWithoutDomain;
        }
        /**
         * Serializes the whole record with a new Gson, including areaId, numId and the three
         * checkbox flags, since they are ordinary instance fields. The static column constants are
         * left out, as are null fields. Parsing this string back with Gson restores the flags
         * along with the profile.
         */
        public String toGsonString(){
           return  new Gson().toJson(this);
        }

        /**
         * Lists only the fifteen profile fields; the position and checkbox state are left out.
         */
        @Override
        public String toString() {
            return "ValueBean{" +
                    "Enumber='" + Enumber + '\'' +
                    ", UserId='" + UserId + '\'' +
                    ", UserName='" + UserName + '\'' +
                    ", UserNameWithoutDomain='" + UserNameWithoutDomain + '\'' +
                    ", CompanyName='" + CompanyName + '\'' +
                    ", DepartmentName='" + DepartmentName + '\'' +
                    ", Title='" + Title + '\'' +
                    ", MobilePhone='" + MobilePhone + '\'' +
                    ", Tel='" + Tel + '\'' +
                    ", Photo='" + Photo + '\'' +
                    ", Email='" + Email + '\'' +
                    ", Manager='" + Manager + '\'' +
                    ", DepLeader='" + DepLeader + '\'' +
                    ", DepManager='" + DepManager + '\'' +
                    ", ManagerNameWithoutDomain='" + ManagerNameWithoutDomain + '\'' +
                    '}';
        }
    }
}
