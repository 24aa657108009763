/*
 * Typed list response for the home ads. Each ValueBean entry is filled by Gson from the ImgUrl and
 * LinkUrl keys.
 */
package com.renvanex.aq.mobilecenter.model.entity.res.main;

import com.renvanex.aq.mobilecenter.model.entity.res.base.HttpArrayResult;

/**
 * 首页广告：Value 是广告列表
 */
public class AdRes extends HttpArrayResult<AdRes.ValueBean> {

    public static class ValueBean {
        /**
         * ImgUrl : 图片地址
         * LinkUrl : 点击后打开的地址，可为空
         */
        private String ImgUrl;
        /**
         * Gson leaves it null when the entry has no LinkUrl key.
         */
        private String LinkUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }
}
