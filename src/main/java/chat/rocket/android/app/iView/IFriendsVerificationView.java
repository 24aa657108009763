/*
 * Callbacks a presenter uses to hand a view the list of friend applications, or to report that
 * loading it failed.
 */
package chat.rocket.android.app.iView;

import chat.rocket.android.db.entity.FriendApplyEntity;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

import java.util.List;

public interface IFriendsVerificationView extends IBaseView {
	void onLoadedFriendApplyResult(List<FriendApplyEntity> list);

	void onLoadedFriendApplyResultFailed();
}
