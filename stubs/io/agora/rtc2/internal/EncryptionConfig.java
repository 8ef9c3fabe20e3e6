// Stands in for Agora RTC's EncryptionConfig: the media encryption key and mode.
package io.agora.rtc2.internal;

public class EncryptionConfig {
    public EncryptionMode encryptionMode = EncryptionMode.SM4_128_ECB;
    public String encryptionKey;

    public enum EncryptionMode {
        SM4_128_ECB
    }
}
