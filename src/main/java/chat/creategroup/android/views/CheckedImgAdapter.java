/*
 * Adapter for the strip of chosen contacts' avatars. Each item is a bare ImageView sized 36dp
 * square with a 2px padding, showing the user's avatar clipped to a circle. A convertView is
 * reused only if it is already an ImageView; otherwise a new view is built.
 */
package chat.creategroup.android.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import chat.rocket.android.app.utils.StringUtils;

import com.renvanex.aq.mobilecenter.R;
import com.renvanex.aq.mobilecenter.utils.GlideUtils;

import java.util.List;

/**
 * 已选联系人的头像条（横向列表）的 adapter：每项一个 36dp 的头像，点头像由调用方取消选中。
 */
public class CheckedImgAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so the caller must call notifyDataSetChanged after changing the list.
     */
    private List<User> list;

    public CheckedImgAdapter(Context context, List<User> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public User getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // HorizontalListView always passes a null convertView, so inside it a new ImageView is
        // made for every item on each refill.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            // Example: at density 2.0, 36dp becomes 72px.
            int size = Util.DensityUtil.dip2px(context, 36);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setPadding(2, 2, 2, 2);
        }
        User user = getItem(position);
        imageView.setContentDescription(user.getName());
        // The same default head serves as the placeholder while loading and as the image when
        // loading fails.
        GlideUtils.loadImageViewLodingWithCircle(context, StringUtils.filterHttpsUrl(user.getAvatar()), imageView, R.mipmap.im_icon_default_head, R.mipmap.im_icon_default_head);
        return imageView;
    }
}
