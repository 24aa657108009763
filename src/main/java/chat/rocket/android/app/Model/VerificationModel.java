package chat.rocket.android.app.Model;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.ProtoReqFriendApprove;

import io.reactivex.subjects.PublishSubject;

/**
 * Lazy singleton answering friend applications on the shared Connection. The lifeCycle parameter
 * is accepted but never read.
 */
public class VerificationModel {

    /**
     * Holder idiom: created on the first getInstance call and thread-safe through class loading.
     */
    public static VerificationModel getInstance() {
        return SingletonHolder.instance;
    }

    private VerificationModel() {
    }

    private static class SingletonHolder {
        private static final VerificationModel instance = new VerificationModel();
    }

    /**
     * The askid is areaId + numId: VerificationMessageActivity finds the answered application by
     * that sum when ApproveFriendEvent brings the askid back.
     */
    public void requestFriendApprove(ImCli.ReqFriendApprove.Action action, int areaId, int numId,
                                     MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle) {
        // A new request object per call, bound to the shared Connection; mcbi receives the reply.
        ProtoReqFriendApprove protoReqFriendApprove = new ProtoReqFriendApprove(Connection.getInstance(), mcbi);
        // For example, areaId 3 and numId 1000 give askid 1003.
        protoReqFriendApprove.ReqFriendApprove(areaId + numId, action, areaId, numId);
    }
}
