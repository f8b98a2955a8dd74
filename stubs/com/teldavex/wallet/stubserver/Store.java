// Stand-in backend's in-memory state (part of the app backend stand-in, see BackendServer): users and their sign-in
// tokens, follows, blocks and aliases, groups (DAOs, small groups, sub-channels) with members, roles, mutes and join
// rules, notices, the vDBX points ledger, lucky boxes, tickets, GIF emojis and the feed. Callers hold its monitor.
package com.teldavex.wallet.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Store {

    public static final class User {
        public String id, address, chain, name, pic = "", gender = "", inviteCode;
        public final Set<String> following = new LinkedHashSet<>();
        public final Set<String> blocked = new LinkedHashSet<>();
        public final Map<String, String> aliases = new HashMap<>();
        public BigDecimal vdbx = BigDecimal.ZERO;
        public final List<JSONObject> vdbxLog = new ArrayList<>();
        public final List<JSONObject> emojis = new ArrayList<>();
        public final List<JSONObject> featureNotices = new ArrayList<>();
        public final List<String> whiteUrls = new ArrayList<>();
        public long created = System.currentTimeMillis();
    }

    public static final class Group {
        public String id, name, pic = "", chain = "", tokenAddress = "", walletAddress = "", note = "", notice = "",
                symbol = "", type = "0", founder, parentId = "";
        public int source, noticeVersion, freeWayToJoin = 1, inWay, allEstoppel, ticketSwitch, subTypeId, maxNum = 500;
        public String ruleAmount = "0";
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> mods = new LinkedHashSet<>();
        public final Set<String> builders = new LinkedHashSet<>();
        public final Map<String, Long> mutedUntil = new HashMap<>();
        public final List<String> picSudoku = new ArrayList<>();
        /** The votes and lucky draws made on the group's pages (the records the notice strips list). */
        public final List<JSONObject> votes = new ArrayList<>(), luckyDraws = new ArrayList<>();
        public long created = System.currentTimeMillis();
        /** When the group's pledge ends and it closes, in ms; 0 for none. */
        public long closesAt;

        public boolean isManager(String userId) {
            return userId.equals(founder) || mods.contains(userId);
        }

        /** The group's administrators as the app lists them: the founder, then the mods. */
        public List<String> managers() {
            List<String> list = new ArrayList<>();
            list.add(founder);
            list.addAll(mods);
            return list;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> usersByAddress = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> imTokens = new HashMap<>();
    final Map<String, String> signMessages = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, String[]> inviteCodes = new HashMap<>();
    final List<JSONObject> notices = new ArrayList<>();
    final Map<String, JSONObject> luckyBoxes = new LinkedHashMap<>();
    final List<JSONObject> tickets = new ArrayList<>();
    final List<JSONObject> ticketReplies = new ArrayList<>();
    final Map<String, JSONObject> posts = new LinkedHashMap<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    final List<JSONObject> feedbacks = new ArrayList<>();
    final Map<String, JSONObject> sharedChats = new HashMap<>();
    final Map<String, String> translateTokens = new HashMap<>();
    /** Published app releases, newest first. */
    final List<JSONObject> releases = new ArrayList<>();
    private long nextUser = 10001;
    private long nextGroup = 1001;
    private long nextId = 1;
    private final SecureRandom random = new SecureRandom();

    synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomCode(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    double random() {
        return random.nextDouble();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- users and sessions

    public User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User userByAddress(String address) {
        String id = usersByAddress.get(ChainNode.norm(address));
        return id == null ? null : users.get(id);
    }

    /** The user of this wallet address, registered on first sign-in. */
    public User register(String address, String chain) {
        User u = userByAddress(address);
        if (u != null) return u;
        u = new User();
        u.id = String.valueOf(nextUser++);
        u.address = ChainNode.norm(address);
        u.chain = chain;
        String a = u.address;
        u.name = a.length() > 10 ? a.substring(0, 6) + "..." + a.substring(a.length() - 4) : a;
        u.inviteCode = randomCode(8);
        users.put(u.id, u);
        usersByAddress.put(u.address, u.id);
        return u;
    }

    /** Issues a backend token and an IM token for a user. */
    public String[] issueTokens(User u) {
        String token = randomHex(24);
        String imToken = "im" + randomHex(20);
        tokens.put(token, u.id);
        imTokens.put(imToken, u.id);
        return new String[]{token, imToken};
    }

    public String userIdForImToken(String imToken) {
        return imToken == null ? null : imTokens.get(imToken);
    }

    /** The name a viewer sees for a user: the viewer's alias if set, else the user's name. */
    String alias(User viewer, User u) {
        if (viewer == null) return "";
        String a = viewer.aliases.get(u.id);
        return a == null ? "" : a;
    }

    /** follow_state of u as seen by viewer: 0 none, 1 viewer follows u, 2 u follows viewer, 3 mutual, 4 blocked. */
    int followState(User viewer, User u) {
        if (viewer == null) return 0;
        if (viewer.blocked.contains(u.id)) return 4;
        boolean me = viewer.following.contains(u.id);
        boolean them = u.following.contains(viewer.id);
        return me && them ? 3 : me ? 1 : them ? 2 : 0;
    }

    int fans(User u) {
        int n = 0;
        for (User o : users.values()) if (o.following.contains(u.id)) n++;
        return n;
    }

    JSONArray colors(User u) {
        return new JSONArray();
    }

    void vdbx(User u, BigDecimal delta, String name, int intentType, String redirect) {
        u.vdbx = u.vdbx.add(delta);
        JSONObject log = new JSONObject(true);
        log.put("intentType", intentType);
        log.put("type", delta.signum() >= 0 ? 0 : 1);
        log.put("name", name);
        log.put("vDBX", delta.abs().stripTrailingZeros().toPlainString());
        log.put("vDBXBalance", u.vdbx.stripTrailingZeros().toPlainString());
        log.put("time", now());
        log.put("redirect", redirect == null ? "" : redirect);
        u.vdbxLog.add(0, log);
    }

    /** Grants vDBX points (e.g. rewards) to a user, with a ledger entry. */
    public synchronized void grantVdbx(String userId, BigDecimal amount, String reason) {
        vdbx(users.get(userId), amount, reason, 0, "");
    }

    // ---------------------------------------------------------------- groups

    public Group group(String id) {
        return id == null ? null : groups.get(id);
    }

    Group requireGroup(String id) {
        Group g = group(id);
        if (g == null) throw new BackendServer.ApiError(-1, "group not found");
        return g;
    }

    Group newGroup(User founder, String name) {
        Group g = new Group();
        g.id = String.valueOf(nextGroup++);
        g.name = name;
        g.founder = founder.id;
        g.members.add(founder.id);
        groups.put(g.id, g);
        return g;
    }

    List<String> groupMembers(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? new ArrayList<>() : new ArrayList<>(g.members);
    }

    /** Minutes left of a member's mute in a group (0 when not muted). */
    int gagMinutes(Group g, String userId) {
        Long until = g.mutedUntil.get(userId);
        if (until == null) return 0;
        long left = until - System.currentTimeMillis();
        if (left <= 0) {
            g.mutedUntil.remove(userId);
            return 0;
        }
        return (int) Math.max(1, (left + 59_999) / 60_000);
    }

    /** role in a group: 1 for a manager (the founder or a moderator), 0 for anyone else. */
    int role(Group g, String userId) {
        return g.isManager(userId) ? 1 : 0;
    }

    JSONObject daoInfo(Group g) {
        JSONObject o = new JSONObject(true);
        o.put("administrators", new JSONArray(new ArrayList<>(g.managers())));
        o.put("chain", g.chain);
        o.put("group_id", g.id);
        o.put("name", g.name);
        o.put("note", g.note);
        o.put("notice", g.notice);
        o.put("number", String.valueOf(g.members.size()));
        o.put("pic", g.pic);
        o.put("token_address", g.tokenAddress);
        o.put("source", g.source);
        o.put("sub_type_id", g.subTypeId);
        o.put("rule_amount", g.ruleAmount);
        o.put("pay_type", g.inWay);
        o.put("pic_sudoku", new JSONArray(new ArrayList<>(g.picSudoku)));
        return o;
    }

    JSONObject daoList(Group g) {
        JSONObject o = new JSONObject(true);
        o.put("group_id", g.id);
        o.put("name", g.name);
        o.put("hot", String.valueOf(g.members.size()));
        o.put("colors", new JSONArray());
        JSONArray pics = new JSONArray();
        for (String id : g.members) {
            if (pics.size() >= 3) break;
            pics.add(users.get(id).pic);
        }
        o.put("list", pics);
        o.put("info", daoInfo(g));
        return o;
    }

    JSONObject memberView(User viewer, User u, Group g) {
        JSONObject o = new JSONObject(true);
        o.put("user_id", u.id);
        o.put("pic", u.pic);
        o.put("name", u.name);
        o.put("alias_name", alias(viewer, u));
        o.put("address", u.address);
        o.put("chain_id", chainId(u.chain));
        o.put("colors", colors(u));
        o.put("identity", new JSONArray());
        o.put("is_admin", g != null && g.isManager(u.id) ? 1 : 0);
        o.put("is_founder", g != null && u.id.equals(g.founder) ? 1 : 0);
        o.put("is_builder", g != null && g.builders.contains(u.id) ? 1 : 0);
        o.put("is_join", g != null && g.members.contains(u.id) ? 1 : 0);
        return o;
    }

    JSONObject friendView(User viewer, User u, Group g) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.id);
        o.put("user_id", u.id);
        o.put("follow_id", u.id);
        o.put("pic", u.pic);
        o.put("name", u.name);
        o.put("alias_name", alias(viewer, u));
        o.put("colors", colors(u));
        o.put("is_follow", viewer != null && viewer.following.contains(u.id) ? 1 : 0);
        o.put("is_join", g != null && g.members.contains(u.id) ? 1 : 0);
        o.put("address", u.address);
        o.put("chain_id", chainId(u.chain));
        return o;
    }

    static long chainId(String chain) {
        if (chain == null) return 1;
        switch (chain.toLowerCase(Locale.ROOT)) {
            case "bsc":
            case "56":
                return 56;
            default:
                try {
                    return Long.parseLong(chain);
                } catch (NumberFormatException e) {
                    return 1;
                }
        }
    }

    void featureNotice(User to, User from, int type, String content, JSONObject post) {
        if (to == null || from == null || to.id.equals(from.id)) return;
        JSONObject n = new JSONObject(true);
        n.put("id", Integer.parseInt(nextId()));
        n.put("type", type);
        n.put("pic", from.pic);
        n.put("name", from.name);
        n.put("aliasName", alias(to, from));
        n.put("colors", new JSONArray());
        n.put("content", content);
        n.put("momentId", post.getString("id"));
        n.put("momentContent", post.getString("content"));
        n.put("momentPic", post.getJSONArray("img"));
        n.put("time", now());
        n.put("created", System.currentTimeMillis());
        to.featureNotices.add(0, n);
    }
}
