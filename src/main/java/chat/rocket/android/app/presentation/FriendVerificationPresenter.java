/*
 * Sends the user's answer to a friend request and handles the server's reply. requestFriendApprove
 * gives the action and the requester's area and number ids to the shared VerificationModel, along
 * with a reply callback and the view's lifecycle subject. The callback decodes the native payload
 * into RespFriendApprove. When the flag number is 0 it posts an ApproveFriendEvent carrying the
 * reply's ask id on the event bus. When the player is not found it sends a join request over the
 * shared Connection.
 */
package chat.rocket.android.app.presentation;

import android.util.Log;

import chat.rocket.android.app.Model.VerificationModel;
import chat.rocket.android.app.iView.IFriendsVerificationView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.event.ApproveFriendEvent;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;

import javax.inject.Inject;

public class FriendVerificationPresenter extends BasePresenter<IFriendsVerificationView> {
    @Inject
    IMDataBase imDataBase;

    /**
     * One model from VerificationModel.getInstance, taken when the presenter is built rather than
     * injected.
     */
    private VerificationModel verificationModel=VerificationModel.getInstance();
    @Inject
    public FriendVerificationPresenter (IFriendsVerificationView view) {
        super(view);
    }


    public void requestFriendApprove(ImCli.ReqFriendApprove.Action action,int areaId,int numId){
        verificationModel.requestFriendApprove(action, areaId, numId, new MessageCallBackInterface() {
            @Override
            public void MessageCallback(int messageType, int objectPoint, int naviveMessage, long payLoad) {
                try {
                    // The long payload is a native handle, and OStreamJni reads the serialized
                    // reply bytes from it.
                    OStreamJni streamJni = new OStreamJni(payLoad);
                    ImCli.RespFriendApprove respFriendApprove = ImCli.RespFriendApprove.parseFrom(streamJni.ReadData());
                    ImCli.RespFriendApprove.Flag flag = respFriendApprove.getFlag();
                    int errorCode = respFriendApprove.getErrorCode();
                    int askid = respFriendApprove.getAskid();
                    // Flag number 0 is treated as success; any flag other than kPlayerNotFound is
                    // only logged.
                    if (flag.getNumber()==0) {
                        EventBusUtil.postEvent(new ApproveFriendEvent(askid));
                    }else if (flag==ImCli.RespFriendApprove.Flag.kPlayerNotFound){
                        new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                    }
                    Log.d("RespFriendApprove ", "RespFriendApprove *********:\n"+
                            "flag:"+flag.name()+"\n"+
                            "errorCode："+errorCode+"\n"+
                            "askId："+askid+"\n");

                } catch (Exception e) {
                    // A failed parse is printed and the reply is dropped, so no event reaches
                    // listeners.
                    e.printStackTrace();

                }
            }
        }, mIView.getLifeSubject());
    }
}
