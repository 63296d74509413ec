/*
 * BaseResult with a single AddResultInfo in its data field.
 */
package com.dallebex.result;

import com.dallebex.model.AddResultInfo;

public class AddResult extends BaseResult {
    public AddResultInfo data;
}
