// Stand-in for the SMS code service: getVerificationCode reports "code sent" to every registered handler.
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    private static final List<EventHandler> handlers = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Sends no SMS, unlike SMSSDK; each handler hears success at once.
     */
    public static void getVerificationCode(String country, String phone) {
        for (EventHandler h : new ArrayList<>(handlers)) {
            h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
        }
    }
}
