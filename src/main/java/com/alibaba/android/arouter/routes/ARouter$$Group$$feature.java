/*
 * Fills the caller's route table with ten feature routes, each mapping a path key to an activity
 * or fragment class, its lower-cased path, the group name and a map of accepted parameter names to
 * type codes. Routes whose screens take no values pass null instead of a map. Calling loadInto
 * again on the same table writes the same keys again, leaving one entry per path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teldavex.wallet.feature.activity.FeatureDetailsActivity;
import com.teldavex.wallet.feature.activity.FeatureListGroupFragment;
import com.teldavex.wallet.feature.activity.FeatureMsgPushActivity;
import com.teldavex.wallet.feature.activity.FeatureNoticeActivity;
import com.teldavex.wallet.feature.activity.FeaturePushActivity;
import com.teldavex.wallet.feature.activity.ReportActivity;
import com.teldavex.wallet.feature.activity.TopicListActivity;
import com.teldavex.wallet.feature.fragment.CommentListFragment;
import com.teldavex.wallet.feature.fragment.FeatureMainFragment;
import com.teldavex.wallet.feature.fragment.FeatureUserFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$feature implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map here, unlike an empty one, carries no map object at all, so code
    // reading this route's parameters must allow for null.
    atlas.put("/feature/CommentListFragment", RouteMeta.build(RouteType.FRAGMENT, CommentListFragment.class, "/feature/commentlistfragment", "feature", null, -1, Integer.MIN_VALUE));
    // Insertion order inside the map has no effect because HashMap keeps no order. Names that
    // differ in code, such as isAdmin and id, must be kept in step with the type of the matching
    // value on the destination whenever either side changes.
    atlas.put("/feature/FeatureDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, FeatureDetailsActivity.class, "/feature/featuredetailsactivity", "feature", new HashMap<String, Integer>() {{put("pageType", 3); put("targetId", 8); put("index", 3); put("id", 8); put("isAdmin", 0); }}, -1, Integer.MIN_VALUE));
    // Fragment routes may declare parameters just as activity routes do; this one lists targetId
    // and isAdmin.
    atlas.put("/feature/FeatureListGroupFragment", RouteMeta.build(RouteType.FRAGMENT, FeatureListGroupFragment.class, "/feature/featurelistgroupfragment", "feature", new HashMap<String, Integer>() {{put("targetId", 8); put("isAdmin", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/feature/FeatureMainFragment", RouteMeta.build(RouteType.FRAGMENT, FeatureMainFragment.class, "/feature/featuremainfragment", "feature", null, -1, Integer.MIN_VALUE));
    atlas.put("/feature/FeatureMsgPushActivity", RouteMeta.build(RouteType.ACTIVITY, FeatureMsgPushActivity.class, "/feature/featuremsgpushactivity", "feature", new HashMap<String, Integer>() {{put("targetId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/feature/FeatureNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, FeatureNoticeActivity.class, "/feature/featurenoticeactivity", "feature", null, -1, Integer.MIN_VALUE));
    atlas.put("/feature/FeaturePushActivity", RouteMeta.build(RouteType.ACTIVITY, FeaturePushActivity.class, "/feature/featurepushactivity", "feature", new HashMap<String, Integer>() {{put("targetId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // mineType carries code 9, while index and type in this group carry 3, so the code follows
    // each value's type and not its position or name.
    atlas.put("/feature/FeatureUserFragment", RouteMeta.build(RouteType.FRAGMENT, FeatureUserFragment.class, "/feature/featureuserfragment", "feature", new HashMap<String, Integer>() {{put("mineType", 9); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/feature/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/feature/reportactivity", "feature", new HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // TopicListActivity declares three values, with momentId and content sharing code 8 and type
    // alone using 3.
    atlas.put("/feature/TopicListActivity", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/feature/topiclistactivity", "feature", new HashMap<String, Integer>() {{put("type", 3); put("momentId", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
  }
}
