// Stand-in for jiguang aurora-imui (messagelist): cn.jiguang.imui.commons.ImageLoader.
// The app loads avatars, images and video covers into the message list's views.
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    void loadVideo(ImageView imageCover, String uri);
}
