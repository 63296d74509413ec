/*
 * Serializable location holding an address string plus latitude and longitude as doubles.
 */
package com.dallebex.model;

import java.io.Serializable;

public class AddInfo implements Serializable {
    private static final long serialVersionUID = -2371353055553811318L;
    public String address; // 地址
    public double lat;//纬度
    public double lon;//经度
}
