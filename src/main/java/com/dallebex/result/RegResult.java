/*
 * BaseResult carrying one UserInfo in data, the same shape as UserInfoResult.
 */
package com.dallebex.result;

import com.dallebex.model.UserInfo;

public class RegResult extends BaseResult {
    public UserInfo data;
}
