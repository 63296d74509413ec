// Stand-in for the video-call UI kit: only its media types.
package io.rong.callkit;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }
}
