/*
 * Lets a presenter tell its view to open a chat room with the given room, visitor, team and
 * display details.
 */
package chat.rocket.android.app.iView;

import com.renvanex.aq.mobilecenter.presenter.base.IBaseView;

public interface IMemberChatView extends IBaseView {

	void navigatorToChatRoom(String roomId, int visitorId, int teamId, String title, String name, String logoUrl);
}
