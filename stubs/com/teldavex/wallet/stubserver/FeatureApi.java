// Stand-in backend (see BackendServer): FeatureService, the feed: posts in groups and in the public feed, edits,
// visibility changes, pinning, likes, favourites, shares, rewards in vDBX, two-level comments, reports, topics and
// the author's notices (4 like, 5 reply, 6 reply to a comment, 7 reward).
package com.teldavex.wallet.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeatureApi {

    private FeatureApi() {
    }

    static BackendServer.ApiError fail(String message) {
        return new BackendServer.ApiError(-1, message);
    }

    static JSONObject post(Store s, String id) {
        JSONObject p = s.posts.get(id);
        if (p == null || p.getBooleanValue("deleted")) throw fail("the post does not exist");
        return p;
    }

    /** Whether a viewer may see a post: the author always; private posts only the author; group posts members until published. */
    static boolean visible(Store s, Store.User viewer, JSONObject p) {
        if (p.getBooleanValue("deleted")) return false;
        String v = viewer == null ? "" : viewer.id;
        if (v.equals(p.getString("user_id"))) return true;
        if (p.getIntValue("is_private") == 1) return false;
        if (p.getIntValue("source") == 1) return true;
        Store.Group g = s.group(p.getString("group_id"));
        return g != null && g.members.contains(v);
    }

    static List<JSONObject> newestFirst(Store s) {
        List<JSONObject> all = new ArrayList<>(s.posts.values());
        java.util.Collections.reverse(all);
        return all;
    }

    static List<JSONObject> comments(Store s, String postId, String parentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.comments) {
            if (!c.getBooleanValue("deleted") && postId.equals(c.getString("post_id")) && parentId.equals(c.getString("parent_id"))) out.add(c);
        }
        return out;
    }

    static int commentCount(Store s, String postId) {
        int n = 0;
        for (JSONObject c : s.comments) if (!c.getBooleanValue("deleted") && postId.equals(c.getString("post_id"))) n++;
        return n;
    }

    static JSONObject view(Store s, Store.User viewer, JSONObject p) {
        Store.User author = s.user(p.getString("user_id"));
        Store.Group g = s.group(p.getString("group_id"));
        String v = viewer == null ? "" : viewer.id;
        JSONObject o = new JSONObject(true);
        o.put("sub_type_id", g == null ? 0 : g.subTypeId);
        o.put("id", p.getString("id"));
        o.put("user_id", author.id);
        o.put("avatar", author.pic);
        o.put("dao_avatar", g == null ? "" : g.pic);
        o.put("name", author.name);
        o.put("alias_name", s.alias(viewer, author));
        o.put("dao_name", g == null ? "" : g.name);
        o.put("img", p.getJSONArray("img"));
        o.put("message", p.getJSONArray("message"));
        o.put("title", p.getString("title"));
        o.put("content", p.getString("content"));
        o.put("comment_count", commentCount(s, p.getString("id")));
        o.put("praise_count", p.getJSONArray("praises").size());
        o.put("share_count", p.getIntValue("share_count"));
        o.put("datetime", Store.time(p.getLongValue("created")));
        o.put("is_top", p.getIntValue("is_top"));
        o.put("url", p.getString("url"));
        o.put("collect", p.getJSONArray("collects").contains(v));
        o.put("colors", new JSONArray());
        o.put("praise", p.getJSONArray("praises").contains(v));
        o.put("group_id", g == null ? 0 : Integer.parseInt(g.id));
        List<JSONObject> first = comments(s, p.getString("id"), "");
        o.put("comment", first.isEmpty() ? "" : first.get(first.size() - 1).getString("comment"));
        o.put("status", p.getIntValue("status"));
        o.put("is_private", p.getIntValue("is_private"));
        o.put("is_reward", p.getIntValue("is_reward"));
        o.put("creator_level", g == null ? 0 : AccountApi.level(g, author));
        o.put("source", p.getIntValue("source"));
        return o;
    }

    static JSONObject commentView(Store s, Store.User viewer, JSONObject c, boolean withReplies) {
        Store.User u = s.user(c.getString("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("statu", 0);
        o.put("id", c.getString("id"));
        o.put("comment", c.getString("comment"));
        o.put("user_id", u.id);
        o.put("name", u.name);
        o.put("alias_name", s.alias(viewer, u));
        o.put("avatar", u.pic);
        o.put("time", Store.time(c.getLongValue("created")));
        o.put("lastTime", String.valueOf(c.getLongValue("created")));
        o.put("colors", new JSONArray());
        o.put("replyName", c.getString("replyName"));
        if (withReplies) {
            List<JSONObject> replies = comments(s, c.getString("post_id"), c.getString("id"));
            JSONObject second = new JSONObject(true);
            second.put("count", replies.size());
            JSONArray list = new JSONArray();
            for (int i = 0; i < Math.min(2, replies.size()); i++) list.add(commentView(s, viewer, replies.get(i), false));
            second.put("list", list);
            o.put("secondComment", second);
        }
        return o;
    }

    /** Fills a post from a FeatureEntity body; a post needs text, a picture or a link. */
    static void fill(BackendServer.Req r, JSONObject p) {
        String content = r.body.getString("content") == null ? "" : r.body.getString("content");
        if (content.trim().isEmpty() && r.list("img").isEmpty() && r.str("url").isEmpty()) throw fail("the post is empty");
        p.put("title", r.str("title"));
        p.put("content", content);
        p.put("url", r.str("url"));
        p.put("img", new JSONArray(new ArrayList<>(r.list("img"))));
        JSONArray message = r.body.getJSONArray("message");
        p.put("message", message == null ? new JSONArray() : message);
        p.put("topic", new JSONArray(new ArrayList<>(r.list("topic"))));
    }

    static List<JSONObject> exclude(List<JSONObject> posts, List<String> seen) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts) if (!seen.contains(p.getString("id"))) out.add(p);
        return out;
    }

    static JSONObject personal(Store s, Store.User viewer, List<JSONObject> posts, int page, int size) {
        JSONArray data = new JSONArray();
        for (JSONObject p : BackendServer.page(posts, page, size)) data.add(view(s, viewer, p));
        JSONObject o = new JSONObject(true);
        o.put("count", posts.size());
        o.put("data", data);
        return o;
    }

    static void register(BackendServer server) {
        Store s = server.store;

        server.route("feature/publish", r -> {
            Store.User u = r.user();
            String groupId = r.str("group_id");
            Store.Group g = groupId.isEmpty() || "0".equals(groupId) ? null : s.requireGroup(groupId);
            if (g != null && !g.members.contains(u.id)) throw new BackendServer.ApiError(-10001, "you are not a member of this group");
            JSONObject p = new JSONObject(true);
            p.put("id", s.nextId());
            p.put("user_id", u.id);
            p.put("group_id", g == null ? "" : g.id);
            fill(r, p);
            p.put("status", r.integer("status", 0));
            p.put("source", g == null ? 1 : 0);
            p.put("is_private", "1".equals(r.str("private")) ? 1 : 0);
            p.put("is_reward", "1".equals(r.str("reword")) ? 1 : 0);
            p.put("is_top", 0);
            p.put("created", System.currentTimeMillis());
            p.put("praises", new JSONArray());
            p.put("collects", new JSONArray());
            p.put("share_count", 0);
            s.posts.put(p.getString("id"), p);
            return p.getString("id");
        });

        server.route("feature/selected_update", r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("id"));
            if (!u.id.equals(p.getString("user_id"))) throw fail("only the author can edit this post");
            fill(r, p);
            p.put("is_private", "1".equals(r.str("private")) ? 1 : 0);
            p.put("is_reward", "1".equals(r.str("reward")) ? 1 : 0);
            return null;
        });

        server.route("feature/delete", r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("id"));
            Store.Group g = s.group(p.getString("group_id"));
            if (!u.id.equals(p.getString("user_id")) && (g == null || !g.isManager(u.id))) throw fail("no right to delete this post");
            p.put("deleted", true);
            return null;
        });

        BackendServer.Handler visibility = r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("id"));
            if (!u.id.equals(p.getString("user_id"))) throw fail("only the author can do this");
            switch (r.path) {
                case "feature/turn_public":
                    p.put("source", 1);
                    p.put("is_private", 0);
                    break;
                case "feature/cancel_turn_public":
                    if (p.getString("group_id").isEmpty()) throw fail("a post outside groups is always public");
                    p.put("source", 0);
                    break;
                default:
                    p.put("is_private", 1 - p.getIntValue("is_private"));
                    break;
            }
            return null;
        };
        server.route("feature/turn_public", visibility);
        server.route("feature/cancel_turn_public", visibility);
        server.route("feature/turn_private", visibility);

        server.route("feature/moment_top", r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("moment_id"));
            Store.Group g = s.group(p.getString("group_id"));
            if (g == null || !g.isManager(u.id)) throw fail("only the group's managers can pin posts");
            p.put("is_top", r.integer("is_top", 0) == 1 ? 1 : 0);
            return null;
        });

        server.route("feature/selected_detail", r -> {
            Store.User viewer = r.optionalUser();
            JSONObject p = post(s, r.require("id"));
            if (!visible(s, viewer, p)) throw fail("the post is not visible to you");
            return view(s, viewer, p);
        });

        server.route("feature/selected_public_list", r -> {
            Store.User viewer = r.optionalUser();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : newestFirst(s)) {
                if (p.getIntValue("source") == 1 && p.getIntValue("is_private") == 0 && !p.getBooleanValue("deleted")) list.add(p);
            }
            List<String> seen = r.list("sidList");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : seen.isEmpty() || r.page() == 1 ? BackendServer.page(list, r.page(), r.size()) : BackendServer.page(exclude(list, seen), 1, r.size())) {
                out.add(view(s, viewer, p));
            }
            Map<String, String> common = new HashMap<>();
            JSONObject sent = r.body.getJSONObject("commonParam");
            if (sent != null) for (String k : sent.keySet()) common.put(k, sent.getString(k));
            if (!out.isEmpty()) common.put("lastId", out.get(out.size() - 1).getString("id"));
            return new BackendServer.Reply(0, "success", out, common);
        });

        server.route("feature/follow_moment", r -> {
            Store.User u = r.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : newestFirst(s)) {
                if (u.following.contains(p.getString("user_id")) && visible(s, u, p)) list.add(p);
            }
            List<String> seen = r.list("sidList");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : seen.isEmpty() || r.page() == 1 ? BackendServer.page(list, r.page(), r.size()) : BackendServer.page(exclude(list, seen), 1, r.size())) {
                out.add(view(s, u, p));
            }
            return out;
        });

        server.route("feature/selected_private_list", r -> {
            Store.User u = r.user();
            Store.Group g = s.requireGroup(r.require("group_id"));
            if (!g.members.contains(u.id)) throw new BackendServer.ApiError(-10001, "you are not a member of this group");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : newestFirst(s)) {
                if (g.id.equals(p.getString("group_id")) && visible(s, u, p)) list.add(p);
            }
            list.sort((a, b) -> b.getIntValue("is_top") - a.getIntValue("is_top"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : BackendServer.page(list, r.page(), r.size())) out.add(view(s, u, p));
            return out;
        });

        server.route("feature/personal_list", r -> {
            Store.User viewer = r.optionalUser();
            String userId = r.has("user_id") ? r.str("user_id") : viewer == null ? "" : viewer.id;
            if (s.user(userId) == null) throw fail("user not found");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : newestFirst(s)) {
                if (userId.equals(p.getString("user_id")) && visible(s, viewer, p)) list.add(p);
            }
            return personal(s, viewer, list, r.page(), r.size());
        });

        BackendServer.Handler mine = r -> {
            Store.User u = r.user();
            String key = r.path.equals("feature/my_collect_list") ? "collects" : "praises";
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : newestFirst(s)) {
                if (p.getJSONArray(key).contains(u.id) && visible(s, u, p)) list.add(p);
            }
            return personal(s, u, list, r.page(), r.size());
        };
        server.route("feature/my_collect_list", mine);
        server.route("feature/my_praise_list", mine);

        server.route("feature/moment_topic", r -> {
            Store.User viewer = r.optionalUser();
            String topic = r.require("topic").replace("#", "");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : newestFirst(s)) {
                boolean tagged = p.getJSONArray("topic").contains(topic) || p.getString("content").contains("#" + topic);
                if (tagged && visible(s, viewer, p)) list.add(p);
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : BackendServer.page(list, r.page(), r.size())) out.add(view(s, viewer, p));
            return out;
        });

        server.route("feature/collect_new", r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("id"));
            JSONArray collects = p.getJSONArray("collects");
            collects.remove(u.id);
            if (r.integer("status", 1) == 1) collects.add(u.id);
            return null;
        });

        server.route("feature/praise_new", r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("id"));
            if (!visible(s, u, p)) throw fail("the post is not visible to you");
            JSONArray praises = p.getJSONArray("praises");
            boolean was = praises.remove(u.id);
            boolean now = r.integer("status", 1) == 1;
            if (now) {
                praises.add(u.id);
                if (!was) s.featureNotice(s.user(p.getString("user_id")), u, 4, "", p);
            }
            JSONObject o = new JSONObject(true);
            o.put("praise", now);
            o.put("praise_count", praises.size());
            return o;
        });

        server.route("feature/share", r -> {
            JSONObject p = post(s, r.require("id"));
            p.put("share_count", p.getIntValue("share_count") + 1);
            return null;
        });

        server.route("feature/moment_reward", r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("moment_id"));
            Store.User author = s.user(p.getString("user_id"));
            if (author.id.equals(u.id)) throw fail("you cannot reward your own post");
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.require("balance"));
            } catch (NumberFormatException e) {
                throw fail("invalid amount");
            }
            if (amount.signum() <= 0) throw fail("invalid amount");
            if (u.vdbx.compareTo(amount) < 0) throw fail("not enough vDBX");
            s.vdbx(u, amount.negate(), "post reward", 3, p.getString("id"));
            s.vdbx(author, amount, "post reward", 3, p.getString("id"));
            s.featureNotice(author, u, 7, amount.stripTrailingZeros().toPlainString() + " vDBX", p);
            return null;
        });

        server.route("feature/report", r -> {
            Store.User u = r.user();
            String id = r.require("id");
            for (JSONObject rep : s.reports) {
                if (id.equals(rep.getString("id")) && u.id.equals(rep.getString("user_id"))) throw fail("you already reported this");
            }
            JSONObject rep = new JSONObject(true);
            rep.put("id", id);
            rep.put("user_id", u.id);
            rep.put("type", r.str("type"));
            rep.put("title", r.str("title"));
            rep.put("content", r.str("content"));
            rep.put("time", Store.now());
            s.reports.add(rep);
            return null;
        });

        // ---- comments

        server.route("feature/add_comment", r -> {
            Store.User u = r.user();
            JSONObject p = post(s, r.require("id"));
            if (!visible(s, u, p)) throw fail("the post is not visible to you");
            String text = r.require("comment");
            String parent = r.str("cid");
            JSONObject repliedTo = null;
            if (!parent.isEmpty()) {
                for (JSONObject c : s.comments) if (c.getString("id").equals(r.has("sid") ? r.str("sid") : parent)) repliedTo = c;
                if (repliedTo == null) throw fail("the comment does not exist");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", s.nextId());
            c.put("post_id", p.getString("id"));
            c.put("parent_id", parent);
            c.put("user_id", u.id);
            c.put("comment", text);
            c.put("replyName", r.str("replyName"));
            c.put("created", System.currentTimeMillis());
            s.comments.add(c);
            if (repliedTo != null) s.featureNotice(s.user(repliedTo.getString("user_id")), u, 6, text, p);
            else s.featureNotice(s.user(p.getString("user_id")), u, 5, text, p);
            return commentView(s, u, c, parent.isEmpty());
        });

        server.route("feature/one_comment_list", r -> {
            Store.User viewer = r.optionalUser();
            JSONObject p = post(s, r.require("id"));
            List<JSONObject> first = comments(s, p.getString("id"), "");
            java.util.Collections.reverse(first);
            JSONArray list = new JSONArray();
            for (JSONObject c : BackendServer.page(first, r.page(), r.size())) list.add(commentView(s, viewer, c, true));
            JSONObject o = new JSONObject(true);
            o.put("count", commentCount(s, p.getString("id")));
            o.put("list", list);
            return o;
        });

        server.route("feature/two_comment_list", r -> {
            Store.User viewer = r.optionalUser();
            String parent = r.require("id");
            JSONObject first = null;
            for (JSONObject c : s.comments) if (c.getString("id").equals(parent)) first = c;
            if (first == null) throw fail("the comment does not exist");
            List<JSONObject> replies = comments(s, first.getString("post_id"), parent);
            long after = r.has("lastTime") ? Long.parseLong(r.str("lastTime")) : -1;
            JSONArray list = new JSONArray();
            for (JSONObject c : replies) {
                if (after >= 0 && c.getLongValue("created") <= after) continue;
                if (after >= 0 && list.size() >= r.size()) break;
                list.add(commentView(s, viewer, c, false));
            }
            JSONObject o = new JSONObject(true);
            o.put("count", replies.size());
            o.put("list", list);
            return o;
        });

        server.route("feature/delete_comment", r -> {
            Store.User u = r.user();
            String id = r.require("id");
            for (JSONObject c : s.comments) {
                if (!id.equals(c.getString("id")) || c.getBooleanValue("deleted")) continue;
                JSONObject p = s.posts.get(c.getString("post_id"));
                if (!u.id.equals(c.getString("user_id")) && !u.id.equals(p.getString("user_id"))) throw fail("no right to delete this comment");
                c.put("deleted", true);
                for (JSONObject reply : s.comments) if (id.equals(reply.getString("parent_id"))) reply.put("deleted", true);
                return null;
            }
            throw fail("the comment does not exist");
        });

        server.route("feature/my_comment_list", r -> {
            Store.User u = r.user();
            List<JSONObject> rows = new ArrayList<>();
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                JSONObject c = s.comments.get(i);
                if (c.getBooleanValue("deleted") || !u.id.equals(c.getString("user_id"))) continue;
                JSONObject p = s.posts.get(c.getString("post_id"));
                if (p.getBooleanValue("deleted")) continue;
                Store.User author = s.user(p.getString("user_id"));
                JSONObject moment = new JSONObject(true);
                moment.put("aliasName", s.alias(u, author));
                moment.put("id", p.getString("id"));
                moment.put("content", p.getString("content"));
                moment.put("name", author.name);
                moment.put("momentPic", p.getJSONArray("img").isEmpty() ? "" : p.getJSONArray("img").getString(0));
                moment.put("colors", new JSONArray());
                JSONObject o = new JSONObject(true);
                o.put("pic", u.pic);
                o.put("name", u.name);
                o.put("time", Store.time(c.getLongValue("created")));
                o.put("commentContent", c.getString("comment"));
                o.put("colors", new JSONArray());
                o.put("moment", moment);
                rows.add(o);
            }
            return BackendServer.page(rows, r.page(), r.size());
        });

        server.route("message/moment_notice_list", r -> {
            Store.User u = r.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : u.featureNotices) {
                JSONObject o = new JSONObject(new LinkedHashMap<>(n));
                o.remove("created");
                rows.add(o);
            }
            return BackendServer.page(rows, r.page(), r.size());
        });

        server.route("message/moment_notice", r -> {
            Store.User u = r.user();
            long since = 0;
            try {
                since = Long.parseLong(r.str("time"));
            } catch (NumberFormatException ignored) {
                // no time: all notices are unread
            }
            if (since > 0 && since < 100_000_000_000L) since *= 1000;
            int unread = 0;
            for (JSONObject n : u.featureNotices) if (n.getLongValue("created") > since) unread++;
            JSONObject o = new JSONObject(true);
            o.put("unRead", unread);
            return o;
        });
    }
}
