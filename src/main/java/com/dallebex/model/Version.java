/*
 * Serializable app release entry whose app_version is an int, so releases compare numerically.
 */
package com.dallebex.model;

import java.io.Serializable;

/**
 * 版本
 */
public class Version implements Serializable {
    private static final long serialVersionUID = 7199091847899814969L;
    public String id;
    public String app_path; // 地址
    public int app_version; // 版本
    public String app_type; // 类型
    public String created_at;
}
