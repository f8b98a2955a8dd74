// Starts and stops the stand-ins for the app's servers on 127.0.0.1 inside the running JVM: the REST backend (with
// the chain proxy and a plain JSON-RPC node endpoint, see BackendServer and ChainNode) and the WalletConnect v1
// bridge (BridgeServer). The backend's IM tokens and group members are handed to the in-process IM cloud stand-in.
package com.teldavex.wallet.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.cloud.ImCloud;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class StubServers {

    private static Store store;
    private static ChainNode chain;
    private static BackendServer backend;
    private static BridgeServer bridge;
    private static int port;
    private static int bridgePort;

    private StubServers() {
    }

    /** Starts both servers on free ports (no-op when already running). */
    public static synchronized void start() {
        start(0, 0);
    }

    /** Starts both servers on the given ports (0 = any free port). */
    public static synchronized void start(int backendPort, int bridgePortWanted) {
        if (backend != null) return;
        store = new Store();
        chain = new ChainNode();
        backend = new BackendServer(store, chain);
        bridge = new BridgeServer();
        try {
            port = backend.start(backendPort);
            bridgePort = bridge.start(bridgePortWanted);
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException(e);
        }
        final Store s = store;
        ImCloud.getInstance().setTokenResolver(token -> {
            synchronized (s) {
                return s.userIdForImToken(token);
            }
        });
        ImCloud.getInstance().setGroupMembersProvider(groupId -> {
            synchronized (s) {
                return s.groupMembers(groupId);
            }
        });
    }

    /** Stops both servers and drops their state. */
    public static synchronized void stop() {
        if (backend != null) backend.stop();
        if (bridge != null) bridge.stop();
        if (store != null) {
            ImCloud.getInstance().setTokenResolver(null);
            ImCloud.getInstance().setGroupMembersProvider(null);
        }
        backend = null;
        bridge = null;
        store = null;
        chain = null;
        port = 0;
        bridgePort = 0;
    }

    public static synchronized boolean isRunning() {
        return backend != null;
    }

    /** The backend's port. */
    public static synchronized int port() {
        return port;
    }

    /** The backend's base URL, "http://127.0.0.1:<port>/": the app's base URL (its paths resolve against it). */
    public static synchronized String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The URL of the chain proxy the app posts JSON-RPC to (base URL + third_party/chainbase/chain_api). */
    public static synchronized String chainApiUrl() {
        return url() + "third_party/chainbase/chain_api";
    }

    /** A plain JSON-RPC node URL for one chain (what a DApp's web3 provider talks to). */
    public static synchronized String rpcUrl(long chainId) {
        return url() + "rpc/" + chainId;
    }

    public static synchronized int bridgePort() {
        return bridgePort;
    }

    /** The WalletConnect bridge URL, as a wc: URI's bridge parameter carries it. */
    public static synchronized String bridgeUrl() {
        return "ws://127.0.0.1:" + bridgePort;
    }

    /** The JSON the app reads under HttpConstant.CACHE_KEY: one selected entry pointing at this backend. */
    public static synchronized String hostListJson() {
        JSONArray list = new JSONArray();
        JSONObject entry = new JSONObject(true);
        entry.put("title", "local");
        entry.put("url", url());
        entry.put("select", true);
        list.add(entry);
        return JSON.toJSONString(list);
    }

    /** The chain node, for genesis allocations (credit, creditToken, addToken, addNft, mintNft). */
    /** The backend paths asked for since start, in order. */
    public static synchronized List<String> servedPaths() {
        return backend == null ? new ArrayList<>() : new ArrayList<>(backend.served);
    }

    public static synchronized ChainNode chain() {
        return chain;
    }

    /**
     * Signs in the wallet at this address as login_new would after a verified signature: registers the user if new
     * and returns {user id, backend token, IM token}.
     */
    public static String[] signIn(String address, String chainCode) {
        Store s = store;
        synchronized (s) {
            Store.User u = s.register(address, chainCode);
            String[] tokens = s.issueTokens(u);
            return new String[]{u.id, tokens[0], tokens[1]};
        }
    }

    /** Credits vDBX points to a user, with a ledger entry (rewards are granted by the operator). */
    public static void grantVdbx(String userId, String amount, String reason) {
        Store s = store;
        synchronized (s) {
            s.grantVdbx(userId, new BigDecimal(amount), reason);
        }
    }

    /** Sets a group's pledge to end, closing the group, in this many minutes (the operator's call). */
    public static void closeGroupIn(String groupId, int minutes) {
        Store s = store;
        synchronized (s) {
            s.requireGroup(groupId).closesAt = System.currentTimeMillis() + minutes * 60_000L;
        }
    }

    /** Publishes an app release (latest_version and the versions log). */
    public static void publishRelease(int versionCode, int minVersionCode, String versionName, String... notes) {
        Store s = store;
        synchronized (s) {
            DataApi.release(s, versionCode, minVersionCode, versionName, notes);
        }
    }
}
