// Stand-in for the EVM chain nodes behind the backend's third_party/chainbase/chain_api proxy (and a DApp's rpcUrl):
// a small in-memory chain per chain id with native balances, nonces, ERC-20 and ERC-721 contracts, blocks of one
// transaction each, and the JSON-RPC methods the app calls. Raw transactions are decoded and their sender recovered
// with web3j; nonce, chain id and funds are checked before they are applied.
package com.teldavex.wallet.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.ITransaction;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ChainNode {

    static final BigInteger GAS_TRANSFER = BigInteger.valueOf(21000);
    static final BigInteger GAS_TOKEN_TRANSFER = BigInteger.valueOf(52000);
    static final String SEL_BALANCE_OF = "70a08231";
    static final String SEL_TRANSFER = "a9059cbb";
    static final String SEL_TRANSFER_FROM = "23b872dd";
    static final String SEL_APPROVE = "095ea7b3";
    static final String SEL_ALLOWANCE = "dd62ed3e";
    static final String SEL_DECIMALS = "313ce567";
    static final String SEL_SYMBOL = "95d89b41";
    static final String SEL_NAME = "06fdde03";
    static final String SEL_TOTAL_SUPPLY = "18160ddd";
    static final String SEL_OWNER_OF = "6352211e";
    static final String SEL_TOKEN_URI = "c87b56dd";

    /** An ERC-20 contract. */
    public static final class Token {
        public final String address;
        public final String name;
        public final String symbol;
        public final int decimals;
        public final String icon;
        final Map<String, BigInteger> balances = new HashMap<>();
        final Map<String, BigInteger> allowances = new HashMap<>();
        BigInteger totalSupply = BigInteger.ZERO;

        Token(String address, String name, String symbol, int decimals, String icon) {
            this.address = address;
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
            this.icon = icon;
        }

        public BigInteger balanceOf(String owner) {
            BigInteger b = balances.get(norm(owner));
            return b == null ? BigInteger.ZERO : b;
        }
    }

    /** An ERC-721 collection. */
    public static final class Nft {
        public final String address;
        public final String name;
        public final String symbol;
        final Map<String, String> owners = new LinkedHashMap<>();
        final Map<String, String> images = new HashMap<>();

        Nft(String address, String name, String symbol) {
            this.address = address;
            this.name = name;
            this.symbol = symbol;
        }
    }

    /** A mined transaction, with the token movement it made (if any). */
    public static final class Tx {
        public String hash, from, to, input, blockHash, tokenContract, tokenTo;
        public BigInteger nonce, value, gas, gasPrice, gasUsed, tokenAmount;
        public long blockNumber, timestamp;
        public boolean success;
    }

    /** One chain's state. */
    public static final class Chain {
        public final long chainId;
        public final String code;
        public final String symbol;
        public final String name;
        BigInteger gasPrice = BigInteger.valueOf(5_000_000_000L);
        long blockNumber = 1;
        final Map<String, BigInteger> balances = new HashMap<>();
        final Map<String, BigInteger> nonces = new HashMap<>();
        final Map<String, Token> tokens = new LinkedHashMap<>();
        final Map<String, Nft> nfts = new LinkedHashMap<>();
        final Map<String, Tx> txs = new LinkedHashMap<>();
        final List<String> blockHashes = new ArrayList<>();

        Chain(long chainId, String code, String symbol, String name) {
            this.chainId = chainId;
            this.code = code;
            this.symbol = symbol;
            this.name = name;
            blockHashes.add(Numeric.toHexString(Hash.sha3(("genesis" + chainId).getBytes())));
            blockHashes.add(Numeric.toHexString(Hash.sha3(("block1-" + chainId).getBytes())));
        }

        public BigInteger balanceOf(String address) {
            BigInteger b = balances.get(norm(address));
            return b == null ? BigInteger.ZERO : b;
        }

        public BigInteger nonceOf(String address) {
            BigInteger n = nonces.get(norm(address));
            return n == null ? BigInteger.ZERO : n;
        }

        public List<Token> tokens() {
            return new ArrayList<>(tokens.values());
        }

        public List<Nft> nfts() {
            return new ArrayList<>(nfts.values());
        }

        public List<Tx> transactions() {
            return new ArrayList<>(txs.values());
        }

        public Token token(String address) {
            return address == null ? null : tokens.get(norm(address));
        }

        public BigInteger gasPrice() {
            return gasPrice;
        }

        public long blockNumber() {
            return blockNumber;
        }
    }

    private final Map<Long, Chain> chains = new LinkedHashMap<>();

    ChainNode() {
        Chain eth = addChain(1, "eth", "ETH", "Ethereum");
        addToken(eth.chainId, "0xdac17f958d2ee523a2206206994597c13d831ec7", "Tether USD", "USDT", 6);
        Chain bsc = addChain(56, "bsc", "BNB", "BNB Smart Chain");
        addToken(bsc.chainId, "0x55d398326f99059ff775485246999027b3197955", "Tether USD", "USDT", 18);
    }

    static String norm(String address) {
        return address == null ? "" : address.toLowerCase(Locale.ROOT);
    }

    public synchronized Chain addChain(long chainId, String code, String symbol, String name) {
        Chain chain = new Chain(chainId, code, symbol, name);
        chains.put(chainId, chain);
        return chain;
    }

    public synchronized List<Chain> chains() {
        return new ArrayList<>(chains.values());
    }

    public synchronized Chain chain(long chainId) {
        return chains.get(chainId);
    }

    /** The chain whose id or code (eth, bsc, ...) is given; null when unknown. */
    public synchronized Chain chain(String idOrCode) {
        if (idOrCode == null || idOrCode.isEmpty()) return null;
        for (Chain c : chains.values()) {
            if (c.code.equalsIgnoreCase(idOrCode) || String.valueOf(c.chainId).equals(idOrCode)
                    || c.symbol.equalsIgnoreCase(idOrCode) || c.name.equalsIgnoreCase(idOrCode)) return c;
        }
        return null;
    }

    public synchronized Token addToken(long chainId, String address, String name, String symbol, int decimals) {
        Token token = new Token(norm(address), name, symbol, decimals, "");
        chains.get(chainId).tokens.put(token.address, token);
        return token;
    }

    public synchronized Nft addNft(long chainId, String address, String name, String symbol) {
        Nft nft = new Nft(norm(address), name, symbol);
        chains.get(chainId).nfts.put(nft.address, nft);
        return nft;
    }

    /** Genesis allocation: credits native coin (wei) to an address. */
    public synchronized void credit(long chainId, String address, BigInteger wei) {
        Chain c = chains.get(chainId);
        c.balances.put(norm(address), c.balanceOf(address).add(wei));
    }

    /** Genesis allocation of an ERC-20 (smallest units). */
    public synchronized void creditToken(long chainId, String token, String address, BigInteger amount) {
        Token t = chains.get(chainId).token(token);
        t.balances.put(norm(address), t.balanceOf(address).add(amount));
        t.totalSupply = t.totalSupply.add(amount);
    }

    /** Mints an ERC-721 token to an address. */
    public synchronized void mintNft(long chainId, String contract, String tokenId, String owner, String image) {
        Nft nft = chains.get(chainId).nfts.get(norm(contract));
        nft.owners.put(tokenId, norm(owner));
        nft.images.put(tokenId, image == null ? "" : image);
    }

    public synchronized List<String[]> nftsOf(long chainId, String owner) {
        List<String[]> out = new ArrayList<>();
        Chain c = chains.get(chainId);
        if (c == null) return out;
        for (Nft nft : c.nfts.values()) {
            for (Map.Entry<String, String> e : nft.owners.entrySet()) {
                if (e.getValue().equals(norm(owner))) out.add(new String[]{nft.address, e.getKey(), nft.images.get(e.getKey())});
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- JSON-RPC

    /** Answers one JSON-RPC request object on the given chain. */
    public synchronized JSONObject handle(long chainId, JSONObject request) {
        JSONObject response = new JSONObject(true);
        response.put("jsonrpc", "2.0");
        response.put("id", request.get("id"));
        Chain chain = chains.get(chainId);
        try {
            if (chain == null) throw new RpcError(-32000, "unknown chain id " + chainId);
            JSONArray params = request.getJSONArray("params");
            if (params == null) params = new JSONArray();
            response.put("result", call(chain, request.getString("method"), params));
        } catch (RpcError e) {
            JSONObject error = new JSONObject(true);
            error.put("code", e.code);
            error.put("message", e.getMessage());
            response.put("error", error);
        } catch (RuntimeException e) {
            JSONObject error = new JSONObject(true);
            error.put("code", -32602);
            error.put("message", "invalid params: " + e.getMessage());
            response.put("error", error);
        }
        return response;
    }

    static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Object call(Chain c, String method, JSONArray params) {
        switch (method == null ? "" : method) {
            case "eth_chainId":
                return Numeric.encodeQuantity(BigInteger.valueOf(c.chainId));
            case "net_version":
                return String.valueOf(c.chainId);
            case "eth_blockNumber":
                return Numeric.encodeQuantity(BigInteger.valueOf(c.blockNumber));
            case "eth_gasPrice":
                return Numeric.encodeQuantity(c.gasPrice);
            case "eth_getBalance":
                return Numeric.encodeQuantity(c.balanceOf(params.getString(0)));
            case "eth_getTransactionCount":
                return Numeric.encodeQuantity(c.nonceOf(params.getString(0)));
            case "eth_getCode": {
                String a = norm(params.getString(0));
                // Any known token or NFT contract gets the same fixed two-byte code here and any
                // other address gets "0x", whereas a real node returns the bytecode actually
                // deployed at the address.
                return c.tokens.containsKey(a) || c.nfts.containsKey(a) ? "0x6080" : "0x";
            }
            case "eth_call":
                return ethCall(c, params.getJSONObject(0));
            case "eth_estimateGas":
                return Numeric.encodeQuantity(estimate(c, params.getJSONObject(0)));
            case "eth_sendRawTransaction":
                return sendRaw(c, params.getString(0));
            case "eth_getTransactionByHash": {
                Tx tx = c.txs.get(norm(params.getString(0)));
                return tx == null ? null : txJson(c, tx);
            }
            case "eth_getTransactionReceipt": {
                Tx tx = c.txs.get(norm(params.getString(0)));
                return tx == null ? null : receiptJson(tx);
            }
            case "eth_getBlockByNumber": {
                String tag = params.getString(0);
                long n = "latest".equals(tag) || "pending".equals(tag) ? c.blockNumber
                        : "earliest".equals(tag) ? 0 : Numeric.decodeQuantity(tag).longValue();
                if (n > c.blockNumber) return null;
                JSONObject block = new JSONObject(true);
                block.put("number", Numeric.encodeQuantity(BigInteger.valueOf(n)));
                block.put("hash", c.blockHashes.get((int) n));
                block.put("parentHash", n == 0 ? Numeric.toHexString(new byte[32]) : c.blockHashes.get((int) n - 1));
                JSONArray list = new JSONArray();
                // Only hashes are listed, and the second parameter is ignored, whereas a real node
                // returns full transaction objects when that flag is true.
                for (Tx tx : c.txs.values()) if (tx.blockNumber == n) list.add(tx.hash);
                block.put("transactions", list);
                // The gas limit is a fixed 30,000,000 and the base fee is simply the chain's
                // gasPrice, whereas a real node reports each block's own values.
                block.put("gasLimit", Numeric.encodeQuantity(BigInteger.valueOf(30_000_000L)));
                block.put("baseFeePerGas", Numeric.encodeQuantity(c.gasPrice));
                // The timestamp is the current clock time on every call, even for old blocks,
                // whereas a real node returns the time fixed when that block was made.
                block.put("timestamp", Numeric.encodeQuantity(BigInteger.valueOf(System.currentTimeMillis() / 1000)));
                return block;
            }
            default:
                throw new RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    private static String word(BigInteger v) {
        return Numeric.toHexStringWithPrefixZeroPadded(v, 64);
    }

    private static String arg(String data, int index) {
        int start = 8 + index * 64;
        return data.substring(start, start + 64);
    }

    private static String argAddress(String data, int index) {
        return "0x" + arg(data, index).substring(24).toLowerCase(Locale.ROOT);
    }

    private static BigInteger argUint(String data, int index) {
        return new BigInteger(arg(data, index), 16);
    }

    @SuppressWarnings("rawtypes")
    private static String abiString(String s) {
        List<Type> values = new ArrayList<>();
        values.add(new Utf8String(s));
        return "0x" + FunctionEncoder.encodeConstructor(values);
    }

    private Object ethCall(Chain c, JSONObject tx) {
        String to = norm(tx.getString("to"));
        String data = Numeric.cleanHexPrefix(tx.getString("data") != null ? tx.getString("data") : tx.getString("input") == null ? "" : tx.getString("input"));
        if (data.length() < 8) return "0x";
        String sel = data.substring(0, 8).toLowerCase(Locale.ROOT);
        Token t = c.tokens.get(to);
        if (t != null) {
            switch (sel) {
                case SEL_BALANCE_OF: return word(t.balanceOf(argAddress(data, 0)));
                case SEL_DECIMALS: return word(BigInteger.valueOf(t.decimals));
                case SEL_SYMBOL: return abiString(t.symbol);
                case SEL_NAME: return abiString(t.name);
                case SEL_TOTAL_SUPPLY: return word(t.totalSupply);
                case SEL_ALLOWANCE: {
                    BigInteger a = t.allowances.get(argAddress(data, 0) + argAddress(data, 1));
                    return word(a == null ? BigInteger.ZERO : a);
                }
                default: throw new RpcError(3, "execution reverted");
            }
        }
        Nft nft = c.nfts.get(to);
        if (nft != null) {
            switch (sel) {
                case SEL_BALANCE_OF: {
                    String owner = argAddress(data, 0);
                    long n = nft.owners.values().stream().filter(owner::equals).count();
                    return word(BigInteger.valueOf(n));
                }
                case SEL_OWNER_OF: {
                    String owner = nft.owners.get(argUint(data, 0).toString());
                    if (owner == null) throw new RpcError(3, "execution reverted: owner query for nonexistent token");
                    return word(Numeric.toBigInt(owner));
                }
                case SEL_TOKEN_URI: {
                    String id = argUint(data, 0).toString();
                    if (!nft.owners.containsKey(id)) throw new RpcError(3, "execution reverted: URI query for nonexistent token");
                    return abiString(nft.images.get(id));
                }
                case SEL_NAME: return abiString(nft.name);
                case SEL_SYMBOL: return abiString(nft.symbol);
                default: throw new RpcError(3, "execution reverted");
            }
        }
        return "0x";
    }

    private static BigInteger quantity(JSONObject tx, String key) {
        String v = tx.getString(key);
        if (v == null || v.isEmpty()) return null;
        return v.startsWith("0x") ? Numeric.decodeQuantity(v) : new BigInteger(v);
    }

    private BigInteger estimate(Chain c, JSONObject tx) {
        String from = norm(tx.getString("from"));
        String to = norm(tx.getString("to"));
        BigInteger value = quantity(tx, "value");
        if (value == null) value = BigInteger.ZERO;
        // Only the "data" field is read, so a payload sent as "input" is taken as empty; real
        // nodes accept either field, as ethCall above does.
        String data = Numeric.cleanHexPrefix(tx.getString("data") == null ? "" : tx.getString("data"));
        if (!from.isEmpty() && c.balanceOf(from).compareTo(value) < 0) {
            throw new RpcError(-32000, "insufficient funds for transfer");
        }
        Token t = c.tokens.get(to);
        if (t != null && data.length() >= 8) {
            String failure = tokenCheck(c, t, from, data);
            if (failure != null) throw new RpcError(3, "execution reverted: " + failure);
            // Token calls always estimate the fixed 52,000, whereas a real node runs the call and
            // reports the gas it would actually use.
            return GAS_TOKEN_TRANSFER;
        }
        return intrinsic(data);
    }

    /** Gas of a call with this payload: the base cost plus 4 per zero byte and 16 per other byte. */
    private static BigInteger intrinsic(String data) {
        if (data.isEmpty()) return GAS_TRANSFER;
        long gas = 21000;
        for (byte b : Numeric.hexStringToByteArray(data)) gas += b == 0 ? 4 : 16;
        return BigInteger.valueOf(gas);
    }

    /** Why a token call would revert, or null when it would succeed. */
    private static String tokenCheck(Chain c, Token t, String from, String data) {
        String sel = data.substring(0, 8).toLowerCase(Locale.ROOT);
        switch (sel) {
            case SEL_TRANSFER:
                return t.balanceOf(from).compareTo(argUint(data, 1)) < 0 ? "transfer amount exceeds balance" : null;
            case SEL_TRANSFER_FROM: {
                String owner = argAddress(data, 0);
                BigInteger amount = argUint(data, 2);
                BigInteger allowed = t.allowances.get(owner + from);
                if (allowed == null || allowed.compareTo(amount) < 0) return "transfer amount exceeds allowance";
                return t.balanceOf(owner).compareTo(amount) < 0 ? "transfer amount exceeds balance" : null;
            }
            case SEL_APPROVE:
                return null;
            default:
                return "function selector was not recognized";
        }
    }

    private String sendRaw(Chain c, String raw) {
        RawTransaction decoded = TransactionDecoder.decode(raw);
        if (!(decoded instanceof SignedRawTransaction)) throw new RpcError(-32000, "transaction is not signed");
        SignedRawTransaction signed = (SignedRawTransaction) decoded;
        String from;
        try {
            from = norm(signed.getFrom());
        } catch (java.security.SignatureException e) {
            throw new RpcError(-32000, "invalid sender");
        }
        ITransaction itx = signed.getTransaction();
        Long txChain = itx instanceof Transaction1559 ? Long.valueOf(((Transaction1559) itx).getChainId()) : signed.getChainId();
        if (txChain != null && txChain != c.chainId) throw new RpcError(-32000, "invalid chain id for signer");
        BigInteger nonce = signed.getNonce();
        BigInteger expected = c.nonceOf(from);
        if (nonce.compareTo(expected) < 0) throw new RpcError(-32000, "nonce too low");
        // A nonce above the sender's next one is rejected outright, whereas a geth-style node
        // keeps such a transaction queued until the gap is filled.
        if (nonce.compareTo(expected) > 0) throw new RpcError(-32000, "nonce too high");
        BigInteger price = itx instanceof Transaction1559 ? ((Transaction1559) itx).getMaxFeePerGas() : signed.getGasPrice();
        if (price == null) price = c.gasPrice;
        if (price.compareTo(c.gasPrice) < 0) throw new RpcError(-32000, "transaction underpriced");
        // The fee charged is always the chain's gasPrice, however high the signed maxFeePerGas or
        // legacy price is; the funds check above still uses gasLimit times the signed price, as a
        // real node does. For example, with gasPrice 5 gwei and a 21,000-gas transfer, 105,000
        // gwei is charged even if 10 gwei was signed.
        BigInteger effectivePrice = c.gasPrice;
        BigInteger gasLimit = signed.getGasLimit();
        BigInteger value = signed.getValue() == null ? BigInteger.ZERO : signed.getValue();
        String to = norm(signed.getTo());
        String data = Numeric.cleanHexPrefix(signed.getData() == null ? "" : signed.getData());
        Token t = c.tokens.get(to);
        // Gas used is either the fixed token figure or the payload's intrinsic cost, never a
        // measured execution cost as on a real node.
        BigInteger gasNeeded = t != null && !data.isEmpty() ? GAS_TOKEN_TRANSFER : intrinsic(data);
        if (gasLimit.compareTo(gasNeeded) < 0) throw new RpcError(-32000, "intrinsic gas too low");
        if (c.balanceOf(from).compareTo(value.add(gasLimit.multiply(price))) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value");
        }
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(raw)));
        if (c.txs.containsKey(hash)) throw new RpcError(-32000, "already known");

        Tx tx = new Tx();
        tx.hash = hash;
        tx.from = from;
        tx.to = to;
        tx.input = "0x" + data;
        tx.nonce = nonce;
        tx.value = value;
        tx.gas = gasLimit;
        tx.gasPrice = effectivePrice;
        tx.gasUsed = gasNeeded;
        tx.success = true;
        c.balances.put(from, c.balanceOf(from).subtract(value).subtract(gasNeeded.multiply(effectivePrice)));
        c.nonces.put(from, nonce.add(BigInteger.ONE));
        if (!to.isEmpty()) c.balances.put(to, c.balanceOf(to).add(value));
        if (t != null && data.length() >= 8) {
            String failure = tokenCheck(c, t, from, data);
            if (failure != null) {
                tx.success = false;
            } else {
                String sel = data.substring(0, 8).toLowerCase(Locale.ROOT);
                if (SEL_APPROVE.equals(sel)) {
                    t.allowances.put(from + argAddress(data, 0), argUint(data, 1));
                } else {
                    String owner = SEL_TRANSFER.equals(sel) ? from : argAddress(data, 0);
                    String recipient = SEL_TRANSFER.equals(sel) ? argAddress(data, 0) : argAddress(data, 1);
                    BigInteger amount = SEL_TRANSFER.equals(sel) ? argUint(data, 1) : argUint(data, 2);
                    if (SEL_TRANSFER_FROM.equals(sel)) {
                        t.allowances.put(owner + from, t.allowances.get(owner + from).subtract(amount));
                    }
                    t.balances.put(owner, t.balanceOf(owner).subtract(amount));
                    t.balances.put(recipient, t.balanceOf(recipient).add(amount));
                    tx.tokenContract = t.address;
                    tx.tokenTo = recipient;
                    tx.tokenAmount = amount;
                    if (SEL_TRANSFER_FROM.equals(sel)) tx.from = from;
                }
            }
        }
        // Every accepted transaction is mined at once into its own new block, whereas a real node
        // puts it in a pool and mines it later, possibly with others in the same block.
        c.blockNumber++;
        tx.blockNumber = c.blockNumber;
        tx.blockHash = Numeric.toHexString(Hash.sha3((hash + c.blockNumber).getBytes()));
        c.blockHashes.add(tx.blockHash);
        tx.timestamp = System.currentTimeMillis() / 1000;
        c.txs.put(hash, tx);
        return hash;
    }

    private static JSONObject txJson(Chain c, Tx tx) {
        JSONObject o = new JSONObject(true);
        o.put("hash", tx.hash);
        o.put("nonce", Numeric.encodeQuantity(tx.nonce));
        o.put("blockHash", tx.blockHash);
        o.put("blockNumber", Numeric.encodeQuantity(BigInteger.valueOf(tx.blockNumber)));
        o.put("transactionIndex", "0x0");
        o.put("from", tx.from);
        o.put("to", tx.to.isEmpty() ? null : tx.to);
        o.put("value", Numeric.encodeQuantity(tx.value));
        o.put("gas", Numeric.encodeQuantity(tx.gas));
        // Only the legacy field set is returned, with gasPrice holding the effective price,
        // whereas a real node also returns the type and the 1559 fee fields for such transactions.
        o.put("gasPrice", Numeric.encodeQuantity(tx.gasPrice));
        o.put("input", tx.input);
        o.put("chainId", Numeric.encodeQuantity(BigInteger.valueOf(c.chainId)));
        return o;
    }

    private static JSONObject receiptJson(Tx tx) {
        JSONObject o = new JSONObject(true);
        o.put("transactionHash", tx.hash);
        o.put("transactionIndex", "0x0");
        o.put("blockHash", tx.blockHash);
        o.put("blockNumber", Numeric.encodeQuantity(BigInteger.valueOf(tx.blockNumber)));
        o.put("from", tx.from);
        o.put("to", tx.to.isEmpty() ? null : tx.to);
        o.put("gasUsed", Numeric.encodeQuantity(tx.gasUsed));
        o.put("cumulativeGasUsed", Numeric.encodeQuantity(tx.gasUsed));
        o.put("effectiveGasPrice", Numeric.encodeQuantity(tx.gasPrice));
        o.put("status", tx.success ? "0x1" : "0x0");
        // Logs are always empty, even after a token transfer or approval, whereas a real ERC-20
        // contract emits Transfer or Approval events.
        o.put("logs", new JSONArray());
        return o;
    }

    /** Converts smallest units to a plain decimal string. */
    static String units(BigInteger amount, int decimals) {
        return new BigDecimal(amount).movePointLeft(decimals).stripTrailingZeros().toPlainString();
    }

    /** Transactions touching an address: native ones (contract empty) or one token's transfers. */
    public synchronized List<Tx> history(Chain c, String address, String contract) {
        String a = norm(address);
        String k = norm(contract);
        List<Tx> out = new ArrayList<>();
        for (Tx tx : c.txs.values()) {
            if (!tx.success && k.isEmpty() && !tx.from.equals(a)) continue;
            if (k.isEmpty()) {
                if (tx.tokenContract == null && (tx.from.equals(a) || tx.to.equals(a))) out.add(tx);
            } else if (k.equals(tx.tokenContract) && (tx.from.equals(a) || a.equals(tx.tokenTo))) {
                out.add(tx);
            }
        }
        Collections.reverse(out);
        return out;
    }
}
