package chat.rocket.android.app.presentation;

import android.util.Log;

import com.renvanex.aq.mobilecenter.ImCli;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;

/**
 * Handles the unfriend reply on behalf of FriendsPresenter, using its handler and view.
 */
class FriendsPresenter$1 implements MessageCallBackInterface {
    final FriendsPresenter presenter;

    FriendsPresenter$1(final FriendsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void MessageCallback(int messageType, int objectPoint, int naviveMessage, long payLoad) {
        try {
            OStreamJni streamJni = new OStreamJni(payLoad);
            ImCli.RespUnfriend respUnfriend = ImCli.RespUnfriend.parseFrom(streamJni.ReadData());
            ImCli.RespUnfriend.Flag flag = respUnfriend.getFlag();
            int errorCode = respUnfriend.getErrorCode();
            int askid = respUnfriend.getAskid();
            // Flag 0 is success and is posted to the main thread; a not-found flag triggers a
            // rejoin instead.
            if (flag.getNumber() == 0) {
                presenter.mHandler.post(() -> presenter.mIView.onDeleteFriendSuccess());
            } else if (flag==ImCli.RespUnfriend.Flag.kPlayerNotFound){
                new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
            }
            Log.d("RespUnfriend ", "RespUnfriend *********:\n"+
                    "flag:"+flag.name()+"\n"+
                    "errorCode:"+errorCode+"\n"+
                    "askId："+askid+"\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
