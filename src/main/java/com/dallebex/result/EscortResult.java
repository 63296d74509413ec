/*
 * BaseResult carrying a RecordInfo list, an isclear flag and an int type.
 */
package com.dallebex.result;

import com.dallebex.model.RecordInfo;

import java.util.List;

public class EscortResult extends BaseResult {
    public List<RecordInfo> data;
    public boolean isclear;
    public int type;
}
