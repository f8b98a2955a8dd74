// Stand-in backend (see BackendServer): the group side of DaoService: DAOs, small groups and sub-channels, members,
// founders, moderators and builders, mutes, join rules (verification, paid entry in vDBX), invite codes, join
// requests and their notices, group info edits, levels, tickets and their replies.
package com.teldavex.wallet.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class DaoApi {

    static final int SMALL_GROUP = 3;

    private DaoApi() {
    }

    static BackendServer.ApiError fail(String message) {
        return new BackendServer.ApiError(-1, message);
    }

    static Store.Group member(Store s, BackendServer.Req r, Store.User u, String key) {
        Store.Group g = s.requireGroup(r.require(key));
        if (!g.members.contains(u.id)) throw new BackendServer.ApiError(-10001, "you are not a member of this group");
        return g;
    }

    static Store.Group managed(Store s, BackendServer.Req r, Store.User u, String key) {
        Store.Group g = member(s, r, u, key);
        if (!g.isManager(u.id)) throw fail("only the group's managers can do this");
        return g;
    }

    static Store.Group founded(Store s, BackendServer.Req r, Store.User u, String key) {
        Store.Group g = member(s, r, u, key);
        if (!u.id.equals(g.founder)) throw fail("only the group's founder can do this");
        return g;
    }

    static JSONObject groupInfo(Store s, Store.User viewer, Store.Group g) {
        JSONObject o = new JSONObject(true);
        JSONArray members = new JSONArray();
        for (String id : g.members) {
            if (members.size() >= 20) break;
            Store.User m = s.user(id);
            JSONObject gm = new JSONObject(true);
            gm.put("id", m.id);
            gm.put("pic", m.pic);
            gm.put("name", m.name);
            gm.put("alias_name", s.alias(viewer, m));
            gm.put("colors", new JSONArray());
            members.add(gm);
        }
        String v = viewer == null ? "" : viewer.id;
        o.put("member", members);
        o.put("administrators", new JSONArray(new ArrayList<>(g.managers())));
        o.put("admin", g.founder);
        o.put("groupIcon", g.pic);
        o.put("note", g.note);
        o.put("groupId", g.id);
        o.put("groupName", g.name);
        o.put("chain", g.chain);
        o.put("notice", g.notice);
        o.put("noticeVersion", String.valueOf(g.noticeVersion));
        o.put("is_join", g.members.contains(v) ? 1 : 0);
        o.put("address", g.tokenAddress);
        o.put("peopleNum", String.valueOf(g.members.size()));
        o.put("is_founder", v.equals(g.founder) ? 1 : 0);
        o.put("is_builder", g.builders.contains(v) ? 1 : 0);
        o.put("free_way_to_join", g.freeWayToJoin);
        o.put("is_all_estoppel", g.allEstoppel);
        o.put("rule_amount", g.ruleAmount);
        o.put("is_set_builder", v.equals(g.founder) ? 1 : 0);
        o.put("max_num", g.maxNum);
        o.put("pay_type", g.inWay);
        o.put("sub_type_id", g.subTypeId);
        o.put("ticket_switch", g.ticketSwitch);
        o.put("source", g.source);
        return o;
    }

    static Store.Group byInviteCode(Store s, String code) {
        String[] entry = code == null ? null : s.inviteCodes.get(code);
        return entry == null ? null : s.group(entry[0]);
    }

    static JSONObject ticketList(Store s, JSONObject t) {
        Store.User u = s.user(t.getString("publish_user_id"));
        Store.Group g = s.group(t.getString("group_id"));
        JSONObject o = new JSONObject(true);
        o.put("ticket", t);
        o.put("user_pic", u == null ? "" : u.pic);
        o.put("user_name", u == null ? "" : u.name);
        o.put("group_pic", g == null ? "" : g.pic);
        o.put("group_name", g == null ? "" : g.name);
        return o;
    }

    static JSONObject ticket(Store s, String id) {
        for (JSONObject t : s.tickets) if (t.getString("id").equals(id)) return t;
        throw fail("ticket not found");
    }

    static JSONObject ticketReply(Store s, JSONObject reply) {
        Store.User u = s.user(reply.getString("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("ticket_reply", reply);
        o.put("user_name", u == null ? "" : u.name);
        o.put("user_pic", u == null ? "" : u.pic);
        return o;
    }

    /** Adds a user to a group, charging the paid entry when the group asks for one. */
    static void join(Store s, Store.Group g, Store.User u) {
        if (g.members.contains(u.id)) return;
        if (g.members.size() >= g.maxNum) throw fail("the group is full");
        BigDecimal fee = new BigDecimal(g.ruleAmount);
        if (g.inWay == 1 && fee.signum() > 0) {
            if (u.vdbx.compareTo(fee) < 0) throw fail("not enough vDBX to join");
            s.vdbx(u, fee.negate(), "join " + g.name, 1, g.id);
            s.vdbx(s.user(g.founder), fee, "member joined " + g.name, 1, g.id);
        }
        g.members.add(u.id);
    }

    /** Top-level groups of a source (all but small groups when no source is given). */
    static List<Store.Group> visible(Store s, String source) {
        List<Store.Group> out = new ArrayList<>();
        for (Store.Group g : s.groups.values()) {
            if (!g.parentId.isEmpty()) continue;
            if (!source.isEmpty()) {
                if (!source.equals(String.valueOf(g.source))) continue;
            } else if (g.source == SMALL_GROUP) {
                continue;
            }
            out.add(g);
        }
        return out;
    }

    static List<JSONObject> pageAfter(Store s, List<Store.Group> groups, List<String> preList, int page, int size) {
        List<JSONObject> out = new ArrayList<>();
        if (!preList.isEmpty() && page > 1) {
            int last = -1;
            for (int i = 0; i < groups.size(); i++) if (preList.contains(groups.get(i).id)) last = i;
            for (int i = last + 1; i < groups.size() && out.size() < size; i++) out.add(s.daoList(groups.get(i)));
            return out;
        }
        for (Store.Group g : BackendServer.page(groups, page, size)) out.add(s.daoList(g));
        return out;
    }

    static boolean onChain(BackendServer server, Store.Group g, String chain) {
        ChainNode.Chain c = server.chain.chain(chain);
        if (c == null) return true;
        ChainNode.Chain gc = server.chain.chain(g.chain);
        return gc == null || gc.chainId == c.chainId;
    }

    static void register(BackendServer server) {
        Store s = server.store;

        server.route("dao/create_dao", r -> {
            Store.User u = r.user();
            String name = r.require("name").trim();
            String token = ChainNode.norm(r.str("token_address"));
            int source = r.integer("source", 0);
            if (token.isEmpty() && source != 2) throw fail("token address is required");
            for (Store.Group g : s.groups.values()) {
                if (!token.isEmpty() && token.equals(g.tokenAddress) && g.chain.equalsIgnoreCase(r.str("chain")) && g.parentId.isEmpty()) {
                    throw fail("a DAO for this token already exists");
                }
            }
            ChainNode.Chain c = server.chain.chain(r.str("chain"));
            String holder = r.has("wallet_address") ? r.str("wallet_address") : u.address;
            if (c != null && !token.isEmpty()) {
                ChainNode.Token t = c.token(token);
                if (t != null && t.balanceOf(holder).signum() == 0) throw fail("the wallet does not hold this token");
                boolean isNft = false;
                boolean holds = false;
                for (ChainNode.Nft nft : c.nfts()) {
                    if (nft.address.equals(token)) isNft = true;
                }
                for (String[] n : server.chain.nftsOf(c.chainId, holder)) if (n[0].equals(token)) holds = true;
                if (isNft && !holds) throw fail("the wallet does not hold this NFT");
            }
            Store.Group g = s.newGroup(u, name);
            g.pic = r.str("pic");
            g.chain = r.str("chain");
            g.tokenAddress = token;
            g.walletAddress = ChainNode.norm(holder);
            g.note = r.str("note");
            g.symbol = r.str("symbol");
            g.type = r.str("type");
            g.source = source;
            JSONObject o = new JSONObject(true);
            o.put("group_id", g.id);
            return o;
        });

        server.route("dao/create_subgroup", r -> {
            Store.User u = r.user();
            List<String> names = r.list("name");
            List<String> ids = r.list("subgroup");
            if (ids.isEmpty()) throw fail("pick at least one member");
            Store.Group g = s.newGroup(u, String.join(", ", names.isEmpty() ? java.util.Collections.singletonList(u.name) : names));
            g.source = SMALL_GROUP;
            g.chain = r.str("chain");
            g.walletAddress = ChainNode.norm(r.str("wallet_address"));
            g.picSudoku.addAll(r.list("pic"));
            if (!g.picSudoku.isEmpty()) g.pic = g.picSudoku.get(0);
            for (String id : ids) if (s.user(id) != null) g.members.add(id);
            JSONObject o = new JSONObject(true);
            o.put("group_id", g.id);
            return o;
        });

        server.route("dao/dao_info", r -> {
            Store.User viewer = r.optionalUser();
            Store.Group g = null;
            if (r.has("group_id")) {
                g = s.requireGroup(r.str("group_id"));
            } else {
                String token = ChainNode.norm(r.require("token_address"));
                for (Store.Group x : s.groups.values()) {
                    if (token.equals(x.tokenAddress) && x.chain.equalsIgnoreCase(r.str("chain")) && x.parentId.isEmpty()) g = x;
                }
                if (g == null) throw fail("no DAO for this token yet");
            }
            return groupInfo(s, viewer, g);
        });

        server.route("dao/dao_member", r -> {
            Store.User viewer = r.optionalUser();
            Store.Group g = s.requireGroup(r.require("group_id"));
            List<Store.User> list = new ArrayList<>();
            for (String id : g.members) {
                Store.User m = s.user(id);
                if (AccountApi.matches(viewer, s, m, r.str("search"))) list.add(m);
            }
            // managers first: founder, moderators, then members by join order
            list.sort(Comparator.comparingInt(m -> m.id.equals(g.founder) ? 0 : g.mods.contains(m.id) ? 1 : 2));
            List<JSONObject> out = new ArrayList<>();
            for (Store.User m : BackendServer.page(list, r.page(), r.size())) out.add(s.memberView(viewer, m, g));
            return out;
        });

        server.route("dao/my_dao", r -> {
            Store.User u = r.user();
            List<JSONObject> out = new ArrayList<>();
            for (Store.Group g : s.groups.values()) {
                if (g.members.contains(u.id) && onChain(server, g, r.str("chain"))) out.add(s.daoList(g));
            }
            return out;
        });

        server.route("dao/dao_user_hot", r -> {
            List<Store.Group> list = new ArrayList<>();
            for (Store.Group g : visible(s, r.str("source"))) {
                if (onChain(server, g, r.str("chain"))) list.add(g);
            }
            list.sort((a, b) -> b.members.size() != a.members.size() ? b.members.size() - a.members.size()
                    : Long.compare(a.created, b.created));
            return pageAfter(s, list, r.list("preList"), r.page(), r.size());
        });

        server.route("dao/search_dao", r -> {
            String q = r.str("search").toLowerCase(Locale.ROOT);
            List<Store.Group> list = new ArrayList<>();
            if (!q.isEmpty()) {
                for (Store.Group g : visible(s, "")) {
                    if ((g.name.toLowerCase(Locale.ROOT).contains(q) || g.symbol.toLowerCase(Locale.ROOT).contains(q)
                            || g.tokenAddress.equals(q) || g.id.equals(q)) && onChain(server, g, r.str("chain"))) list.add(g);
                }
            }
            return pageAfter(s, list, r.list("preList"), r.page(), r.size());
        });

        server.route("dao/share_group_info", r -> {
            Store.Group g = byInviteCode(s, r.require("share_id"));
            if (g == null) throw fail("invalid invite code");
            return s.daoList(g);
        });

        server.route("dao/app_invite_group_info", r -> {
            Store.User viewer = r.optionalUser();
            Store.Group g = byInviteCode(s, r.require("invite_code"));
            if (g == null) throw fail("invalid invite code");
            JSONObject group = new JSONObject(true);
            boolean joined = viewer != null && g.members.contains(viewer.id);
            group.put("pic_sudoku", new JSONArray(new ArrayList<>(g.picSudoku)));
            group.put("is_join", joined ? 1 : 0);
            group.put("group_id", g.id);
            group.put("pic", g.pic);
            group.put("name", g.name);
            group.put("source", g.source);
            group.put("chain", g.chain);
            group.put("token_address", g.tokenAddress);
            JSONObject info = new JSONObject(true);
            info.put("name", g.name);
            info.put("info", group);
            info.put("group_id", g.id);
            info.put("is_join", joined ? 1 : 0);
            JSONObject o = new JSONObject(true);
            o.put("info", info);
            return o;
        });

        server.route("dao/join_dao", r -> {
            Store.User u = r.user();
            Store.Group g = s.requireGroup(r.require("group_id"));
            if (g.members.contains(u.id)) return null;
            Store.Group invited = byInviteCode(s, r.str("shareCode"));
            if (g.freeWayToJoin == 1 && invited != g) {
                applyJoin(s, g, u);
                return new BackendServer.Reply(1, "application submitted, waiting for approval", null, null);
            }
            join(s, g, u);
            return null;
        });

        server.route("dao/apply_join", r -> {
            Store.User u = r.user();
            Store.Group g = s.requireGroup(r.require("group_id"));
            if (g.members.contains(u.id)) throw fail("already a member");
            applyJoin(s, g, u);
            return null;
        });

        server.route("message/list", r -> {
            Store.User u = r.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : s.notices) {
                Store.Group g = s.group(n.getString("group_id"));
                Store.User applicant = s.user(n.getString("user_id"));
                JSONObject o = new JSONObject(true);
                o.put("id", n.getString("id"));
                o.put("status", n.getIntValue("status"));
                o.put("user_id", applicant.id);
                o.put("group_id", g.id);
                o.put("time", Store.time(n.getLongValue("created")));
                o.put("redirect", "");
                o.put("colors", new JSONArray());
                if (applicant.id.equals(u.id)) {
                    o.put("type", 1);
                    o.put("content", g.name);
                    o.put("pic", g.pic);
                    o.put("pic_sudoku", new JSONArray(new ArrayList<>(g.picSudoku)));
                    o.put("name", g.name);
                    o.put("alias_name", "");
                } else if (g.isManager(u.id)) {
                    o.put("type", 2);
                    o.put("content", g.name);
                    o.put("pic", applicant.pic);
                    o.put("name", applicant.name);
                    o.put("alias_name", s.alias(u, applicant));
                } else {
                    continue;
                }
                out.add(o);
            }
            return BackendServer.page(out, r.page(), r.size());
        });

        server.route("message/audit_join", r -> {
            Store.User u = r.user();
            String id = r.require("id");
            int status = r.integer("status", 0);
            if (status != 1 && status != 2) throw fail("invalid status");
            for (JSONObject n : s.notices) {
                if (!id.equals(n.getString("id"))) continue;
                Store.Group g = s.requireGroup(n.getString("group_id"));
                if (!g.isManager(u.id)) throw fail("only the group's managers can do this");
                if (n.getIntValue("status") != 0) throw fail("this request was already handled");
                if (status == 1) join(s, g, s.user(n.getString("user_id")));
                n.put("status", status);
                return null;
            }
            throw fail("request not found");
        });

        server.route("message/notice", r -> {
            Store.User u = r.user();
            int count = 0;
            JSONObject latest = null;
            for (JSONObject n : s.notices) {
                Store.Group g = s.group(n.getString("group_id"));
                boolean mine = n.getString("user_id").equals(u.id) || g.isManager(u.id);
                if (!mine) continue;
                if (latest == null) latest = n;
                if (n.getIntValue("status") == 0 && g.isManager(u.id)) count++;
            }
            JSONObject o = new JSONObject(true);
            if (latest != null) {
                Store.Group g = s.group(latest.getString("group_id"));
                o.put("name", s.user(latest.getString("user_id")).name);
                o.put("content", g.name);
                o.put("time", latest.getLongValue("created"));
                o.put("status", latest.getIntValue("status"));
                o.put("type", latest.getString("user_id").equals(u.id) ? 1 : 2);
            } else {
                o.put("name", "");
                o.put("content", "");
                o.put("time", 0);
                o.put("status", 0);
                o.put("type", 0);
            }
            o.put("count", count);
            return o;
        });

        server.route("dao/quit_dao", r -> {
            Store.User u = r.user();
            Store.Group g = member(s, r, u, "group_id");
            if (u.id.equals(g.founder)) throw fail("the founder cannot leave the group");
            g.members.remove(u.id);
            g.mods.remove(u.id);
            g.builders.remove(u.id);
            return null;
        });

        server.route("dao/set_builder", r -> {
            Store.User u = r.user();
            Store.Group g = founded(s, r, u, "group_id");
            List<String> ids = r.list("builders");
            for (String id : ids) if (!g.members.contains(id)) throw fail("builders must be members");
            g.builders.clear();
            g.builders.addAll(ids);
            return null;
        });

        server.route("club/set_mod", r -> {
            Store.User u = r.user();
            Store.Group g = founded(s, r, u, "group_id");
            List<String> ids = r.list("mods");
            for (String id : ids) if (!g.members.contains(id)) throw fail("moderators must be members");
            g.mods.clear();
            for (String id : ids) if (!id.equals(g.founder)) g.mods.add(id);
            return null;
        });

        server.route("club/set_in_way", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "group_id");
            // in_way 2 is paid, 1 free; the group reads back pay_type 1 for paid.
            boolean paid = r.integer("in_way", 0) == 2;
            BigDecimal amount = new BigDecimal(r.str("in_amount").isEmpty() ? "0" : r.str("in_amount"));
            if (paid && amount.compareTo(BigDecimal.valueOf(100)) < 0) throw fail("the entry fee is at least 100 vDBX");
            g.inWay = paid ? 1 : 0;
            g.ruleAmount = paid ? amount.stripTrailingZeros().toPlainString() : "0";
            return null;
        });

        server.route("club/set_free_join_way", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "group_id");
            g.freeWayToJoin = r.integer("free_way_to_join", 0) == 1 ? 1 : 0;
            return null;
        });

        server.route("dao/dao_member_add", r -> {
            Store.User u = r.user();
            Store.Group g = member(s, r, u, "group_id");
            List<String> ids = r.list("add_user_id");
            if (ids.isEmpty()) throw fail("pick at least one member");
            if (g.members.size() + ids.size() > g.maxNum) throw fail("the group is full");
            for (String id : ids) if (s.user(id) == null) throw fail("user " + id + " not found");
            g.members.addAll(ids);
            return null;
        });

        server.route("dao/dao_member_remove", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "group_id");
            List<String> ids = r.list("remove_user_id");
            for (String id : ids) {
                if (id.equals(g.founder)) throw fail("the founder cannot be removed");
                if (g.mods.contains(id) && !u.id.equals(g.founder)) throw fail("only the founder can remove a moderator");
            }
            for (String id : ids) {
                g.members.remove(id);
                g.mods.remove(id);
                g.builders.remove(id);
                g.mutedUntil.remove(id);
            }
            return null;
        });

        server.route("dao/gag_add", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "group_id");
            String id = r.require("user_id");
            if (!g.members.contains(id)) throw fail("not a member");
            if (id.equals(g.founder)) throw fail("the founder cannot be muted");
            int minutes = r.integer("minute", 0);
            if (minutes <= 0) throw fail("invalid mute time");
            g.mutedUntil.put(id, System.currentTimeMillis() + minutes * 60_000L);
            return true;
        });

        server.route("dao/gag_remove", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "group_id");
            g.mutedUntil.remove(r.require("user_id"));
            return null;
        });

        server.route("dao/all_estoppel", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "group_id");
            g.allEstoppel = r.integer("is_all_estoppel", 0) == 1 ? 1 : 0;
            return null;
        });

        server.route("dao/set_group_ticket", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "id");
            g.ticketSwitch = r.integer("ticket_switch", 0) == 1 ? 1 : 0;
            return null;
        });

        server.route("dao/invite_code", r -> {
            Store.User u = r.user();
            Store.Group g = member(s, r, u, "group_id");
            String code = null;
            for (java.util.Map.Entry<String, String[]> e : s.inviteCodes.entrySet()) {
                if (e.getValue()[0].equals(g.id) && e.getValue()[1].equals(u.id)) code = e.getKey();
            }
            if (code == null) {
                code = s.randomCode(8);
                s.inviteCodes.put(code, new String[]{g.id, u.id});
            }
            JSONObject o = new JSONObject(true);
            o.put("invite_code", code);
            return o;
        });

        server.route("subchannel/list", r -> {
            Store.User viewer = r.optionalUser();
            String main = r.require("main_id");
            List<JSONObject> out = new ArrayList<>();
            for (Store.Group g : s.groups.values()) {
                if (!main.equals(g.parentId)) continue;
                JSONObject o = new JSONObject(true);
                o.put("pic", g.pic);
                o.put("name", g.name);
                o.put("id", g.id);
                o.put("source", g.source);
                o.put("people_num", g.members.size());
                o.put("is_join", viewer != null && g.members.contains(viewer.id) ? 1 : 0);
                o.put("sub_type_id", g.subTypeId);
                o.put("note", g.note);
                out.add(o);
            }
            return out;
        });

        server.route("dao/user_join_dao", r -> {
            Store.User u = r.has("user_id") ? s.user(r.str("user_id")) : r.user();
            if (u == null) throw fail("user not found");
            List<JSONObject> out = new ArrayList<>();
            for (Store.Group g : s.groups.values()) {
                if (!g.members.contains(u.id) || g.source == SMALL_GROUP) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", g.id);
                o.put("pic", g.pic);
                o.put("name", g.name);
                out.add(o);
            }
            return out;
        });

        server.route("dao/update_dao_info", r -> {
            Store.User u = r.user();
            Store.Group g = managed(s, r, u, "group_id");
            String value = r.str("value");
            switch (r.require("key")) {
                case "name":
                    if (value.trim().isEmpty()) throw fail("name is required");
                    g.name = value.trim();
                    break;
                case "pic": g.pic = value; break;
                case "notice":
                    g.notice = value;
                    g.noticeVersion++;
                    break;
                case "note":
                    if (value.length() > 10000) throw fail("the introduction is too long");
                    g.note = value;
                    break;
                default: throw fail("unknown key");
            }
            JSONObject o = new JSONObject(true);
            o.put("noticeVersion", String.valueOf(g.noticeVersion));
            o.put("notice", g.notice);
            return o;
        });

        server.route("dao/get_level", r -> {
            Store.User u = r.user();
            Store.Group g = member(s, r, u, "group_id");
            JSONObject o = new JSONObject(true);
            o.put("level", String.valueOf(AccountApi.level(g, u)));
            o.put("rank", String.valueOf(AccountApi.rank(g, u)));
            o.put("group_count", g.members.size());
            o.put("group_name", g.name);
            o.put("role", s.role(g, u.id));
            o.put("gagTime", s.gagMinutes(g, u.id));
            o.put("noticeVersion", String.valueOf(g.noticeVersion));
            o.put("notice", g.notice);
            o.put("is_builder", g.builders.contains(u.id) ? 1 : 0);
            o.put("closing_time", g.closesAt == 0 ? 0 : Math.max(1, (g.closesAt - System.currentTimeMillis()) / 60000));
            o.put("ticket_switch", g.ticketSwitch);
            o.put("robot_chat", 0);
            o.put("interval_time", 0);
            o.put("sub_type_id", g.subTypeId);
            o.put("source", g.source);
            o.put("is_all_estoppel", g.allEstoppel);
            o.put("identity", new JSONArray());
            return o;
        });

        server.route("dao/noticeing", r -> {
            Store.User u = r.user();
            Store.Group g = s.requireGroup(r.require("groupId"));
            int open = 0;
            for (JSONObject t : s.tickets) {
                if (g.id.equals(t.getString("group_id")) && t.getIntValue("is_delete") == 0
                        && (g.isManager(u.id) || u.id.equals(t.getString("publish_user_id")))) open++;
            }
            JSONObject o = new JSONObject(true);
            o.put("voteCount", g.votes.size());
            o.put("luckDrawCount", g.luckyDraws.size());
            o.put("ticketCount", open);
            o.put("luckDrawList", new JSONArray(new ArrayList<>(g.luckyDraws)));
            o.put("voteList", new JSONArray(new ArrayList<>(g.votes)));
            return o;
        });

        // ---- the vote and lucky-draw pages' submits (by the wallet address the page's provider gives):
        // the record joins the group and the message the page hands to the app comes back

        server.route("vote/create", r -> {
            Store.User u = s.userByAddress(r.require("address"));
            if (u == null) throw fail("unknown address");
            Store.Group g = member(s, r, u, "group_id");
            String id = s.nextId();
            String url = "http://" + r.header("host") + "/vote/info?id=" + id + "&group_id=" + g.id;
            JSONObject v = new JSONObject(true);
            v.put("id", id);
            v.put("title", r.require("title"));
            v.put("url", url);
            v.put("group_id", g.id);
            v.put("user_id", u.id);
            v.put("create_time", System.currentTimeMillis() / 1000);
            v.put("content", r.str("content"));
            g.votes.add(v);
            JSONObject m = new JSONObject(true);
            m.put("voteId", id);
            m.put("title", v.getString("title"));
            m.put("content", v.getString("content"));
            m.put("url", url);
            m.put("groupId", g.id);
            m.put("userId", u.id);
            return m;
        });

        server.route("lucky_draw/create", r -> {
            Store.User u = s.userByAddress(r.require("address"));
            if (u == null) throw fail("unknown address");
            Store.Group g = member(s, r, u, "group_id");
            String id = s.nextId();
            JSONObject d = new JSONObject(true);
            d.put("title", r.require("title"));
            d.put("content", r.str("content"));
            d.put("url", "http://" + r.header("host") + "/lucky_draw/info?id=" + id + "&group_id=" + g.id);
            g.luckyDraws.add(d);
            JSONObject m = (JSONObject) d.clone();
            m.put("lotteryId", id);
            m.put("groupId", g.id);
            m.put("time", System.currentTimeMillis());
            return m;
        });

        // ---- tickets

        server.route("dao/ticket_create", r -> {
            Store.User u = r.user();
            Store.Group g = member(s, r, u, "group_id");
            if (g.ticketSwitch != 1) throw fail("tickets are switched off in this group");
            String content = r.require("content");
            JSONObject t = new JSONObject(true);
            t.put("id", s.nextId());
            t.put("is_delete", 0);
            t.put("pic", new JSONArray(new ArrayList<>(r.list("pic"))));
            t.put("content", content);
            t.put("group_id", g.id);
            t.put("publish_user_id", u.id);
            t.put("create_time_str", Store.now());
            t.put("update_time", Store.now());
            s.tickets.add(0, t);
            return t;
        });

        BackendServer.Handler list = r -> {
            Store.User u = r.user();
            Store.Group g = member(s, r, u, "group_id");
            boolean all = r.path.equals("dao/mod_ticket_list");
            if (all && !g.isManager(u.id)) throw fail("only the group's managers can do this");
            boolean ongoing = r.integer("status", 0) == 1;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : s.tickets) {
                if (!g.id.equals(t.getString("group_id"))) continue;
                if (!all && !u.id.equals(t.getString("publish_user_id"))) continue;
                if (ongoing && t.getIntValue("is_delete") != 0) continue;
                out.add(ticketList(s, t));
            }
            return BackendServer.page(out, r.page(), r.size());
        };
        server.route("dao/mod_ticket_list", list);
        server.route("dao/member_ticket_list", list);

        server.route("dao/ticket_detail", r -> {
            Store.User u = r.user();
            JSONObject t = ticket(s, r.require("id"));
            Store.Group g = s.requireGroup(t.getString("group_id"));
            if (!g.isManager(u.id) && !u.id.equals(t.getString("publish_user_id"))) throw fail("no access to this ticket");
            JSONArray replies = new JSONArray();
            for (JSONObject reply : s.ticketReplies) {
                if (reply.getString("ticket_id").equals(t.getString("id"))) replies.add(ticketReply(s, reply));
            }
            JSONObject o = new JSONObject(true);
            o.put("ticket", ticketList(s, t));
            o.put("ticket_reply_list", replies);
            return o;
        });

        server.route("dao/ticket_reply", r -> {
            Store.User u = r.user();
            JSONObject t = ticket(s, r.require("ticket_id"));
            Store.Group g = s.requireGroup(t.getString("group_id"));
            if (!g.isManager(u.id) && !u.id.equals(t.getString("publish_user_id"))) throw fail("no access to this ticket");
            if (t.getIntValue("is_delete") != 0) throw fail("this ticket is closed");
            JSONObject reply = new JSONObject(true);
            reply.put("id", s.nextId());
            reply.put("ticket_id", t.getString("id"));
            reply.put("user_id", u.id);
            reply.put("reply_content", r.require("reply_content"));
            reply.put("create_time_str", Store.now());
            reply.put("update_time", Store.now());
            reply.put("is_delete", "0");
            s.ticketReplies.add(reply);
            t.put("update_time", Store.now());
            return ticketReply(s, reply);
        });

        server.route("dao/ticket_delete", r -> {
            Store.User u = r.user();
            JSONObject t = ticket(s, r.require("id"));
            Store.Group g = s.requireGroup(t.getString("group_id"));
            if (!g.isManager(u.id) && !u.id.equals(t.getString("publish_user_id"))) throw fail("no access to this ticket");
            t.put("is_delete", 1);
            t.put("update_time", Store.now());
            return null;
        });
    }

    static void applyJoin(Store s, Store.Group g, Store.User u) {
        for (JSONObject n : s.notices) {
            if (n.getString("group_id").equals(g.id) && n.getString("user_id").equals(u.id) && n.getIntValue("status") == 0) return;
        }
        JSONObject n = new JSONObject(true);
        n.put("id", s.nextId());
        n.put("user_id", u.id);
        n.put("group_id", g.id);
        n.put("status", 0);
        n.put("created", System.currentTimeMillis());
        s.notices.add(0, n);
    }
}
