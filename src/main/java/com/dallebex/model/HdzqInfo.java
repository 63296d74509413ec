/*
 * Serializable activity record with public fields; getTime reads created_at as seconds and returns
 * it as date-time text.
 */
package com.dallebex.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HdzqInfo implements Serializable {
    private static final long serialVersionUID = -1450360070153717282L;
    public int activity_id;
    public String title;// 活动
    public String content;// 内容
    public String brief;
    public String address; // 地址
    public String updated_by;
    public String updated_at;
    public String is_deleted;
    public int type;
    public String created_by;
    public long created_at;
    public String association_id;
    public String activity_date;

    public String getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are turned into milliseconds: created_at 60 gives Date(60000), one minute after
        // the epoch, printed in the device's default time zone.
        return formatter.format(new Date(created_at * 1000L));
    }
}
