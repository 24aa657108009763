package chat.rocket.android.app.entity.res;

/**
 * 建群的返回，与群列表同一结构（GroupsBean）
 */
public class GroupCreateRes extends GroupsRes {
}
