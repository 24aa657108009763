/*
 * Models the login reply: an envelope with a numeric code, a message and success and failure
 * flags, wrapping a ValueBean of string settings. Neither class has logic beyond accessors. The
 * envelope's toString embeds ValueBean's toString, so one call prints the whole reply. Fields that
 * are never set stay null, 0 or false.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.user;

/**
 * Description  登录返回的信息
 */
public class UserRes {

    /**
     * Defaults to 0 when never set, so an unset code looks the same as an explicit 0.
     */
    private int Code;
    private String Message;
    private ValueBean Value;
    /**
     * IsSuccess and IsFailed are separate booleans and nothing here keeps them opposite, so both
     * read false when unset; check the flag you actually mean.
     */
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

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * Named isIsSuccess because the field already starts with Is and the bean getter prefix is
     * added in front of it.
     */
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

    @Override
    public String toString() {
        // Value is appended through its own toString, or as null when it is absent.
        return "UserRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Value=" + Value +
                ", IsSuccess=" + IsSuccess +
                ", IsFailed=" + IsFailed +
                '}';
    }

    /**
     * Nested settings block. Every entry is a String, including version values and list-like
     * values such as UserCenterList and TabList, so callers parse any number or structure
     * themselves.
     */
    public static class ValueBean {

        private String InterfaceSite;
        private String StaticSite;
        private String LoginHelperPage;
        private String MailSuffix;
        /**
         * Kept as a single String; this class does not turn it into a list.
         */
        private String UserCenterList;
        private String Versions;
        private String TaskInterfaceUrl;
        private String TaskWebUrl;
        private String FeedbackMail;
        private String IndexADInterfaceUrl;
        private String AndroidPackageVersion;
        private String AndroidPackageRemark;
        private String AndroidPackageDownUrl;
        //判断workfragment的tab显示
        private String TabList;
        //顶部颜色状态栏
        private String GloablColor;

        public String getGloablColor() {
            return GloablColor;
        }

        /**
         * There is no this. qualifier here; the assignment works only because the parameter
         * differs in case (gloablColor versus GloablColor). Renaming the parameter to match the
         * field would make it a self-assignment and leave the field null.
         */
        public void setGloablColor(String gloablColor) {
            GloablColor = gloablColor;
        }

        public String getTabList() {
            return TabList;
        }

        public void setTabList(String tabList) {
            TabList = tabList;
        }

        public String getInterfaceSite() {
            return InterfaceSite;
        }

        public void setInterfaceSite(String InterfaceSite) {
            this.InterfaceSite = InterfaceSite;
        }

        public String getStaticSite() {
            return StaticSite;
        }

        public void setStaticSite(String StaticSite) {
            this.StaticSite = StaticSite;
        }

        public String getLoginHelperPage() {
            return LoginHelperPage;
        }

        public void setLoginHelperPage(String LoginHelperPage) {
            this.LoginHelperPage = LoginHelperPage;
        }

        public String getMailSuffix() {
            return MailSuffix;
        }

        public void setMailSuffix(String MailSuffix) {
            this.MailSuffix = MailSuffix;
        }

        public String getAndroidPackageVersion() {
            return AndroidPackageVersion;
        }

        /**
         * Relies on the same case-difference assignment as setGloablColor, as do the setters for
         * TabList, AndroidPackageRemark, AndroidPackageDownUrl and UserCenterList.
         */
        public void setAndroidPackageVersion(String androidPackageVersion) {
            AndroidPackageVersion = androidPackageVersion;
        }

        public String getAndroidPackageRemark() {
            return AndroidPackageRemark;
        }


        public void setAndroidPackageRemark(String androidPackageRemark) {
            AndroidPackageRemark = androidPackageRemark;
        }

        public String getAndroidPackageDownUrl() {
            return AndroidPackageDownUrl;
        }

        public void setAndroidPackageDownUrl(String androidPackageDownUrl) {
            AndroidPackageDownUrl = androidPackageDownUrl;
        }

        public String getUserCenterList() {
            return UserCenterList;
        }

        public void setUserCenterList(String userCenterList) {
            UserCenterList = userCenterList;
        }

        public String getVersions() {
            return Versions;
        }

        public void setVersions(String Versions) {
            this.Versions = Versions;
        }

        public String getTaskInterfaceUrl() {
            return TaskInterfaceUrl;
        }

        public void setTaskInterfaceUrl(String TaskInterfaceUrl) {
            this.TaskInterfaceUrl = TaskInterfaceUrl;
        }

        public String getTaskWebUrl() {
            return TaskWebUrl;
        }

        public void setTaskWebUrl(String TaskWebUrl) {
            this.TaskWebUrl = TaskWebUrl;
        }

        public String getFeedbackMail() {
            return FeedbackMail;
        }

        public void setFeedbackMail(String FeedbackMail) {
            this.FeedbackMail = FeedbackMail;
        }

        public String getIndexADInterfaceUrl() {
            return IndexADInterfaceUrl;
        }

        public void setIndexADInterfaceUrl(String IndexADInterfaceUrl) {
            this.IndexADInterfaceUrl = IndexADInterfaceUrl;
        }

        @Override
        public String toString() {
            // Prints all fifteen fields on one line, each inside single quotes, so a null field
            // shows as 'null' within the quotes.
            return "ValueBean{" +
                    "InterfaceSite='" + InterfaceSite + '\'' +
                    ", StaticSite='" + StaticSite + '\'' +
                    ", LoginHelperPage='" + LoginHelperPage + '\'' +
                    ", MailSuffix='" + MailSuffix + '\'' +
                    ", UserCenterList='" + UserCenterList + '\'' +
                    ", Versions='" + Versions + '\'' +
                    ", TaskInterfaceUrl='" + TaskInterfaceUrl + '\'' +
                    ", TaskWebUrl='" + TaskWebUrl + '\'' +
                    ", FeedbackMail='" + FeedbackMail + '\'' +
                    ", IndexADInterfaceUrl='" + IndexADInterfaceUrl + '\'' +
                    ", AndroidPackageVersion='" + AndroidPackageVersion + '\'' +
                    ", AndroidPackageRemark='" + AndroidPackageRemark + '\'' +
                    ", AndroidPackageDownUrl='" + AndroidPackageDownUrl + '\'' +
                    ", TabList='" + TabList + '\'' +
                    ", GloablColor='" + GloablColor + '\'' +
                    '}';
        }
    }
}
