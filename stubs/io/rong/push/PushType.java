// Stand-in for RongCloud push's io.rong.push.PushType: the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG, FCM, HUAWEI, XIAOMI, OPPO, VIVO, MEIZU, UNKNOWN
}
