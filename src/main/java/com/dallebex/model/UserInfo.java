/*
 * Serializable user profile: account and contact details, assistance counters split into total,
 * photo, video and escort, and a nested rongyunAccount holding two token strings.
 */
package com.dallebex.model;

import java.io.Serializable;

/**
 * 用户信息Bean
 */
public class UserInfo implements Serializable {
    public static class rongyunAccount {
        public String rongcloud_token;
        public String rtc_token;
    }

    private static final long serialVersionUID = -1644292685506288943L;
    public String user_id;
    public String name;
    public String username;
    public int gender;
    public String province;
    public String district;
    public String city;
    public int is_adult;
    public String mobile;
    public String email;
    public String token;
    public String easemob_password;
    public String avatar;
    public int is_improved;
    /**
     * Typed as Object, so this class does not fix its shape; code reading it has to check or cast
     * it.
     */
    public Object user_service;
    public int stat_totality;
    public int stat_photo;
    public int stat_video;
    public int stat_escort;
    public rongyunAccount rongyun_account;
    public String is_escort_completed;

}
