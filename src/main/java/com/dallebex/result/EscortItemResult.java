/*
 * BaseResult carrying a single RecordInfo in its data field.
 */
package com.dallebex.result;

import com.dallebex.model.RecordInfo;

public class EscortItemResult extends BaseResult {
    public RecordInfo data;
}
