/*
 * Puts six browse routes, four activities and two fragments, into the route table the caller
 * passes to loadInto, each keyed by a path string so a screen can be opened by path rather than by
 * class. The class keeps no state between calls and only writes into the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldavex.wallet.browse.DAppAddActivity;
import com.teldavex.wallet.browse.DAppCollectionActivity;
import com.teldavex.wallet.browse.DAppMainFragment;
import com.teldavex.wallet.browse.DAppPageActivity;
import com.teldavex.wallet.browse.DAppSearchActivity;
import com.teldavex.wallet.browse.DAppSearchResultFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$browse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the third argument is the same path in lower case.
    // The key also names a class other than the one registered, so callers must use this exact key
    // string.
    atlas.put("/browse/BrowseFragment", RouteMeta.build(RouteType.FRAGMENT, DAppMainFragment.class, "/browse/browsefragment", "browse", null, -1, Integer.MIN_VALUE));
    atlas.put("/browse/DAppAddActivity", RouteMeta.build(RouteType.ACTIVITY, DAppAddActivity.class, "/browse/dappaddactivity", "browse", null, -1, Integer.MIN_VALUE));
    atlas.put("/browse/DAppCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, DAppCollectionActivity.class, "/browse/dappcollectionactivity", "browse", null, -1, Integer.MIN_VALUE));
    atlas.put("/browse/DAppPageActivity", RouteMeta.build(RouteType.ACTIVITY, DAppPageActivity.class, "/browse/dapppageactivity", "browse", null, -1, Integer.MIN_VALUE));
    atlas.put("/browse/DAppSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DAppSearchActivity.class, "/browse/dappsearchactivity", "browse", null, -1, Integer.MIN_VALUE));
    // Each parameter map names a value the destination accepts, paired with a type code, while
    // routes passing null declare none.
    atlas.put("/browse/DAppSearchResultFragment", RouteMeta.build(RouteType.FRAGMENT, DAppSearchResultFragment.class, "/browse/dappsearchresultfragment", "browse", new HashMap<String, Integer>() {{put("search", 8); }}, -1, Integer.MIN_VALUE));
  }
}
