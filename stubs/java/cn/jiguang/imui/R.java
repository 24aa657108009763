// Stand-in for the resource class of jiguang aurora-imui (messagelist): cn.jiguang.imui.R.
// Its drawable is compiled with the app's resources (res/drawable/aurora_headicon_default.png).
package cn.jiguang.imui;

public final class R {
    public static final class drawable {
        public static final int aurora_headicon_default = com.renvanex.aq.mobilecenter.R.drawable.aurora_headicon_default;
    }
}
