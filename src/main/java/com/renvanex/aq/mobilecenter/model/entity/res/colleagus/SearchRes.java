/*
 * Models a search response whose single Value object holds two lists: matching departments and
 * matching users. Gson fills everything by exact field name, so the capitalized names mirror the
 * JSON keys. The user entries carry the same fifteen profile fields as the employee record, whose
 * copying constructor reads them from UserListBean. The department entries have the same shape as
 * the department listing's records but lack its path rewriting helper.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.colleagus;

import java.util.List;

public class SearchRes {


    /**
     * Code : 200
     * Message :
     * IsSuccess : true
     * IsFailed : false
     */

    private int Code;
    private String Message;
    /**
     * Here Value is one object rather than a list. It is null when the response omits it, so
     * getValue() must be checked before reaching either list.
     */
    private ValueBean Value;
    private boolean IsSuccess;
    private boolean IsFailed;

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

    public ValueBean getValue() {
        return Value;
    }

    /**
     * Replacing Value swaps both result lists at once.
     */
    public void setValue(ValueBean Value) {
        this.Value = Value;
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

    /**
     * Prints Value through ValueBean.toString, which in turn prints both lists element by element.
     */
    @Override
    public String toString() {
        return "SearchRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Value=" + Value +
                ", IsSuccess=" + IsSuccess +
                ", IsFailed=" + IsFailed +
                '}';
    }

    /**
     * Holds the two result lists. Each is null, not empty, when its key is absent from the JSON,
     * so callers check both before iterating.
     */
    public static class ValueBean {
        private List<DepListBean> DepList;
        private List<UserListBean> UserList;

        /**
         * Returns the list itself, not a copy, so changes made by a caller alter this response.
         */
        public List<DepListBean> getDepList() {
            return DepList;
        }

        public void setDepList(List<DepListBean> DepList) {
            this.DepList = DepList;
        }

        public List<UserListBean> getUserList() {
            return UserList;
        }

        /**
         * Replaces the reference, so passing null makes getUserList return null.
         */
        public void setUserList(List<UserListBean> UserList) {
            this.UserList = UserList;
        }

        /**
         * Nests every element of both lists, so a large result yields a long string.
         */
        @Override
        public String toString() {
            return "ValueBean{" +
                    "DepList=" + DepList +
                    ", UserList=" + UserList +
                    '}';
        }

        /**
         * One matching user. Its fields line up one to one with the annotated fields of the
         * employee record, and that record's copying constructor reads every getter here. A field
         * added to this class is therefore not carried over until that constructor is changed too,
         * and a removed getter breaks it.
         */
        public static class UserListBean {
            /**
             * Every field is a String, and any key left out of the JSON stays null; the copying
             * constructor passes those nulls on unchanged.
             */
            private String Enumber;
            private String UserId;
            private String UserName;
            private String UserNameWithoutDomain;
            private String CompanyName;
            private String DepartmentName;
            private String Title;
            private String MobilePhone;
            private String Tel;
            private String Photo;
            private String Email;
            private String Manager;
            private String DepLeader;
            private String DepManager;
            private String ManagerNameWithoutDomain;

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
             * Prints every field, showing nulls as "null", and plays no part in the JSON mapping.
             */
            @Override
            public String toString() {
                return "UserListBean{" +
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

        /**
         * One matching department, with the same fields as the department listing's record. Here
         * the DepartmentPath is only exposed as it was sent, with no semicolon rewriting, so a
         * screen wanting the ">" form must do that replacement itself.
         */
        public static class DepListBean {
            /**
             * DepartmentId : 1
             * LeaderName : 1
             * ManagerName : 2
             * DepartmentPath : 34295;3428;2=>3719
             * DepartmentLevel : 1
             * EmployeeCount : 251
             * HasChildNodes : true
             */

            private String DepartmentId;
            private String DepartmentName;
            private String LeaderName;
            private String ManagerName;
            private String DepartmentPath;
            /**
             * DepartmentLevel, EmployeeCount and HasChildNodes are primitives, so missing keys
             * give 0, 0 and false rather than null.
             */
            private int DepartmentLevel;
            private int EmployeeCount;
            private boolean HasChildNodes;

            public String getDepartmentId() {
                return DepartmentId;
            }

            public void setDepartmentId(String DepartmentId) {
                this.DepartmentId = DepartmentId;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String DepartmentName) {
                this.DepartmentName = DepartmentName;
            }

            public String getLeaderName() {
                return LeaderName;
            }

            public void setLeaderName(String LeaderName) {
                this.LeaderName = LeaderName;
            }

            public String getManagerName() {
                return ManagerName;
            }

            public void setManagerName(String ManagerName) {
                this.ManagerName = ManagerName;
            }

            /**
             * Returns the path exactly as sent, semicolon separators included.
             */
            public String getDepartmentPath() {
                return DepartmentPath;
            }

            public void setDepartmentPath(String DepartmentPath) {
                this.DepartmentPath = DepartmentPath;
            }

            public int getDepartmentLevel() {
                return DepartmentLevel;
            }

            public void setDepartmentLevel(int DepartmentLevel) {
                this.DepartmentLevel = DepartmentLevel;
            }

            public int getEmployeeCount() {
                return EmployeeCount;
            }

            public void setEmployeeCount(int EmployeeCount) {
                this.EmployeeCount = EmployeeCount;
            }

            /**
             * Reports the flag as sent; it reads false both when the department has no children
             * and when the key was left out.
             */
            public boolean isHasChildNodes() {
                return HasChildNodes;
            }

            public void setHasChildNodes(boolean HasChildNodes) {
                this.HasChildNodes = HasChildNodes;
            }

            /**
             * Prints the raw path and every other field, with null strings shown as "null".
             */
            @Override
            public String toString() {
                return "DepListBean{" +
                        "DepartmentId='" + DepartmentId + '\'' +
                        ", DepartmentName='" + DepartmentName + '\'' +
                        ", LeaderName='" + LeaderName + '\'' +
                        ", ManagerName='" + ManagerName + '\'' +
                        ", DepartmentPath='" + DepartmentPath + '\'' +
                        ", DepartmentLevel=" + DepartmentLevel +
                        ", EmployeeCount=" + EmployeeCount +
                        ", HasChildNodes=" + HasChildNodes +
                        '}';
            }
        }
    }
}
