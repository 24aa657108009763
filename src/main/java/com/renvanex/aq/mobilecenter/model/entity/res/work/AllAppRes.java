/*
 * Models the reply for an app listing as a three-level tree. An envelope with a code, a message
 * and success and failure flags holds a list of ValueBean categories. Each category holds a list
 * of MobileAppListBean apps, and each app carries its own MobileAppCategoryBean. Every class is a
 * plain holder with accessors, and none computes or validates anything. At each level, toString
 * calls the next level's toString, so printing the envelope prints the whole tree.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.work;

import java.util.List;

/**
 * 发现页面返回的数据
 */

public class AllAppRes {

    private int Code;
    private String Message;
    /**
     * IsSuccess and IsFailed are independent booleans, both false until set, and nothing keeps
     * them consistent.
     */
    private boolean IsSuccess;
    private boolean IsFailed;

    /**
     * The category list stays null rather than empty when it is never set, so check for null
     * before iterating.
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

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this object.
     */
    public List<ValueBean> getValue() {
        return Value;
    }

    public void setValue(List<ValueBean> Value) {
        this.Value = Value;
    }

    @Override
    public String toString() {
        // Value prints through List.toString, which calls each category's toString in list order;
        // a missing list prints as null.
        return "AllAppRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", IsSuccess=" + IsSuccess +
                ", IsFailed=" + IsFailed +
                ", Value=" + Value +
                '}';
    }

    /**
     * One category: a company id, a name, an int CategoryIndex and the apps filed under it.
     */
    public static class ValueBean {
        private String CompanyId;
        private String CategoryName;
        /**
         * Because it is an int, an absent value reads as 0, the same as an explicit 0.
         */
        private int CategoryIndex;

        /**
         * The apps in this category. It may be null, and the getter hands out this same list.
         */
        private List<MobileAppListBean> MobileAppList;

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public int getCategoryIndex() {
            return CategoryIndex;
        }

        public void setCategoryIndex(int CategoryIndex) {
            this.CategoryIndex = CategoryIndex;
        }

        public List<MobileAppListBean> getMobileAppList() {
            return MobileAppList;
        }

        public void setMobileAppList(List<MobileAppListBean> MobileAppList) {
            this.MobileAppList = MobileAppList;
        }

        @Override
        public String toString() {
            // Embeds the whole MobileAppList, so the output grows with the number of apps.
            return "ValueBean{" +
                    "CompanyId='" + CompanyId + '\'' +
                    ", CategoryName='" + CategoryName + '\'' +
                    ", CategoryIndex=" + CategoryIndex +
                    ", MobileAppList=" + MobileAppList +
                    '}';
        }

        /**
         * One app entry. It keeps both MobileAppCategoryId and a full MobileAppCategory object.
         * Nothing here checks that the id matches the nested object's Id, so the two can disagree
         * if they are set separately.
         */
        public static class MobileAppListBean {
            private String MobileAppCategoryId;

            /**
             * A full category record nested inside each app, so the same category data can repeat
             * across every app in a list.
             */
            private MobileAppCategoryBean MobileAppCategory;
            private String Name;
            private String Icon;
            private String Desc;
            private String AppType;
            private String Url;
            /**
             * A second URL string besides Url; the two are set independently.
             */
            private String InterfaceUrl;
            /**
             * Int ordering value; 0 when absent.
             */
            private int Index;
            /**
             * Enable and IsMyApp are plain flags that default to false. isIsMyApp has the doubled
             * prefix because the field name starts with Is.
             */
            private boolean Enable;
            private boolean IsMyApp;
            /**
             * An int, so it can be compared numerically; 0 when absent.
             */
            private int LastVersion;
            /**
             * The times are raw strings; nothing here parses them or checks their format.
             */
            private String CreateTime;
            private String CreateUser;
            private String UpdateTime;
            /**
             * Typed Object rather than String, so it holds whatever is assigned to it and toString
             * prints it unquoted. Callers must check its type or cast before use.
             */
            private Object UpdateUser;
            private String Id;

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
                // Prints all seventeen fields. MobileAppCategory is expanded through its own
                // toString, and UpdateUser is the only other non-primitive printed without quotes.
                return "MobileAppListBean{" +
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
                        ", UpdateUser=" + UpdateUser +
                        ", Id='" + Id + '\'' +
                        '}';
            }

            /**
             * Category record nested inside an app: a name, a company id and company name, an int
             * Index, an Enable flag, and creation and update fields. Desc and UpdateUser are
             * Object here, while the app's own Desc is a String, so the two Desc values need
             * different handling.
             */
            public static class MobileAppCategoryBean {
                private String Name;
                private String CompanyId;
                private String CompanyName;
                /**
                 * Int position that reads 0 when absent. It is a separate field from CategoryIndex
                 * on ValueBean, and nothing keeps the two equal.
                 */
                private int Index;
                private boolean Enable;
                /**
                 * Object-typed, so toString prints it unquoted: a null shows as Desc=null, and a
                 * string value shows without quotes.
                 */
                private Object Desc;
                private String CreateTime;
                private String CreateUser;
                private String UpdateTime;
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
                    // Prints eleven fields; Desc and UpdateUser go through their own toString
                    // without quotes.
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
}
