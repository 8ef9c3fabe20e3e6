// Stands in for the old androidx.emoji EmojiCompat: hands its configuration on to the served androidx.emoji2.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;
    private final androidx.emoji2.text.EmojiCompat mEmojiCompat;

    private EmojiCompat(androidx.emoji2.text.EmojiCompat emojiCompat) {
        mEmojiCompat = emojiCompat;
    }

    public static EmojiCompat init(Config config) {
        sInstance = new EmojiCompat(androidx.emoji2.text.EmojiCompat.init(config.mConfig));
        return sInstance;
    }

    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config mConfig;

        protected Config(androidx.emoji2.text.EmojiCompat.Config config) {
            mConfig = config;
        }

        public Config setReplaceAll(boolean replaceAll) {
            mConfig.setReplaceAll(replaceAll);
            return this;
        }

        public Config setUseEmojiAsDefaultStyle(boolean useEmojiAsDefaultStyle) {
            mConfig.setUseEmojiAsDefaultStyle(useEmojiAsDefaultStyle);
            return this;
        }
    }
}
