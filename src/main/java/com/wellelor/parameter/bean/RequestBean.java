/*
 * Plain data holder grouping an int ret with a VersionBean and a ConfigBean, each read and written
 * through a getter and setter; it implements Serializable so an instance can be serialized as a
 * whole.
 */
package com.wellelor.parameter.bean;

import java.io.Serializable;

public class RequestBean implements Serializable {

    private int ret;
    private VersionBean version;
    private ConfigBean config;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }
}
