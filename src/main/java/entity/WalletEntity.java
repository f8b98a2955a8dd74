/*
 * Holds one wallet row as a plain Serializable object, with a private field and a getter and
 * setter pair for each value and no logic of its own. Screens fill it through setters, as the
 * import screen does, and repositories and tests read it back.
 */
package entity;

import java.io.Serializable;

/**
 * One local wallet: the chain it belongs to (bcId), its address and its secrets as stored (private key,
 * keystore and mnemonic encrypted with UserEncryptSystem, password salted and hashed by PasswordHash; the
 * admin screen's fixed test password as an MD5 digest). Mirrors RmWallet;
 * an HD wallet has one row per chain sharing one mnemonic.
 */
public class WalletEntity implements Serializable {
    /**
     * 0 until set; the import screen assigns AppConfig.newId().
     */
    private long id = 0;
    /**
     * Every String field starts as an empty string rather than null, so getters return null only
     * after a setter was given null.
     */
    private String userId = "";
    /**
     * 0 means no chain was given; the import screen leaves it so, and the tests pass this value to
     * UserEncryptSystem.decrypt when reading the keystore.
     */
    private long bcId = 0;
    private String chain = "";
    private String symbol = "";
    private String icon = "";
    private String name = "";
    private String alias = "";
    /**
     * The tests match rows on this value ignoring case.
     */
    private String address = "";
    private String publicKey = "";
    private String privateKey = "";
    private String keyStore = "";
    private String mnemonic = "";
    /**
     * As set by the import screen this is PasswordHash output (hex salt, a colon, hex hash), so
     * comparing it with a plain password or its MD5 digest never matches.
     */
    private String password = "";
    private String pwdTip = "";
    private String fingerprint = "";
    /**
     * Named hd so that Kotlin code sees a property isHd, read through isHd() and written through
     * setHd().
     */
    private boolean hd = false;
    /**
     * The import screen sets this and updateTime from DateUtils.getTimeStamp().
     */
    private long createTime = 0;
    private long updateTime = 0;
    private String token = "";
    private int loginState = 0;
    private String imToken = "";
    /**
     * False until a setter changes it.
     */
    private boolean selected = false;
    private String remark = "";
    private String resource = "";
    private String message = "";
    private String signature = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getBcId() {
        return bcId;
    }

    public void setBcId(long bcId) {
        this.bcId = bcId;
    }

    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getKeyStore() {
        return keyStore;
    }

    public void setKeyStore(String keyStore) {
        this.keyStore = keyStore;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPwdTip() {
        return pwdTip;
    }

    public void setPwdTip(String pwdTip) {
        this.pwdTip = pwdTip;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public boolean isHd() {
        return hd;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
