/*
 * Callbacks a group presenter calls on its view: one success method per group action (create,
 * dissolve, rename, leave, add or remove member), with separate failure calls only for loading
 * groups and loading members.
 */
package chat.rocket.android.app.iView;

import chat.rocket.android.app.entity.res.GroupCreateRes;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

import java.util.List;

public interface IGroupsView extends IBaseView {

	void onLoadedAllGroups(List<ImCli.RespGroupInfos.GroupInfo> data);

	void onLoadedAllGroupsFailed();

	void onLoadedGroupMembers(List<ImCli.RespGroupPlayers.PlayerInfo> data);

	void onLoadedGroupMembersFailed();

	/**
	 * The new group's id arrives as a long here, while the rename callback takes an int.
	 */
	void onCreatedGroupSuccess(String name, long id);

	void onLoadedGroupInfo(GroupCreateRes.GroupsBean groups);

	void onDissolveGroupSuccess();

	void onEditGroupNameSuccess(int id,String name);

	void onLeaveGroupSuccess();

	void onAddMemberGroupSuccess();

	void onDeleteMemberGroupSuccess();
}
