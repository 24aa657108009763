/*
 * Posts a Config_Global request to the MobileMain Config endpoint with no parameters and no
 * ticket. The caller's GenericsCallback goes straight to OkHttpUtils, so the caller handles the
 * UserRes result and any error. One lazily created instance is shared.
 */
package com.renvanex.aq.mobilecenter.model;

import com.renvanex.aq.mobilecenter.model.entity.res.user.UserRes;
import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.subjects.PublishSubject;

public class UserCenterModel {
    private UserCenterModel() {
    }

    public static UserCenterModel getInstance() {
        return UserCenterModel.SingletonHolder.instance;
    }

    public void getUserCenterData(long time, final GenericsCallback<UserRes> callback, PublishSubject<LifeCycleEvent> lifSubject) {
        // Expects milliseconds: 12345678 becomes 12345 seconds, used for both the URL and the
        // timestamp parameter.
        long currentSecondsTime = time / 1000;
        String url = ApiServiceManager.getNewUrl("MobileMain",
                "Config",
                "",
                currentSecondsTime + "",
                "");
        OkHttpUtils.post().url(url)
                .addParams("method", "Config_Global")
                .addParams("pid", "YOUR_PID")
                .addParams("timestamp", currentSecondsTime + "")
                .addParams("pkey", "YOUR_PKEY")
                .build()
                .execute(callback);
    }



    /**
     * Holder class whose static field is created once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final UserCenterModel instance = new UserCenterModel();
    }
}
