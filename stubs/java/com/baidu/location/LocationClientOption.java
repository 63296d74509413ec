// Stand-in for the location request options; only the nearby-place flag is used here.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    boolean needPoiList;

    /**
     * These setters ignore their argument, unlike the Baidu SDK, which applies them.
     */
    public void setLocationMode(LocationMode mode) {}
    public void setCoorType(String type) {}
    public void setScanSpan(int span) {}
    public void setIsNeedAddress(boolean need) {}
    public void setOpenGps(boolean open) {}
    public void setLocationNotify(boolean notify) {}
    public void setIsNeedLocationDescribe(boolean need) {}
    public void setIgnoreKillProcess(boolean ignore) {}
    public void SetIgnoreCacheException(boolean ignore) {}
    public void setEnableSimulateGps(boolean enable) {}

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }
}
