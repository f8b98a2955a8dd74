/*
 * Adds seven dao routes to the caller's route table, pairing each path key with an activity or
 * fragment class and with the names and type codes of the values that screen accepts. Each put
 * replaces any earlier entry under the same key, so a key used again in another group overwrites
 * whichever entry was loaded first.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldavex.wallet.dao.DaoCreateActivity;
import com.teldavex.wallet.dao.DaoListFragment;
import com.teldavex.wallet.dao.DaoMainFragment;
import com.teldavex.wallet.dao.DaoNoticeActivity;
import com.teldavex.wallet.dao.DaoSearchResultFragment;
import com.teldavex.wallet.dao.SessionListFragment;
import com.teldavex.wallet.friend.FriendListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$dao implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every route in these groups passes -1 and Integer.MIN_VALUE as the last two arguments of
    // RouteMeta.build, its priority and extra slots.
    atlas.put("/dao/DaoCreateActivity", RouteMeta.build(RouteType.ACTIVITY, DaoCreateActivity.class, "/dao/daocreateactivity", "dao", null, -1, Integer.MIN_VALUE));
    atlas.put("/dao/DaoListFragment", RouteMeta.build(RouteType.FRAGMENT, DaoListFragment.class, "/dao/daolistfragment", "dao", null, -1, Integer.MIN_VALUE));
    atlas.put("/dao/DaoMainFragment", RouteMeta.build(RouteType.FRAGMENT, DaoMainFragment.class, "/dao/daomainfragment", "dao", null, -1, Integer.MIN_VALUE));
    // The double-brace map is an anonymous HashMap subclass filled in its instance initializer, so
    // a new map and instance are built on each call to loadInto.
    atlas.put("/dao/DaoNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, DaoNoticeActivity.class, "/dao/daonoticeactivity", "dao", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dao/DaoSearchResultFragment", RouteMeta.build(RouteType.FRAGMENT, DaoSearchResultFragment.class, "/dao/daosearchresultfragment", "dao", new HashMap<String, Integer>() {{put("search", 8); }}, -1, Integer.MIN_VALUE));
    // The group is taken from the path prefix rather than the class's package, which is why a
    // class from the friend package is listed under dao.
    atlas.put("/dao/FriendListActivity", RouteMeta.build(RouteType.ACTIVITY, FriendListActivity.class, "/dao/friendlistactivity", "dao", new HashMap<String, Integer>() {{put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dao/SessionListFragment", RouteMeta.build(RouteType.FRAGMENT, SessionListFragment.class, "/dao/sessionlistfragment", "dao", null, -1, Integer.MIN_VALUE));
  }
}
