/*
 * Drives the friends screen: sending friend requests, loading the whole friend list, removing a
 * friend and looking up a member by name. The binary requests go through the shared FriendsModel
 * with the view's lifecycle subject. Each reply arrives as a native payload that is decoded into a
 * protobuf response, and results reach the view through mHandler. The friend list comes back in
 * pages that build up in list until a reply has eof set, and each decoded page is also written to
 * the local user table. The name lookup goes over HTTP with the stored ticket instead.
 */
package chat.rocket.android.app.presentation;

import android.util.Log;

import chat.rocket.android.app.Model.FriendsModel;
import chat.rocket.android.app.entity.res.MemberOtherInfo;
import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.UserEntity;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.net.GenericsCallback;
import com.renvanex.aq.mobilecenter.model.net.JsonGenericsSerializator;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;

public class FriendsPresenter  extends BasePresenter<IMyFriendsView>
{
    @Inject
    IMDataBase imDataBase;
    /**
     * One FriendsModel obtained through getInstance when the presenter is built.
     */
    private FriendsModel friendsModel=FriendsModel.getInstance();
    /**
     * Accumulates friend pages across callbacks until a reply marked eof; cleared at the start of
     * each getAllFriends call.
     */
    private List<ImCli.FriendInfo> list=new ArrayList<>();
    @Inject
    public FriendsPresenter(IMyFriendsView view) {
        super(view);
    }

    public void addFriend(int areaid,int numid,String reason){
        // Only the last callback argument, the native payload handle, is read.
        friendsModel.addFriend(areaid, numid, reason, (type, code, extra, handle) -> {
            try {
                OStreamJni streamJni = new OStreamJni(handle);
                ImCli.RespFriendApply respFriendApply =
                        ImCli.RespFriendApply.parseFrom(streamJni.ReadData());
                ImCli.RespFriendApply.Flag flag = respFriendApply.getFlag();
                int errorCode = respFriendApply.getErrorCode();
                int askid = respFriendApply.getAskid();
                // A missing player triggers a join request over the shared Connection, using
                // Ask.getAskId and the configured appid; the reply is still logged afterwards.
                if (flag==ImCli.RespFriendApply.Flag.kPlayerNotFound){
                    new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                }
                // Flag number 0 is treated as success, and the view call is posted to mHandler
                // instead of being made directly from the callback.
                if (flag.getNumber()==0){
                    mHandler.post(() -> mIView.onAddFriendSuccess());
                }
                Log.d("RespFriendApply ", "RespFriendApply *********:\n"+
                        "flag:"+flag.name()+"\n"+
                        "errorCode："+errorCode+"\n"+
                        "askId："+askid+"\n");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }, mIView.getLifeSubject());
    }

    public void getAllFriends(){
        // Every access to list in this class synchronizes on the list itself.
        synchronized (list) {
            list.clear();
        }
        friendsModel.getAllFriend((type, code, extra, handle) -> {
            try {
                OStreamJni streamJni = new OStreamJni(handle);
                ImCli.RespFriendList respFriendList =ImCli.RespFriendList.parseFrom(streamJni.ReadData());
                ImCli.RespFriendList.Flag flag = respFriendList.getFlag();
                int askid = respFriendList.getAskid();
                List<ImCli.FriendInfo> friendInfoList = respFriendList.getFriendInfoListList();
                Boolean eof = respFriendList.getEof();
                if (flag==ImCli.RespFriendList.Flag.kPlayerNotFound){
                    new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                }
                // Example: successful pages of 50, 50 and 20 friends, with eof true only on the
                // last, leave 120 entries and post them once; pages without eof post nothing.
                if (flag.getNumber()==0) {
                    if (eof) {
                        List<ImCli.FriendInfo> loaded;
                        synchronized (list) {
                            list.addAll(friendInfoList);
                            loaded = new ArrayList<>(list);
                        }
                        // The view receives a copy of the accumulated list, so later appends
                        // do not show up in what it holds.
                        mHandler.post(() -> mIView.onLoadedAllFriends(loaded));
                    } else {
                        synchronized (list) {
                            list.addAll(friendInfoList);
                        }
                    }
                }else {
                    // A non-zero flag reports failure but does not clear list, and the database
                    // step below still runs for this reply's entries.
                    mHandler.post(() -> mIView.onLoadedAllFriendsFailed());
                }
                //更新本地好友信息数据库
                List<UserEntity> userEntities=new ArrayList<>();
                // Runs for every decoded reply whatever the flag, so each page is saved as it
                // arrives rather than at eof.
                for (ImCli.FriendInfo friendInfo:friendInfoList) {
                    // The local user id comes from IDUtils using the area and number ids, and the
                    // nickname bytes are decoded as UTF-8.
                    UserEntity entity=new UserEntity(IDUtils.getUserIdByAreaAndNum(friendInfo.getAreaId(),friendInfo.getNumId()),friendInfo.getNickname().toStringUtf8());
                    userEntities.add(entity);
                }
                // An empty page still makes an insertUsers call, with an empty list.
                imDataBase.userInfoDao().insertUsers(userEntities);

                Log.d("RespFriendList", "RespFriendList*********:\n" +
                        "flag:" + flag.name() + "\n" +
                        "askId:" + askid + "\n" +
                        "friendInfoList:" + friendInfoList.toString() + "\n" +
                        "eof:" + eof.toString() + "\n");
            } catch (
                    Exception e) {
                // A failed parse or insert is printed, and the view then gets neither success nor
                // failure for that page.
                e.printStackTrace();
            }
        }, mIView.getLifeSubject());
    }

    public void deleteFriend(int toAreaid,int toNumid){
        // The reply handler is a nested class that keeps a reference to this presenter.
        friendsModel.deleteFriend(toAreaid, toNumid, new UnfriendReplyCallback(this), mIView.getLifeSubject());
    }

    /**
     * Looks up another member's details by name over HTTP, sending the ticket stored in TicketSp.
     */
    public void getMemberInfoByName(String name){
        //use http to get netresponse
        friendsModel.getMemberOtherInfoByName(TicketSp.getInstance().getTicket(), name, new GenericsCallback<MemberOtherInfo>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged; the view is not told.
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onResponse(MemberOtherInfo response, int id) {
                // A null body is ignored; unlike the binary replies, the view is called here
                // directly rather than through mHandler.
                if (response!=null){
                    mIView.onLoadedMemberOntherInfo(response);
                }
            }
        }, mIView.getLifeSubject());
    }

    /**
     * Decodes RespUnfriend replies for deleteFriend and reports success to the presenter's view
     * through its handler.
     */
    static class UnfriendReplyCallback implements MessageCallBackInterface {
        final FriendsPresenter presenter;

        UnfriendReplyCallback(final FriendsPresenter presenter) {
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
                // Flag number 0 posts success, kPlayerNotFound sends a join request, and any other
                // flag is only logged.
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
                // A failed parse is printed and the view hears nothing.
                e.printStackTrace();
            }
        }
    }
}
