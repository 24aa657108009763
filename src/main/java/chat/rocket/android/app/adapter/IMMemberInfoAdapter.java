/*
 * Binds each plain string item straight into the user text view of the row layout given to the
 * constructor, with no formatting or fallback for empty text.
 */
package chat.rocket.android.app.adapter;

import com.renvanex.aq.mobilecenter.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/* 作用：群成员信息 Adapter*/
public class IMMemberInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IMMemberInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.adapter_user_text, item);
    }
}
