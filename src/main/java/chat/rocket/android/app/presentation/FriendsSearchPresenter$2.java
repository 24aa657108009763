package chat.rocket.android.app.presentation;

import android.util.Log;

import chat.rocket.android.db.entity.UserEntity;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.melnotro.jni.OStreamJni;
import com.melnotro.network.MessageCallBackInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects paged user-search replies into the presenter's list and caches each user locally.
 */
class FriendsSearchPresenter$2 implements MessageCallBackInterface{
    final FriendsSearchPresenter presenter;

    FriendsSearchPresenter$2(final FriendsSearchPresenter presenter) {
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
                // The view is only called once eof arrives, and it receives the whole accumulated
                // list.
                if (eof) {
                    presenter.list.addAll(playerInfosList);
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
            for (ImCli.RespSearchUserInfos.UserInfo userInfo:playerInfosList) {
                // The user id combines area and number ids; nicknames are decoded as UTF-8.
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
            e.printStackTrace();
        }
    }
}
