// Stand-in for the ShareSDK sign-in/share service: authorize() and share() answer onComplete at once.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static int counter;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Makes up a user id and random token and calls onComplete at once; ShareSDK instead signs in
     * through the platform.
     */
    public void authorize() {
        String name = db.getPlatformNname();
        db.userId = name.toLowerCase() + "_" + (++counter);
        db.token = name + "-" + UUID.randomUUID();
        if (listener != null) listener.onComplete(this, 1, new HashMap<String, Object>());
    }

    public void share(ShareParams params) {
        if (listener != null) listener.onComplete(this, 9, new HashMap<String, Object>());
    }

    public static class ShareParams {
        public void setShareType(int type) {}
        public void setImageData(Bitmap data) {}
        public void setTitle(String title) {}
        public void setTitleUrl(String url) {}
        public void setText(String text) {}
        public void setUrl(String url) {}
        public void setSite(String site) {}
        public void setSiteUrl(String url) {}
    }
}
