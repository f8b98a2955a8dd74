package com.drataro.opensdk.base;

/**
 * 这个接口用于实现转账、签名、签名交易请求后的回调。
 */
public interface TPListener {

    /**
     * 交易、转账、签名成功后的回调
     */
    void onSuccess(String result);

    /**
     * 交易、转账、签名取消时的回调
     */
    void onCancel(String msg);

    /**
     * 交易、转账、签名失败时的回调
     */
    void onError(String msg);
}
