/*
 * BaseResult carrying one UserInfo in data, the same shape as RegResult.
 */
package com.dallebex.result;

import com.dallebex.model.UserInfo;

public class UserInfoResult extends BaseResult {
    public UserInfo data;
}
