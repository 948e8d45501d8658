// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (the signed-in account of a platform).
package cn.sharesdk.framework;

/**
 * Keeps only the id, name and icon; ShareSDK's PlatformDb also keeps tokens.
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    void set(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
