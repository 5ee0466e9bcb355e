// Stand-in for SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh), which no registry
// serves: called when the content is pulled up or scrolled to its end.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
