/*
 * Models a response whose Value is a list of department records, each with an ID, a name, leader
 * and manager names, a path, a level, an employee count and a child flag. Gson fills every field
 * by exact name match with the JSON keys, so the capitalized names must stay as they are. Only the
 * nested record has logic of its own: getDepartmentPathStr rewrites the raw path for display.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.colleagus;

import android.text.TextUtils;

import java.util.List;

public class DepartmeantRes {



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
     * A missing or null Value key leaves this list null rather than empty, so callers must check
     * it before iterating.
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
     * Prints the list through each record's own toString, so every department's fields appear in
     * the output.
     */
    @Override
    public String toString() {
        return "DepartmeantRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", IsSuccess=" + IsSuccess +
                ", IsFailed=" + IsFailed +
                ", Value=" + Value +
                '}';
    }

    /**
     * One department entry. Its int and boolean fields default to 0 and false when the JSON leaves
     * them out, so an absent EmployeeCount reads as zero employees and an absent HasChildNodes as
     * no children.
     */
    public static class ValueBean {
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
         * Returns the raw path untouched, semicolons and all; getDepartmentPathStr gives the
         * display form.
         */
        public String getDepartmentPath() {
            return DepartmentPath;
        }

        /**
         * Replaces every semicolon with ">", so "a;b;c" becomes "a>b>c", while other characters,
         * including any "=>" already present, stay as they are. TextUtils.isEmpty covers both null
         * and "" in one check, so a missing path gives "" instead of throwing.
         */
        public String getDepartmentPathStr() {
            return !TextUtils.isEmpty(DepartmentPath) ? DepartmentPath.replace(";", ">") : "";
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

        public boolean isHasChildNodes() {
            return HasChildNodes;
        }

        public void setHasChildNodes(boolean HasChildNodes) {
            this.HasChildNodes = HasChildNodes;
        }

        /**
         * Prints the raw DepartmentPath, not the rewritten display form.
         */
        @Override
        public String toString() {
            return "ValueBean{" +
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
