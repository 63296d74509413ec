/*
 * Serializable assistance record made of public fields. getStatus is the only logic and turns the
 * numeric status into a Chinese label; the other fields carry ids, times, contact, route, note and
 * rating data.
 */
package com.dallebex.model;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    private static final long serialVersionUID = -6490604535171542041L;
    public int assistance_id;
    public String helper_comment; // 志工评论
    public String created_by;
    public int escort_id;
    public String cancel_reason;
    public String updated_by;
    public String updated_at;
    public String estimated_time;// 预计时间
    public String apply_time; // 协助时间
    public String cancel_user_id;
    public String helper_mobile;// 志工电话
    public String helper_id;
    public String apply_user_id;
    public int apply_user_score;
    public String is_deleted;
    public int status; // 协助状态, 见getStatus()
    public String created_at;
    /**
     * This is a String, unlike the int assistance_type in MsgInfo, so numeric checks must parse it
     * first.
     */
    public String assistance_type; // 协助类型 /1出行协助/2视频协助/3拍照协助
    public String apply_date; // 申请时间
    public String start_input; // 开始
    public String end_input; // 结束
    public String helper_name; // 志工名
    public String escort_purpose; // 用途
    public String apply_user_comment; // 用户评论
    public int helper_score; // 志工评分
    public String note; // 备注

    public String getStatus() {
        String status_str = "";
        // -2 is cancelled and -1 is rejected in review. 0 and 1 both mean awaiting acceptance. 2
        // means accepted, wait for a phone call, and 3 means completed. Any other value returns an
        // empty string.
        switch (status) {
            case -2:
                status_str = "已取消";
                break;

            case -1:
                status_str = "审核未通过";
                break;

            case 0:
                status_str = "待接受";
                break;

            case 1:
                status_str = "待接受";
                break;

            case 2:
                status_str = "已接受请求，请等待电话联系";
                break;
            case 3:
                status_str = "已完成";
                break;
        }

        return status_str;
    }
}
