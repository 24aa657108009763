/*
 * View callbacks for a search screen: user search results arrive as protocol UserInfo entries, a
 * failure through a separate call, and message-history matches as database entities.
 */
package chat.rocket.android.app.iView;

import chat.rocket.android.db.entity.MessageHistoryInfo;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

import java.util.List;

public interface IFriendsSearchView extends IBaseView {

	void onLoadedSearchResult(List<ImCli.RespSearchUserInfos.UserInfo> result);

	void onLoadedSearchResultFaild();

	void onLoadedSearchMsgResult(List<MessageHistoryInfo> list);
}
