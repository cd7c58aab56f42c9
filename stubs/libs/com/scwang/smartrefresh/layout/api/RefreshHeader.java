// Stand-in for SmartRefreshLayout 1.x (not served): a pull-to-refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
