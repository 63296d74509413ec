/*
 * Plain holder of six public String fields, with no logic.
 */
package com.dallebex.result;

public class EscortContact {
    public String area_id;
    public String area_name;
    public String id_card;
    public String mobile;
    public String realname;
    public String user_id;
}
