// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: signing in and sharing open the stand-in client screen (ClientActivity), which answers as it closes: sign-in the identity named by the system property wifizq.share.identity ("userId,nickname,iconUrl"), else cancel; sharing cancel. Results come on a worker thread.
package cn.sharesdk.framework;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {
    public static final String IDENTITY_PROPERTY = "wifizq.share.identity";

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authorized;
    private boolean sso = true;

    public abstract String getName();

    /** The user fields this platform's API answers for the signed-in account; none for a platform the app only shares through. */
    protected HashMap<String, Object> userInfo(PlatformDb db) {
        return new HashMap<>();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public boolean isAuthValid() {
        return authorized;
    }

    public void removeAccount(boolean removeCookie) {
        authorized = false;
        db.set(null, null, null);
    }

    /** Authorizes (when needed) and fetches the user through the platform's client. */
    public void showUser(String account) {
        openClient(ACTION_USER_INFOR);
    }

    /** Shares through the platform's client. */
    public void share(ShareParams params) {
        openClient(ACTION_SHARE);
    }

    private void openClient(int action) {
        Intent intent = new Intent(ShareSDK.context, ClientActivity.class)
                .putExtra(ClientActivity.EXTRA_PLATFORM, getName())
                .putExtra(ClientActivity.EXTRA_ACTION, action)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ShareSDK.context.startActivity(intent);
    }

    /** The client's answer as it closes: the configured identity signs in; with none, or for a share, the user backs out. */
    void answer(final int action) {
        final PlatformActionListener l = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String identity = System.getProperty(IDENTITY_PROPERTY, "");
                if (action == ACTION_SHARE || identity.trim().isEmpty()) {
                    if (l != null) l.onCancel(Platform.this, action);
                    return;
                }
                String[] f = identity.split(",", 3);
                db.set(f[0].trim(), f.length > 1 ? f[1].trim() : "", f.length > 2 ? f[2].trim() : "");
                authorized = true;
                if (l != null) l.onComplete(Platform.this, ACTION_USER_INFOR, userInfo(db));
            }
        }).start();
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) { params.put("shareType", shareType); }

        public void setTitle(String title) { params.put("title", title); }

        public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }

        public void setText(String text) { params.put("text", text); }

        public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }

        public void setImageData(Bitmap imageData) { params.put("imageData", imageData); }

        public void setSite(String site) { params.put("site", site); }

        public void setSiteUrl(String siteUrl) { params.put("siteUrl", siteUrl); }

        public void setUrl(String url) { params.put("url", url); }
    }
}
