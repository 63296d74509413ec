/*
 * One name/value configuration pair that Gson fills; it is read only through getters.
 */
package com.wellelor.parameter.bean;

import java.io.Serializable;

public class ParamsBean implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
