// Stand-in for RongCloud IMKit's io.rong.imkit.manager.hqvoicemessage.HQVoiceMsgDownloadManager: resumes downloads of
// high-quality voice files. The in-process cloud hands over local file URIs, so nothing is ever pending.
package io.rong.imkit.manager.hqvoicemessage;

public class HQVoiceMsgDownloadManager {
    private static final HQVoiceMsgDownloadManager INSTANCE = new HQVoiceMsgDownloadManager();

    public static HQVoiceMsgDownloadManager getInstance() {
        return INSTANCE;
    }

    public void resumeDownloadService() {
        // no pending downloads: media URIs are local
    }
}
