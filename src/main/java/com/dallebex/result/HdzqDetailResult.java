/*
 * BaseResult carrying a single HdzqInfo in its data field.
 */
package com.dallebex.result;

import com.dallebex.model.HdzqInfo;

public class HdzqDetailResult extends BaseResult {
    public HdzqInfo data;
}
