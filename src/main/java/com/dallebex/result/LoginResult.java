/*
 * BaseResult carrying a UserInfo in data plus an extra int type.
 */
package com.dallebex.result;

import com.dallebex.model.UserInfo;

public class LoginResult extends BaseResult {
    public int type;
    public UserInfo data;
}
