/*
 * Serializable message entry; gettype turns the numeric assistance_type into its Chinese label.
 */
package com.dallebex.model;

import java.io.Serializable;

public class MsgInfo implements Serializable {
    private static final long serialVersionUID = -8340852339750986155L;
    public int assistance_type; // 服务类型 1出行协助 2视频协助 3拍照协助
    public int record_id;
    public String note; // 留言

    public String gettype() {
        String xz = "";
        // Codes 1, 2 and 3 give the travel, video and photo assistance labels; any other code, 0
        // included, returns an empty string.
        switch (assistance_type) {
            case 1:
                xz = "出行协助";
                break;
            case 2:
                xz = "视频协助";
                break;
            case 3:
                xz = "拍照协助";
                break;
        }
        return xz;
    }


}
