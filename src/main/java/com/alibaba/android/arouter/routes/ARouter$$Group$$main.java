/*
 * Registers the four main routes, all activities, in the caller's route table under the main
 * group. Two of them declare search parameters, and the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldavex.wallet.main.activity.LockAppActivity;
import com.teldavex.wallet.main.activity.MainActivity;
import com.teldavex.wallet.main.activity.SearchActivity;
import com.teldavex.wallet.main.activity.SearchResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // LockAppActivity and MainActivity take no declared values, so their parameter map is null
    // rather than an empty map.
    atlas.put("/main/LockAppActivity", RouteMeta.build(RouteType.ACTIVITY, LockAppActivity.class, "/main/lockappactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/searchactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // SearchResultActivity uses code 8 for search, as the browse and dao search-result fragments
    // do, and code 3 for type, matching SearchActivity.
    atlas.put("/main/SearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/main/searchresultactivity", "main", new HashMap<String, Integer>() {{put("search", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
