// Stand-in for RongCloud IMLib's io.rong.imlib.RongCoreClient (forked members): stored translations of messages.
package io.rong.imlib;

import io.rong.imlib.cloud.ImCloud;

public class RongCoreClient {
    /** A saved translation of one message into one language. */
    public static class TranslationInfo {
        private final String text;
        private final String language;

        TranslationInfo(String text, String language) {
            this.text = text;
            this.language = language;
        }

        public String getText() {
            return text;
        }

        public String getLanguage() {
            return language;
        }
    }

    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** The translation saved for this message and language, or null when there is none. */
    public TranslationInfo getTranslationInfo(int messageId, String language) {
        String text = ImCloud.getInstance().getTranslation(messageId, language);
        return text == null ? null : new TranslationInfo(text, language);
    }

    public void saveMessageTranslation(int messageId, String text, String language) {
        ImCloud.getInstance().saveTranslation(messageId, language, text);
    }
}
