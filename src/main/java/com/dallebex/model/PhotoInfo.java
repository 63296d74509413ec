/*
 * Serializable photo-assistance record made of public fields with no logic. Both sides' scores are
 * Strings here, while RecordInfo stores them as ints, so the values need converting before they
 * move between the two types.
 */
package com.dallebex.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private static final long serialVersionUID = 8120541511098732423L;
    public int apply_user_id;
    public int helper_id;
    public String apply_time;
    public String photo_url; // 照片地址
    public String note; // 留言
    public String created_by;
    public String updated_by;
    public String updated_at;
    public int assistance_id;
    public int is_deleted;
    public String cancel_reason;
    public String cancel_user_id;
    public int photograph_id;
    public String answer; // 回复

    public String created_at;
    public String data_signature;
    public String apply_user_score; // 评分
    public String apply_user_comment; // 评论
    public String helper_score;
    public String helper_comment;
}
