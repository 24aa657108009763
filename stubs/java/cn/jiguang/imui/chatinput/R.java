// Stand-in for the resource class of jiguang aurora-imui (chatinput): cn.jiguang.imui.chatinput.R.
// Its drawable is compiled with the app's resources (res/drawable/aurora_picture_not_found.png).
package cn.jiguang.imui.chatinput;

public final class R {
    public static final class drawable {
        public static final int aurora_picture_not_found = com.renvanex.aq.mobilecenter.R.drawable.aurora_picture_not_found;
    }
}
