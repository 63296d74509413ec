/*
 * BaseResult carrying a single Version object in its data field.
 */
package com.dallebex.result;

import com.dallebex.model.Version;

public class VersionResult extends BaseResult {
    public Version data;

}
