package com.renvanex.aq.mobilecenter.presenter.iView;

import com.renvanex.aq.mobilecenter.model.entity.res.user.UserCenterRes;
import com.renvanex.aq.mobilecenter.model.entity.res.user.UserFeedbaskRes;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

import java.util.List;

/**
 * User centre tab: menu rows, web rows, log-out, feedback mail and update.
 */
public interface IUserCenterView extends IBaseView {

    /**
     * Receives the whole menu list at once, as UserCenterRes entries.
     */
    void getUserInfo(List<UserCenterRes> userCenterRes);

    void toWeb(String url);

    void setUp();

    void onFeedback(UserFeedbaskRes userFeedbaskRes);

    /**
     * Same name as IMainActView.upLoadApp(), so both screens can prompt an update.
     */
    void upLoadApp();
}
