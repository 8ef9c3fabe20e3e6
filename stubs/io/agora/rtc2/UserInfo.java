// Stands in for Agora RTC's UserInfo: a channel user's uid and account.
package io.agora.rtc2;

public class UserInfo {
    public int uid;
    public String userAccount;
}
