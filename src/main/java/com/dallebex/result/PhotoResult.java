/*
 * BaseResult carrying a single PhotoInfo in its data field.
 */
package com.dallebex.result;

import com.dallebex.model.PhotoInfo;

public class PhotoResult extends BaseResult {
    public PhotoInfo data;
}
