/*
 * BaseResult carrying a list of HdzqInfo plus an isclear flag.
 */
package com.dallebex.result;

import com.dallebex.model.HdzqInfo;

import java.util.List;

public class HdzqResult extends BaseResult {
    public List<HdzqInfo> data;
    public boolean isclear;
}
