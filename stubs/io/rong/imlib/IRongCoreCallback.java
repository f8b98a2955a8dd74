// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreCallback: callbacks of the core (channel) API.
package io.rong.imlib;

public interface IRongCoreCallback {
    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }
}
