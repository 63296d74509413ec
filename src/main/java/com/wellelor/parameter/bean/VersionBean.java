/*
 * Update info from the check reply. Gson fills the fields whose names match the JSON keys, such as
 * version_code, and ParamsManager shows content in its dialog.
 */
package com.wellelor.parameter.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    private int version_code;
    private String app_name;
    private String url;
    private String content;

    public int getVersion_code() {
        return version_code;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
