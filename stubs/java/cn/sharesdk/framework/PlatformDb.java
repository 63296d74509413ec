// Stand-in for the ShareSDK account record: platform name, token and user id set by authorize().
package cn.sharesdk.framework;

public class PlatformDb {
    private final String name;
    String token;
    String userId;

    PlatformDb(String name) {
        this.name = name;
    }

    public String getPlatformNname() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
