// Stand-in for the video-call UI kit's call actions passed to the call screen.
package io.rong.callkit;

public enum RongCallAction {
    ACTION_INCOMING_CALL("ACTION_INCOMING_CALL");

    private final String name;

    RongCallAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
