/*
 * Maps the Index_UserConfig response from MainModel.getConfigUser. The HttpResult value is a
 * ValueBean holding the user's app list, one article block and the user info. Field names are
 * capitalized to match the JSON keys Gson binds them to, and every bean only exposes getters.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.main;

import com.renvanex.aq.mobilecenter.model.entity.res.base.HttpResult;

import java.util.List;

/**
 * 首页用户配置：我的应用、新闻和用户信息
 */
public class MainRes extends HttpResult<MainRes.ValueBean> {

    public static class ValueBean {
        /**
         * Null, not an empty list, when the key is missing from the response.
         */
        private List<MyAppListBean> MyAppList;
        /**
         * Spelled Articel because Gson matches the JSON key by field name. Renaming the field
         * would leave it unfilled.
         */
        private ArticelBean Articel;
        private UserInfoBean UserInfo;

        public List<MyAppListBean> getMyAppList() {
            return MyAppList;
        }

        public ArticelBean getArticel() {
            return Articel;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        /**
         * One app entry: its display name, icon address and the address it opens.
         */
        public static class MyAppListBean {
            private String Name;
            private String Icon;
            private String Url;

            public String getName() {
                return Name;
            }

            public String getIcon() {
                return Icon;
            }

            public String getUrl() {
                return Url;
            }
        }

        public static class ArticelBean {
            private String Title;
            private String Abstract;
            private String IconUrl;
            /**
             * Kept as the raw text from the server; no date parsing happens here.
             */
            private String AddTime;
            private String LinkUrl;
            /**
             * Separate from LinkUrl, which points to this single article.
             */
            private String MoreLinkUrl;

            public String getTitle() {
                return Title;
            }

            public String getAbstract() {
                return Abstract;
            }

            public String getIconUrl() {
                return IconUrl;
            }

            public String getAddTime() {
                return AddTime;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public String getMoreLinkUrl() {
                return MoreLinkUrl;
            }
        }

        /**
         * The user's photo address and login name, as returned with the home config.
         */
        public static class UserInfoBean {
            private String Photo;
            /**
             * The login name without its domain part.
             */
            private String UserNameWithoutDomain;

            public String getPhoto() {
                return Photo;
            }

            public String getUserNameWithoutDomain() {
                return UserNameWithoutDomain;
            }
        }
    }
}
