// Stand-in for the video-call client: keeps the incoming-call listener (deliverIncomingCall hands it
// a call) and the call shown by CallScreenActivity.
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient instance = new RongCallClient();
    private IRongReceivedCallListener listener;
    private RongCallSession callSession;

    public static RongCallClient getInstance() {
        return instance;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        instance.listener = listener;
    }

    public void deliverIncomingCall(RongCallSession session) {
        if (listener != null) listener.onReceivedCall(session);
    }

    public RongCallSession getCallSession() {
        return callSession;
    }

    public void setCallSession(RongCallSession session) {
        callSession = session;
    }
}
