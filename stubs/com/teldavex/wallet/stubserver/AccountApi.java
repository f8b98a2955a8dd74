// Stand-in backend (see BackendServer): sign-in by signed message, tokens, config, allow-list, feedback and upload
// credentials (DefaultService), and the user side of DaoService: profiles, follows, aliases, blocks, user search,
// GIF emojis, the translation call and shared chat histories.
package com.teldavex.wallet.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds static helpers and register, which binds route names to handlers that read the request r
 * and the shared Store s. A handler returns its payload or throws BackendServer.ApiError with a
 * code. Sign-in takes two calls in order: sign_message stores one nonce message per normalized
 * address, and login_new recovers the signer, removes that message and issues tokens, so a message
 * serves a single login. Handlers change Store records in place.
 */
final class AccountApi {

    private AccountApi() {
    }

    /** The address that personal_sign'ed message with signature (65 bytes r, s, v), or null. */
    static String recover(String message, String signature) {
        try {
            byte[] sig = Numeric.hexStringToByteArray(signature);
            if (sig.length != 65) return null;
            byte v = sig[64];
            // A v of 0 or 1 becomes 27 or 28, the range web3j's key recovery accepts.
            if (v < 27) v += 27;
            Sign.SignatureData data = new Sign.SignatureData(v, Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64));
            BigInteger key = Sign.signedPrefixedMessageToKey(message.getBytes(StandardCharsets.UTF_8), data);
            return "0x" + Keys.getAddress(key);
        } catch (Exception e) {
            return null;
        }
    }

    static JSONObject userInfo(Store s, Store.User viewer, Store.User u, Store.Group g) {
        JSONObject o = new JSONObject(true);
        o.put("address", u.address);
        o.put("name", u.name);
        o.put("alias_name", s.alias(viewer, u));
        o.put("pic", u.pic);
        o.put("gender", u.gender);
        // Level is an empty string when no group is given, not 0.
        o.put("level", g == null ? "" : String.valueOf(level(g, u)));
        o.put("user_id", u.id);
        o.put("role", g == null ? 0 : s.role(g, u.id));
        o.put("is_follow", viewer != null && viewer.following.contains(u.id) ? 1 : 0);
        o.put("fans_num", s.fans(u));
        o.put("follow_num", u.following.size());
        o.put("follow_state", s.followState(viewer, u));
        o.put("gagTime", g == null ? 0 : s.gagMinutes(g, u.id));
        o.put("rank", g == null ? 0 : rank(g, u));
        o.put("chain_id", Store.chainId(u.chain));
        o.put("colors", s.colors(u));
        o.put("invite_code", u.inviteCode);
        o.put("report_reminder", s.reports.stream().anyMatch(rep -> "1".equals(rep.getString("type")) && u.id.equals(rep.getString("id"))) ? 1 : 0);
        o.put("identity", new JSONArray());
        return o;
    }

    /** Level in a group: 1 for a member, +1 builder, +1 moderator, +1 founder. */
    static int level(Store.Group g, Store.User u) {
        if (!g.members.contains(u.id)) return 0;
        int level = 1;
        if (g.builders.contains(u.id)) level++;
        if (g.mods.contains(u.id)) level++;
        if (u.id.equals(g.founder)) level++;
        return level;
    }

    /** Rank in a group: position by join order. */
    static int rank(Store.Group g, Store.User u) {
        // Example: the third id in g.members gives 3; a user who is not a member gives 0.
        int i = 1;
        for (String id : g.members) {
            if (id.equals(u.id)) return i;
            i++;
        }
        return 0;
    }

    static boolean matches(Store.User viewer, Store s, Store.User u, String search) {
        if (search == null || search.isEmpty()) return true;
        String q = search.toLowerCase(Locale.ROOT);
        // Names and aliases match case-insensitively. The address is tested against the lowercased
        // query, and the id must equal the query exactly.
        return u.name.toLowerCase(Locale.ROOT).contains(q) || u.address.contains(q) || u.id.equals(search)
                || s.alias(viewer, u).toLowerCase(Locale.ROOT).contains(q);
    }

    static void register(BackendServer server) {
        Store s = server.store;

        server.route("sign_message", r -> {
            String address = ChainNode.norm(r.require("address"));
            String message = "Sign in to the wallet community service.\n\nAddress: " + address + "\nChain: " + r.str("chain")
                    + "\nNonce: " + s.randomHex(16) + "\nIssued: " + Store.now();
            s.signMessages.put(address, message);
            return message;
        });

        server.route("login_new", r -> {
            String address = ChainNode.norm(r.require("address"));
            String message = s.signMessages.get(address);
            if (message == null) throw new BackendServer.ApiError(-1, "no sign message issued for this address");
            String signer = recover(message, r.require("signature"));
            if (!address.equals(signer)) throw new BackendServer.ApiError(-2018, "signature verification failed");
            s.signMessages.remove(address);
            // Checked before register, because register creates the user when none exists.
            boolean isNew = s.userByAddress(address) == null;
            Store.User u = s.register(address, r.str("chain"));
            String[] tokens = s.issueTokens(u);
            JSONObject o = new JSONObject(true);
            o.put("status", isNew ? 1 : 0);
            o.put("token", tokens[0]);
            o.put("user_id", u.id);
            o.put("im_token", tokens[1]);
            return o;
        });

        server.route("check_token", r -> {
            Store.User u = r.optionalUser();
            return u != null && u.address.equals(ChainNode.norm(r.str("address")));
        });

        server.route("feedback", r -> {
            Store.User u = r.user();
            String content = r.require("content");
            JSONObject f = new JSONObject(true);
            f.put("id", s.nextId());
            f.put("user_id", u.id);
            f.put("content", content);
            f.put("img", new JSONArray(new ArrayList<>(r.list("img"))));
            f.put("information", r.str("information"));
            f.put("time", Store.now());
            s.feedbacks.add(f);
            return f.getString("id");
        });

        server.route("dao/get_sts_role", r -> {
            Store.User u = r.user();
            JSONObject o = new JSONObject(true);
            o.put("point", server.url() + "oss/");
            o.put("bucket", "media");
            o.put("route", "type" + r.integer("type", 0) + "/" + u.id + "/");
            o.put("ossUrl", server.url() + "oss/media/");
            o.put("accessKeyId", s.randomHex(8));
            o.put("secretKeyId", s.randomHex(16));
            o.put("securityToken", s.randomHex(24));
            return o;
        });

        server.route("official", r -> {
            JSONObject o = new JSONObject(true);
            String site = server.url() + "site/";
            o.put("email", "support@chatapp.example");
            o.put("home", site);
            o.put("service", site + "service");
            o.put("business", "business@chatapp.example");
            o.put("discord", site + "community");
            o.put("twitter", "@chatapp_example");
            o.put("weChat", "chatapp_example");
            o.put("userAgreement", site + "agreement");
            o.put("privacyAgreement", site + "privacy");
            o.put("ossUrl", server.url() + "oss/media/");
            return o;
        });

        server.route("add_url_white", r -> {
            Store.User u = r.user();
            String url = r.require("url");
            if (!u.whiteUrls.contains(url)) u.whiteUrls.add(url);
            return new JSONArray(new ArrayList<>(u.whiteUrls));
        });

        server.route("url_white", r -> {
            Store.User u = r.optionalUser();
            long since = 0;
            try {
                since = Long.parseLong(r.str("time"));
            } catch (NumberFormatException ignored) {
                // no time: everything is new
            }
            JSONArray all = new JSONArray();
            JSONArray updated = new JSONArray();
            for (JSONObject d : DataApi.DAPPS) {
                JSONObject w = new JSONObject(true);
                w.put("id", d.getString("id"));
                w.put("title", d.getString("name"));
                w.put("website", d.getString("url"));
                w.put("item", "dapp");
                all.add(w);
                // With no valid time, every dapp counts as updated; with any time, none do.
                if (since == 0) updated.add(w);
            }
            if (u != null) {
                for (String url : u.whiteUrls) {
                    JSONObject w = new JSONObject(true);
                    w.put("id", "u" + url.hashCode());
                    w.put("title", url);
                    w.put("website", url);
                    w.put("item", "user");
                    all.add(w);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("updateUrlWhite", updated);
            o.put("urlWhite", all);
            return o;
        });

        server.route("geo_country", r -> {
            JSONObject o = new JSONObject(true);
            o.put("latitude", r.str("latitude"));
            o.put("longitude", r.str("longitude"));
            return o;
        });

        // ---- profiles

        server.route("dao/user_info", r -> {
            Store.User viewer = r.optionalUser();
            Store.User u = r.has("user_id") ? s.user(r.str("user_id")) : viewer;
            // Code -2007 is used only when no user_id was given and nobody is signed in.
            if (u == null) throw new BackendServer.ApiError(viewer == null ? -2007 : -1, "user not found");
            return userInfo(s, viewer, u, s.group(r.str("group_id")));
        });

        server.route("dao/update_user_info", r -> {
            Store.User u = r.user();
            String key = r.require("key");
            String value = r.str("value");
            switch (key) {
                case "pic": u.pic = value; break;
                case "name":
                    if (value.trim().isEmpty()) throw new BackendServer.ApiError(-1, "name is required");
                    u.name = value.trim();
                    break;
                case "gender": u.gender = value; break;
                default: throw new BackendServer.ApiError(-1, "unknown key " + key);
            }
            return userInfo(s, u, u, null);
        });

        server.route("dao/update_domain_name", r -> {
            Store.User u = r.user();
            String value = r.require("value");
            String contract = r.str("contract_address");
            // the name must be an NFT of the given contract owned by the user's address
            boolean owned = false;
            for (ChainNode.Chain c : server.chain.chains()) {
                for (String[] nft : server.chain.nftsOf(c.chainId, u.address)) {
                    if (nft[0].equals(ChainNode.norm(contract))) owned = true;
                }
            }
            if (!owned) throw new BackendServer.ApiError(-1, "the address does not hold this name");
            u.name = value;
            return userInfo(s, u, u, null);
        });

        server.route("dao/follow_new", r -> {
            Store.User u = r.user();
            Store.User other = s.user(r.require("follow_id"));
            if (other == null) throw new BackendServer.ApiError(-1, "user not found");
            if (other.id.equals(u.id)) throw new BackendServer.ApiError(-1, "cannot follow yourself");
            // status defaults to 1, which follows; any other value unfollows.
            if (r.integer("status", 1) == 1) {
                if (other.blocked.contains(u.id)) throw new BackendServer.ApiError(-1, "you are blocked by this user");
                u.following.add(other.id);
            } else {
                u.following.remove(other.id);
            }
            return null;
        });

        server.route("dao/follow_list", r -> {
            Store.User u = r.user();
            Store.Group g = s.group(r.str("group_id"));
            // status "0" lists the user's fans; any other value lists whom the user follows.
            boolean fans = "0".equals(r.str("status"));
            List<JSONObject> out = new ArrayList<>();
            for (Store.User o : s.users.values()) {
                boolean in = fans ? o.following.contains(u.id) : u.following.contains(o.id);
                if (in && matches(u, s, o, r.str("search"))) out.add(s.friendView(u, o, g));
            }
            return BackendServer.page(out, r.page(), r.size());
        });

        server.route("dao/mutual_follow_list", r -> {
            Store.User u = r.user();
            Store.Group g = s.group(r.str("group_id"));
            List<JSONObject> out = new ArrayList<>();
            for (String id : u.following) {
                Store.User o = s.user(id);
                if (o.following.contains(u.id) && matches(u, s, o, r.str("search"))) out.add(s.friendView(u, o, g));
            }
            return BackendServer.page(out, r.page(), r.size());
        });

        server.route("dao/update_follow_alias", r -> {
            Store.User u = r.user();
            Store.User other = s.user(r.require("follow_id"));
            if (other == null) throw new BackendServer.ApiError(-1, "user not found");
            String alias = r.str("alias_name").trim();
            if (alias.length() > 15) throw new BackendServer.ApiError(-1, "alias too long");
            if (alias.isEmpty()) u.aliases.remove(other.id);
            else u.aliases.put(other.id, alias);
            return null;
        });

        server.route("user/search", r -> {
            Store.User viewer = r.optionalUser();
            String q = r.str("search");
            List<JSONObject> out = new ArrayList<>();
            if (!q.isEmpty()) {
                for (Store.User o : s.users.values()) {
                    if (matches(viewer, s, o, q)) out.add(s.memberView(viewer, o, null));
                }
            }
            return BackendServer.page(out, r.page(), r.size());
        });

        server.route("dao/user/block", r -> {
            Store.User u = r.user();
            Store.User other = s.user(r.require("block_id"));
            if (other == null) throw new BackendServer.ApiError(-1, "user not found");
            u.blocked.add(other.id);
            // Blocking removes the other user's follow of the blocker; the blocker's own follow of
            // them stays.
            other.following.remove(u.id);
            return true;
        });

        server.route("dao/user/un_block", r -> {
            Store.User u = r.user();
            u.blocked.remove(r.require("block_id"));
            return true;
        });

        server.route("dao/dao/block_list", r -> {
            Store.User u = r.user();
            List<JSONObject> out = new ArrayList<>();
            for (String id : u.blocked) {
                Store.User o = s.user(id);
                JSONObject b = new JSONObject(true);
                b.put("id", o.id);
                b.put("user_id", o.id);
                b.put("follow_id", o.id);
                b.put("name", o.name);
                b.put("pic", o.pic);
                b.put("address", o.address);
                b.put("is_follow", u.following.contains(o.id) ? 1 : 0);
                b.put("block", true);
                out.add(b);
            }
            return BackendServer.page(out, r.page(), r.size());
        });

        server.route("user/DID", r -> {
            Store.User u = r.user();
            int moments = 0, praises = 0;
            for (JSONObject p : s.posts.values()) {
                if (u.id.equals(p.getString("user_id"))) {
                    moments++;
                    praises += p.getJSONArray("praises").size();
                }
            }
            int friends = 0;
            for (String id : u.following) if (s.user(id).following.contains(u.id)) friends++;
            long since = 0;
            try {
                since = Long.parseLong(r.str("time"));
            } catch (NumberFormatException ignored) {
                // no time given
            }
            JSONObject o = new JSONObject(true);
            // Whenever a time is given, every current fan is counted as new.
            o.put("newFans", since == 0 ? 0 : s.fans(u));
            o.put("id", u.id);
            o.put("pic", u.pic);
            o.put("name", u.name);
            o.put("address", u.address);
            o.put("momentCount", String.valueOf(moments));
            o.put("fansCount", String.valueOf(s.fans(u)));
            o.put("followCount", String.valueOf(u.following.size()));
            o.put("praiseCount", String.valueOf(praises));
            o.put("friendCount", String.valueOf(friends));
            o.put("inviteCode", u.inviteCode);
            o.put("colors", new JSONArray());
            return o;
        });

        // ---- GIF emojis

        server.route("emojis/list", r -> new JSONArray(new ArrayList<>(r.user().emojis)));

        server.route("emojis/add", r -> {
            Store.User u = r.user();
            String url = r.require("emojisUrl");
            for (JSONObject e : u.emojis) if (url.equals(e.getString("emojisUrl"))) return e;
            JSONObject e = new JSONObject(true);
            e.put("id", Long.parseLong(s.nextId()));
            e.put("width", r.integer("width", 0));
            e.put("height", r.integer("height", 0));
            e.put("emojisUrl", url);
            u.emojis.add(e);
            return e;
        });

        server.route("emojis/delete", r -> {
            Store.User u = r.user();
            List<String> ids = r.list("ids");
            // Stored ids are numbers, so they are compared to the request's ids through their
            // string form.
            u.emojis.removeIf(e -> ids.contains(e.getString("id")));
            return null;
        });

        server.route("emojis/sort", r -> {
            Store.User u = r.user();
            List<JSONObject> sorted = new ArrayList<>();
            // Listed ids come first, in the order given; emojis not listed follow in their earlier
            // order.
            for (String id : r.list("ids")) {
                for (JSONObject e : u.emojis) if (id.equals(e.getString("id"))) sorted.add(e);
            }
            for (JSONObject e : u.emojis) if (!sorted.contains(e)) sorted.add(e);
            u.emojis.clear();
            u.emojis.addAll(sorted);
            return null;
        });

        // ---- translation and chat sharing

        server.route("dao/translate", r -> {
            r.user();
            String text = r.require("text");
            String target = r.str("targetLanguage");
            // no translation engine here: the text comes back marked with the language asked for
            return "[" + (target.isEmpty() ? "en" : target) + "] " + text;
        });

        server.route("dao/get_translate_token", r -> {
            Store.User u = r.user();
            String token = s.randomHex(16);
            s.translateTokens.put(token, u.id);
            JSONObject o = new JSONObject(true);
            o.put("token", token);
            return o;
        });

        server.route("dao/share_chat", r -> {
            Store.User u = r.user();
            JSONObject shared = new JSONObject(true);
            String id = s.nextId();
            shared.put("id", id);
            shared.put("user_id", u.id);
            shared.put("targetId", r.str("targetId"));
            shared.put("name", r.str("name"));
            shared.put("logo", r.str("logo"));
            shared.put("list", r.body.get("list"));
            s.sharedChats.put(id, shared);
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            return o;
        });
    }
}
