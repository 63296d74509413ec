package com.dallebex.result;

/**
 * Plain pair of area_id and area_name, both kept as strings.
 */
public class EscortArea {
    public String area_id;
    public String area_name;
}
