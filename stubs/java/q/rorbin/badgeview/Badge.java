// Stand-in for q.rorbin badgeview 1.1.x: q.rorbin.badgeview.Badge.
// A number badge bound to a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setExactMode(boolean isExact);

    Badge setBadgeNumber(int badgeNum);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    void hide(boolean animate);
}
