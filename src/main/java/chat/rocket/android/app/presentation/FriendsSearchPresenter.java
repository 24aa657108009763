/*
 * Runs the search screen: finding a member by user id, searching members by text, and searching
 * stored chat messages within one room. The two member searches go through the shared
 * FriendsSearchModel and decode native protobuf replies, and the users they find are written to
 * the local user table. The user-id lookup announces its result with an EmplyoyeeEvent on the
 * event bus. The text search gathers paged replies in list and hands them to the view once eof
 * arrives. The message search queries the local database through RxJava.
 */
package chat.rocket.android.app.presentation;

import android.util.Log;

import chat.rocket.android.app.Model.FriendsSearchModel;
import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.MessageHistoryInfo;
import chat.rocket.android.db.entity.UserEntity;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.model.entity.event.EmplyoyeeEvent;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.melnotro.jni.OStreamJni;
import com.melnotro.network.MessageCallBackInterface;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FriendsSearchPresenter extends BasePresenter<IFriendsSearchView> {
    @Inject
    IMDataBase imDataBase;
    private FriendsSearchModel model=FriendsSearchModel.getInstance();
    /**
     * Holds search pages across replies. The view clears it once it has taken a result, and a
     * failure reply clears it here.
     */
    List<ImCli.RespSearchUserInfos.UserInfo> list=new ArrayList<>();
    @Inject
    public FriendsSearchPresenter(IFriendsSearchView view) {
        super(view);
    }

    public void searchMemberByUid(String uid){
        // Unlike the other requests, this call passes no lifecycle subject.
        model.searchMemberByUid(uid, new MessageCallBackInterface() {
            @Override
            public void MessageCallback(int messageType, int objectPoint, int naviveMessage, long payLoad) {
                try {
                    OStreamJni streamJni = new OStreamJni(payLoad);
                    ImCli.RespInfoByUserid respInfoByUserid = ImCli.RespInfoByUserid.parseFrom(streamJni.ReadData());
                    ImCli.RespInfoByUserid.Flag flag = respInfoByUserid.getFlag();
                    // Only flag number 0 stores the user and posts the event; other flags are just
                    // logged.
                    if (flag.getNumber()==0){
                        // The user id comes from IDUtils.getUserIdByAreaAndNum, and the nickname
                        // from the UTF-8 bytes of the reply.
                        UserEntity entity=new UserEntity(IDUtils.getUserIdByAreaAndNum(respInfoByUserid.getAreaid(),respInfoByUserid.getNumid()),respInfoByUserid.getNickname().toStringUtf8());
                        imDataBase.userInfoDao().insertUser(entity);
                        EventBusUtil.postEvent(new EmplyoyeeEvent(respInfoByUserid.getAreaid(),respInfoByUserid.getNumid(),respInfoByUserid.getNickname().toStringUtf8()));
                    }
                    Log.d("RespInfoByUserid ", "RespInfoByUserid *********:\n"+
                            "flag:"+flag.name()+"\n"+
                            "askId："+respInfoByUserid.getAskid()+"\n"+
                            "areaid:"+respInfoByUserid.getAreaid()+"\n"+
                            "numId:"+respInfoByUserid.getNumid()+"\n"+
                            "nikename:"+respInfoByUserid.getNickname().toStringUtf8()+"\n");

                } catch (Exception e) {
                    // A failed parse or insert is printed, and no event is posted in that case.
                    e.printStackTrace();

                }
            }
        });
    }

    public void searchMembersByText(String text) {
        // Paged replies are gathered by a nested handler class into this presenter's list.
        model.searchMembers(text, new SearchUsersReplyCallback(this), mIView.getLifeSubject());
    }

    public void searchMessageByText(String roomId,String searchContent) {
        // The query runs on the io scheduler and its result is delivered on the Android main
        // thread, so onSuccess can touch the view.
        imDataBase.messageInfoDao().loadMessageHistory(roomId,searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MessageHistoryInfo>>() {
                    // The Disposable is not kept, so the query cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<MessageHistoryInfo> messageHistoryInfos) {
                        mIView.onLoadedSearchMsgResult(messageHistoryInfos);
                    }

                    // Errors are swallowed, and the view gets no callback on failure.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Decodes RespSearchUserInfos pages for searchMembersByText and collects them in the
     * presenter's list.
     */
    static class SearchUsersReplyCallback implements MessageCallBackInterface{
        final FriendsSearchPresenter presenter;

        SearchUsersReplyCallback(final FriendsSearchPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void MessageCallback(int messageType, int objectPoint, int naviveMessage, long payLoad) {
            try {
                OStreamJni streamJni = new OStreamJni(payLoad);
                ImCli.RespSearchUserInfos respSearchUserInfos = ImCli.RespSearchUserInfos.parseFrom(streamJni.ReadData());
                ImCli.RespSearchUserInfos.Flag flag = respSearchUserInfos.getFlag();
                int askid = respSearchUserInfos.getAskid();
                boolean eof = respSearchUserInfos.getEof();
                List<ImCli.RespSearchUserInfos.UserInfo> playerInfosList = respSearchUserInfos.getUserInfosList();
                if (flag.getNumber()==0) {
                    // Example: pages of 20 and then 5 entries, with eof only on the second, leave
                    // 25 entries and post them once.
                    if (eof) {
                        presenter.list.addAll(playerInfosList);
                        // The view receives the presenter's own list object, not a copy; pages
                        // from a later search are appended to it unless the view has cleared it.
                        presenter.mHandler.post(() -> presenter.mIView.onLoadedSearchResult(presenter.list));
                    } else {
                        presenter.list.addAll(playerInfosList);
                    }
                }else {
                    // Any non-zero flag reports failure and drops the pages stored so far.
                    presenter.list.clear();
                    presenter.mHandler.post(() -> presenter.mIView.onLoadedSearchResultFaild());
                }
                //更新数据库
                List<UserEntity> userEntities=new ArrayList<>();
                // Runs for every decoded reply, success or not, so each page is stored as soon as
                // it arrives.
                for (ImCli.RespSearchUserInfos.UserInfo userInfo:playerInfosList) {
                    UserEntity entity=new UserEntity(IDUtils.getUserIdByAreaAndNum(userInfo.getAreaid(),userInfo.getNumid()),userInfo.getNickname().toStringUtf8());
                    userEntities.add(entity);
                }
                presenter.imDataBase.userInfoDao().insertUsers(userEntities);

                Log.d("RespSearchUserInfos ", "RespSearchUserInfos *********:\n" +
                        "flag:" + flag.name() + "\n" +
                        "askId："+askid+"\n"+
                        "eof:" + eof + "\n" +
                        "playerInfos:" + playerInfosList.toString() + "\n");
            } catch (Exception e) {
                // Parse or database failures are printed, and the view gets neither a result nor a
                // failure callback.
                e.printStackTrace();
            }
        }
    }
}
