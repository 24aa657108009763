/*
 * Callbacks for a friends screen: friend lists from the protocol layer, add and delete results,
 * and two kinds of member profile data.
 */
package chat.rocket.android.app.iView;

import chat.rocket.android.app.entity.res.MemberInfoRes;
import chat.rocket.android.app.entity.res.MemberOtherInfo;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

import java.util.List;

public interface IMyFriendsView extends IBaseView {

	void onLoadedAllFriends(List<ImCli.FriendInfo> friendList);

	void onLoadedAllFriendsFailed();

	void onDeleteFriendSuccess();

	void onAddFriendSuccess();

	void onLoadedMemberInfo(MemberInfoRes.UserBean user);

	/**
	 * Receives the MemberOtherInfo entity, separate from the UserBean delivered by
	 * onLoadedMemberInfo.
	 */
	void onLoadedMemberOntherInfo(MemberOtherInfo entity);
}
