// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh), which no
// registry serves: the type handed to the refresh and load-more callbacks, which read nothing from it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
