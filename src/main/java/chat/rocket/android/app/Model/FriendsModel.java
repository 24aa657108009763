/*
 * Sends friend-related requests from one shared instance. Adding, listing and removing friends go
 * out as protobuf requests over the shared Connection, each tagged with a fresh id from
 * Ask.getAskId(). Member lookup by name instead goes out as an HTTP GET through OkHttpUtils. No
 * method returns a result: replies reach the caller asynchronously through the
 * MessageCallBackInterface or GenericsCallback it passes in.
 */
package chat.rocket.android.app.Model;

import chat.rocket.android.app.entity.res.MemberOtherInfo;

import com.renvanex.aq.mobilecenter.model.net.ApiServiceManager;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.google.protobuf.ByteString;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqFriendApply;
import com.melnotro.protobuf.ProtoReqFriendList;
import com.melnotro.protobuf.ProtoReqUnfriend;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import io.reactivex.subjects.PublishSubject;

import java.io.UnsupportedEncodingException;

public class FriendsModel {

    public static FriendsModel getInstance() {
        return SingletonHolder.instance;
    }

    private FriendsModel() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * builds the instance exactly once.
     */
    private static class SingletonHolder {
        private static final FriendsModel instance = new FriendsModel();
    }

    /**
     * Adds the header only for a non-empty value; a null value throws NullPointerException at
     * isEmpty.
     */
    private void addValueIfSome(GetBuilder builder, String header, String value) {
        if (!value.isEmpty()) {
            builder.addHeader(header, value);
        }
    }

    public void addFriend(int areaid,int num, String info, MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqFriendApply protoReqFriendApply = new ProtoReqFriendApply(Connection.getInstance(),mcbi);
        try {
            // info is sent as UTF-8 bytes. Every Java platform must support UTF-8, so the catch
            // branch is not reached in practice; if it were, no request would be sent and the
            // callback would not be invoked.
            protoReqFriendApply.ReqFriendApply(Ask.getAskId(),areaid,num,ByteString.copyFrom(info.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void getAllFriend( MessageCallBackInterface mcbi,PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqFriendList protoReqFriendList = new ProtoReqFriendList(Connection.getInstance(),mcbi);
        protoReqFriendList.ReqFriendList(Ask.getAskId());
    }

    public void getMemberOtherInfoByName(String token, final String name,
                                         final GenericsCallback<MemberOtherInfo> genericsCallback,
                                         PublishSubject<LifeCycleEvent> lifecycle) {
        // The URL combines the "user/info" path with the name and token; the callback receives the
        // reply typed as MemberOtherInfo.
        String url = ApiServiceManager.getIMSearchMemberOtherInfoUrl("user/info", name, token);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.build().execute(genericsCallback);
    }

    public void deleteFriend(int areaid,int num,  MessageCallBackInterface mcbi,PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqUnfriend protoReqUnfriend = new ProtoReqUnfriend(Connection.getInstance(),mcbi);
        // The friend is identified by the areaid and num pair, the same pair User compares in
        // equals.
        protoReqUnfriend.ReqUnfriend(Ask.getAskId(),areaid,num);
    }
}
