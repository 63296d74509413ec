// Stand-in for the video-call service's IM connection: a non-empty token connects (onSuccess),
// an empty one gets onTokenIncorrect; the connection status follows.
package io.rong.imlib;

import android.text.TextUtils;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Any non-empty token connects at once with a user id from its hash; Rong's SDK checks the
     * token with its server.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            instance.status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            callback.onTokenIncorrect();
        } else {
            instance.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
            callback.onSuccess("user_" + Integer.toHexString(token.hashCode()));
        }
        return instance;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED, TOKEN_INCORRECT }
    }

    public enum ErrorCode {
        UNKNOWN;

        public String getMessage() {
            return name();
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode e);
    }
}
