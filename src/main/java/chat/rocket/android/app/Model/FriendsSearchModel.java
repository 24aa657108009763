/*
 * Sends user-search requests from one shared instance over the shared Connection. searchMembers
 * searches by keyword and searchMemberByUid by a string uid. Each request is tagged with a new id
 * from Ask.getAskId(), and matches come back asynchronously through the supplied
 * MessageCallBackInterface.
 */
package chat.rocket.android.app.Model;

import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqSearchByUid;
import com.melnotro.protobuf.ProtoReqSearchUsers;
import com.zhy.http.okhttp.builder.GetBuilder;

import io.reactivex.subjects.PublishSubject;

public class FriendsSearchModel {

    public static FriendsSearchModel getInstance() {
        return SingletonHolder.instance;
    }

    private FriendsSearchModel() {
    }

    private static class SingletonHolder {
        private static final FriendsSearchModel instance = new FriendsSearchModel();
    }

    /**
     * Adds the header only when value is non-empty; a null value throws NullPointerException.
     */
    private void addValueIfSome(GetBuilder builder, String header, String value) {
        if (!value.isEmpty()) {
            builder.addHeader(header, value);
        }
    }

    public void searchMembers(String keyword, MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle) {
        ProtoReqSearchUsers protoReqSearchUsers = new ProtoReqSearchUsers(Connection.getInstance() , mcbi );
        protoReqSearchUsers.ReqSearchUsers(Ask.getAskId() , keyword);
    }

    public void searchMemberByUid(String uid, MessageCallBackInterface mcbi) {
        ProtoReqSearchByUid protoReqSearchByUid = new ProtoReqSearchByUid(Connection.getInstance() , mcbi );
        // Unlike searchMembers, this method takes no lifecycle subject.
        protoReqSearchByUid.ReqUserInfosById(Ask.getAskId() , uid);
    }
}
