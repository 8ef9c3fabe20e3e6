// Stands in for Agora RTC's ChannelMediaOptions: the options passed to joinChannel.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
}
