// Stand-in for a video call: id, caller, media type and the time it became active (0 while ringing).
package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

public class RongCallSession implements Parcelable {
    private final String callId;
    private final String callerUserId;
    private final RongCallCommon.CallMediaType mediaType;
    private long activeTime;

    public RongCallSession(String callId, String callerUserId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.callerUserId = callerUserId;
        this.mediaType = mediaType;
    }

    public String getCallId() {
        return callId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(callId);
        out.writeString(callerUserId);
        out.writeInt(mediaType.ordinal());
        out.writeLong(activeTime);
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel in) {
            RongCallSession s = new RongCallSession(in.readString(), in.readString(),
                    RongCallCommon.CallMediaType.values()[in.readInt()]);
            s.activeTime = in.readLong();
            return s;
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };
}
