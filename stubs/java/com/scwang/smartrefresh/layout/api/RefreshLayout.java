// Stand-in for SmartRefreshLayout 1.1.x: com.scwang.smartrefresh.layout.api.RefreshLayout.
// The refresh layout as handed to OnRefreshListener / OnLoadMoreListener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
