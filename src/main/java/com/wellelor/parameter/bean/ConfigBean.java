/*
 * Config part of the update-check reply: a timestamp plus name/value ParamsBean entries, filled by
 * Gson by field name.
 */
package com.wellelor.parameter.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigBean implements Serializable {

    private long timestamp;
    private ArrayList<ParamsBean> data;

    public long getTimestamp() {
        return timestamp;
    }

    public ArrayList<ParamsBean> getData() {
        return data;
    }
}
