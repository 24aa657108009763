/*
 * Callbacks for a message screen: stored MessageInfo lists arrive through showNextMessage and
 * showPreMessage, protocol message lists through onLoadedImMessage, and red-bag state through
 * onLoadRedBegState.
 */
package chat.rocket.android.app.iView;

import chat.rocket.android.app.entity.res.RedBagStateRes;
import chat.rocket.android.db.entity.MessageInfo;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

import java.util.List;

public interface IRocketMsgView extends IBaseView {

	void showNextMessage(List<MessageInfo> listMessages);

	void showPreMessage(List<MessageInfo> listMessages);

	void onLoadedImMessage(List<ImCli.RespGetIMMsgList> list);

	void onLoadRedBegState(RedBagStateRes red);
}
