/*
 * Searches stored conversations by text for the search screen. The chat room DAO query runs on the
 * RxJava io scheduler, and its result list is delivered to the IIMTalkSearchView on the Android
 * main thread. The database field is injected after construction, so a search works only once
 * injection has finished.
 */
package chat.rocket.android.app.presentation;

import chat.rocket.android.app.iView.IIMTalkSearchView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;

import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class IMTalksSearchPresenter extends BasePresenter<IIMTalkSearchView> {

    @Inject
    IMDataBase imDataBase;

    @Inject
    public IMTalksSearchPresenter(IIMTalkSearchView iSearchView){
        super(iSearchView);
    }

    /**
     * 根据搜索文字搜索会话
     * @param text 搜索的文字
     */
    public void searchMessageByText(String text){
        // Errors reach onError, which does nothing, so a failed query gives the view no result.
        // The Disposable is not kept, so this search cannot be cancelled from here.
        imDataBase.chatRoomDao().loadChatRoomsWithLastName(text).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<ChatRoom>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<ChatRoom> chatRooms) {
                mIView.onLoadedSearchResult(chatRooms);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
