/*
 * Lists user search results, decoding each nickname from its UTF-8 bytes for both the name text
 * and the avatar lookup, and logging every item as it is bound.
 */
package chat.rocket.android.app.adapter;

import android.widget.ImageView;

import chat.rocket.android.app.utils.StringUtils;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;
import com.renvanex.aq.mobilecenter.utils.UIUtil;
import com.renvanex.aq.mobilecenter.utils.log.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/* 作用：用户查询结果list adapter*/
public class IMSearchFriendsAdapter extends BaseQuickAdapter<ImCli.RespSearchUserInfos.UserInfo, BaseViewHolder> {

    public IMSearchFriendsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImCli.RespSearchUserInfos.UserInfo item) {
        LogUtil.e(item);
        helper.setText(R.id.adapter_user_text, item.getNickname().toStringUtf8());
        ImageView iconView = helper.getView(R.id.adapter_user_img);
        // The avatar URL is built from the decoded nickname, passed through filterHttpsUrl, and
        // loaded as a circle, with the default head used as both placeholder and error image.
        GlideUtils.loadImageViewLodingWithCircle(mContext, StringUtils.filterHttpsUrl(UIUtil.getHeadIconByNickName(item.getNickname().toStringUtf8())), iconView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
    }
}
