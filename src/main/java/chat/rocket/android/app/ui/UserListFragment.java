/*
 * Selection state lives in ChooseMemberLiveData. The fragment keeps a copy in selectedUserList,
 * which only the observer in initView refreshes. chooseUser never edits that copy: it builds a new
 * list and posts it, and the observer then copies it back and redraws. Search text reaches the
 * presenter through search. Results arrive in onLoadedSearchResult and are turned into User rows.
 * groupContains is taken from MyApplication once, in initView.
 */
package chat.rocket.android.app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.livedata.ChooseMember;
import chat.rocket.android.app.livedata.ChooseMemberLiveData;
import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.app.utils.StringUtils;
import chat.rocket.android.db.entity.MessageHistoryInfo;
import chat.rocket.android.event.SearchAddEvent;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.view.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 建群界面里的用户搜索结果：NewCreateGroupsActivity 输入文字时调用 search，点一个用户勾选或取消，
 * 选择写入 ChooseMemberLiveData，勾选时发 SearchAddEvent 让同事列表同步勾上。
 * 已在群里的用户和自己不可选。
 */
public class UserListFragment extends BaseFragment implements IFriendsSearchView {

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    /**
     * Injected in onAttach, so it is null before the fragment attaches; search checks for that.
     */
    @Inject
    FriendsSearchPresenter mPresenter;

    private UsersAdapter adapter;
    /**
     * Mirror of the selection in ChooseMemberLiveData; the row checkboxes are drawn from it.
     */
    private List<User> selectedUserList = new ArrayList<>();
    /**
     * Users already in the group. Their rows are drawn checked and disabled, and chooseUser
     * ignores taps on them.
     */
    private List<User> groupContains = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the presenter is set before any later lifecycle
        // step can use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_user_list;
    }

    @Override
    protected void initView() {
        groupContains = MyApplication.getInstance().getGroupContains();
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new UsersAdapter(R.layout.listitem);
        // getItem(position) gives the User for the tapped row from the adapter's current data.
        adapter.setOnItemClickListener((a, view, position) -> chooseUser(adapter.getItem(position)));
        recyclerview.setAdapter(adapter);
        // The observer is tied to this fragment's lifecycle. Each new selection, whoever posts it
        // to the shared LiveData, replaces the copy and redraws every row.
        ChooseMemberLiveData.getInstance().observe(this, chooseMember -> {
            selectedUserList.clear();
            selectedUserList.addAll(chooseMember.getSelects());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
    }

    /**
     * 按文字搜索用户
     */
    public void search(String text) {
        // A search issued before onAttach is dropped instead of failing.
        if (mPresenter != null) {
            mPresenter.searchMembersByText(text);
        }
    }

    private void chooseUser(User user) {
        // Membership uses contains, so it relies on User's equals. The user's own id is compared
        // ignoring case. Either match makes the tap do nothing.
        if (groupContains.contains(user) || user.getId().equalsIgnoreCase(UserSp.getInstance().getOwnerUser().getId())) {
            return;
        }
        // Toggles on a copy. If remove finds the user, this is a deselect and no event is posted;
        // otherwise the user is added. For example, with [A] selected, tapping A gives [] and
        // tapping B gives [A, B] and posts B's name.
        List<User> selects = new ArrayList<>(selectedUserList);
        if (!selects.remove(user)) {
            selects.add(user);
            EventBusUtil.postEvent(new SearchAddEvent(user.getName()));
        }
        ChooseMember chooseMember = new ChooseMember();
        chooseMember.setSelects(selects);
        // setValue must run on the main thread; item clicks already do. The observer then copies
        // the new list into selectedUserList.
        ChooseMemberLiveData.getInstance().setValue(chooseMember);
    }

    @Override
    public void onLoadedSearchResult(List<ImCli.RespSearchUserInfos.UserInfo> result) {
        List<User> users = new ArrayList<>();
        // Each result becomes a User. Its id is built from the area id and number, its name is the
        // UTF-8 nickname, and its avatar comes from UIUtil based on that name.
        for (ImCli.RespSearchUserInfos.UserInfo info : result) {
            String name = info.getNickname().toStringUtf8();
            users.add(new User(IDUtils.getUserIdByAreaAndNum(info.getAreaid(), info.getNumid()),
                    info.getAreaid(), info.getNumid(), name, UIUtil.getHeadIconByNickName(name)));
        }
        // 结果列表由界面清空，下一次搜索不会带上这一次的结果；空结果保留上一次的列表
        result.clear();
        if (users.size() > 0) {
            adapter.setNewData(users);
        }
    }

    @Override
    public void onLoadedSearchResultFaild() {
        // A failed search clears the list, unlike an empty result, which keeps the previous rows.
        adapter.setNewData(new ArrayList<>());
    }

    @Override
    public void onLoadedSearchMsgResult(List<MessageHistoryInfo> list) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onInvalidTicket() {
    }

    @Override
    public void onTicketSuccess() {
    }

    /**
     * 搜索结果行：勾选框、头像和昵称。
     */
    private class UsersAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

        UsersAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, User item) {
            // The row's section title is always hidden here.
            helper.getView(R.id.title).setVisibility(View.GONE);
            // Checked if the user is selected or is already a member. A member's box shows checked
            // even though it is not in the selection.
            helper.setChecked(R.id.checkbox, selectedUserList.contains(item) || groupContains.contains(item));
            // Only existing members are disabled. The user's own row stays enabled but chooseUser
            // ignores it.
            helper.getView(R.id.checkbox).setEnabled(!groupContains.contains(item));
            helper.setText(R.id.textview, item.getName());
            ImageView imageView = helper.getView(R.id.imageview);
            // The default head icon stands in both while the image loads and when loading fails.
            GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(item.getAvatar()), imageView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        }
    }
}
