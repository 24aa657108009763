/*
 * Opens a chat room for a member: it makes sure a ChatRoom row with the given id exists in the
 * local database, creating one when missing, and then asks the view to navigate to it.
 */
package chat.rocket.android.app.presentation;

import android.text.TextUtils;
import android.util.Log;

import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;

import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.IDUtils;

import javax.inject.Inject;

public class MemberInfoPresenter extends BasePresenter<IMemberChatView> {

    /**
     * Set after construction through field injection, so it is not available inside the
     * constructor.
     */
    @Inject
    IMDataBase imDataBase;
    @Inject
    public MemberInfoPresenter(IMemberChatView iMemberChatView) {
        super(iMemberChatView);
    }

    public void executeLoadChatRoom(String rid, int areaCode, int mobileNum, String t, String name, String title){
        Log.i("pushLALALA",rid+"   "+t+"    "+name);
        // rid, t and name must all be non-empty or nothing happens; title is not checked.
        if (!TextUtils.isEmpty(rid) && !TextUtils.isEmpty(t)
                && !TextUtils.isEmpty(name)){

            ChatRoom chatRoom = imDataBase.chatRoomDao().loadAllChatRoomWithId(rid);

            // An existing room is left unchanged; a new one uses the current time and a user id
            // built from areaCode and mobileNum.
            if(chatRoom == null){
                ChatRoom  chatRoomZJ = new ChatRoom(rid, name,  t, title,
                        System.currentTimeMillis(),  name,
                        "" ,  IDUtils.getUserIdByAreaAndNum(areaCode,mobileNum), 0L, 1);

                imDataBase.chatRoomDao().insertChatRoom(chatRoomZJ);
            }
            // Navigation happens whether the room was found or just inserted.
            mIView.navigatorToChatRoom(rid,areaCode,mobileNum,title,t,name);

        }


    }

}
