/*
 * Models a reply that lists apps. An envelope with a code, a message and success and failure flags
 * holds a flat list of ValueBean apps, and each app can carry a nested MobileAppCategoryBean.
 * ValueBean can also be built in code from a name, icon, URL, IsMyApp flag and id, which leaves
 * every other field at its default. toString on the envelope walks the list and each app's
 * category.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.work;

import java.util.List;

/**
 * @desc   该应用全部功能以及我的常用的所有应用
 */

public class MyAppRes {

    private int Code;
    private String Message;
    /**
     * IsSuccess and IsFailed are independent flags, both false until set.
     */
    private boolean IsSuccess;
    private boolean IsFailed;

    /**
     * The app list is null until set. getValue returns this same list, so edits made through it
     * change this object.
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

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each ValueBean's toString in order.
        return "MyAppRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", IsSuccess=" + IsSuccess +
                ", IsFailed=" + IsFailed +
                ", Value=" + Value +
                '}';
    }

    /**
     * One app entry. It declares a constructor with arguments and no no-argument constructor, so
     * new ValueBean() does not compile.
     */
    public static class ValueBean {

        private String Name;
        private String Icon;
        private String Desc;
        private String AppType;
        private String Url;
        private String InterfaceUrl;
        /**
         * Int position; 0 when absent or when the entry is built through the constructor.
         */
        private int Index;
        private boolean Enable;
        /**
         * The only boolean the constructor sets; Enable is left false.
         */
        private boolean IsMyApp;
        /**
         * An int, so it can be compared numerically; 0 when absent.
         */
        private int LastVersion;
        private String CreateTime;
        private String CreateUser;
        private String UpdateTime;
        /**
         * A String here, while the nested category's UpdateUser is an Object.
         */
        private String UpdateUser;
        private String Id;

        /**
         * Sets only Name, Icon, Url, IsMyApp and Id. Desc, AppType, InterfaceUrl, the times, the
         * users and both category fields stay null, Index and LastVersion stay 0, and Enable stays
         * false. For example, new ValueBean(name, icon, url, true, id) gives isIsMyApp() true and
         * isEnable() false.
         */
        public ValueBean(String name, String icon, String url, boolean isMyApp,String id) {
            Name = name;
            Icon = icon;
            Url = url;
            IsMyApp = isMyApp;
            Id=id;
        }

        /**
         * These accessors come before their fields. Java allows a field to be declared after
         * methods that use it, so moving the declarations changes nothing.
         */
        public String getMobileAppCategoryId() {
            return MobileAppCategoryId;
        }

        public void setMobileAppCategoryId(String MobileAppCategoryId) {
            this.MobileAppCategoryId = MobileAppCategoryId;
        }

        public MobileAppCategoryBean getMobileAppCategory() {
            return MobileAppCategory;
        }

        public void setMobileAppCategory(MobileAppCategoryBean MobileAppCategory) {
            this.MobileAppCategory = MobileAppCategory;
        }

        /**
         * The category id sits next to the full MobileAppCategory object. Nothing ties the two
         * together, so setting one leaves the other unchanged.
         */
        private String MobileAppCategoryId;

        /**
         * The nested category record. It stays null for constructor-built entries until
         * setMobileAppCategory is called.
         */
        private MobileAppCategoryBean MobileAppCategory;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getAppType() {
            return AppType;
        }

        public void setAppType(String AppType) {
            this.AppType = AppType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getInterfaceUrl() {
            return InterfaceUrl;
        }

        public void setInterfaceUrl(String InterfaceUrl) {
            this.InterfaceUrl = InterfaceUrl;
        }

        public int getIndex() {
            return Index;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public boolean isIsMyApp() {
            return IsMyApp;
        }

        public void setIsMyApp(boolean IsMyApp) {
            this.IsMyApp = IsMyApp;
        }

        public int getLastVersion() {
            return LastVersion;
        }

        public void setLastVersion(int LastVersion) {
            this.LastVersion = LastVersion;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(String CreateUser) {
            this.CreateUser = CreateUser;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(String UpdateUser) {
            this.UpdateUser = UpdateUser;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        @Override
        public String toString() {
            // Prints all seventeen fields, starting with the two category fields.
            // MobileAppCategory is expanded through its own toString, and UpdateUser is quoted
            // here because it is a String.
            return "ValueBean{" +
                    "MobileAppCategoryId='" + MobileAppCategoryId + '\'' +
                    ", MobileAppCategory=" + MobileAppCategory +
                    ", Name='" + Name + '\'' +
                    ", Icon='" + Icon + '\'' +
                    ", Desc='" + Desc + '\'' +
                    ", AppType='" + AppType + '\'' +
                    ", Url='" + Url + '\'' +
                    ", InterfaceUrl='" + InterfaceUrl + '\'' +
                    ", Index=" + Index +
                    ", Enable=" + Enable +
                    ", IsMyApp=" + IsMyApp +
                    ", LastVersion=" + LastVersion +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", CreateUser='" + CreateUser + '\'' +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", UpdateUser='" + UpdateUser + '\'' +
                    ", Id='" + Id + '\'' +
                    '}';
        }

        /**
         * Category record attached to an app: a name, a company id and company name, an int Index,
         * an Enable flag, and creation and update fields. Desc and UpdateUser are typed Object, so
         * callers check their type before use.
         */
        public static class MobileAppCategoryBean {
            private String Name;
            private String CompanyId;
            private String CompanyName;
            /**
             * Int position that reads 0 when absent, the same as an explicit 0.
             */
            private int Index;
            private boolean Enable;
            /**
             * Object-typed, unlike the app's String Desc; toString prints it unquoted.
             */
            private Object Desc;
            private String CreateTime;
            private String CreateUser;
            private String UpdateTime;
            /**
             * Object-typed, so it can hold any value. This differs from the String UpdateUser on
             * the enclosing app.
             */
            private Object UpdateUser;
            private String Id;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(String CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public boolean isEnable() {
                return Enable;
            }

            public void setEnable(boolean Enable) {
                this.Enable = Enable;
            }

            public Object getDesc() {
                return Desc;
            }

            public void setDesc(Object Desc) {
                this.Desc = Desc;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCreateUser() {
                return CreateUser;
            }

            public void setCreateUser(String CreateUser) {
                this.CreateUser = CreateUser;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public Object getUpdateUser() {
                return UpdateUser;
            }

            public void setUpdateUser(Object UpdateUser) {
                this.UpdateUser = UpdateUser;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            @Override
            public String toString() {
                // Prints eleven fields. Desc and UpdateUser appear without quotes, so a null shows
                // as Desc=null.
                return "MobileAppCategoryBean{" +
                        "Name='" + Name + '\'' +
                        ", CompanyId='" + CompanyId + '\'' +
                        ", CompanyName='" + CompanyName + '\'' +
                        ", Index=" + Index +
                        ", Enable=" + Enable +
                        ", Desc=" + Desc +
                        ", CreateTime='" + CreateTime + '\'' +
                        ", CreateUser='" + CreateUser + '\'' +
                        ", UpdateTime='" + UpdateTime + '\'' +
                        ", UpdateUser=" + UpdateUser +
                        ", Id='" + Id + '\'' +
                        '}';
            }
        }
    }
}
