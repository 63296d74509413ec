package com.dallebex.pro;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 实现个推的常驻service
 */
public class DemoPushService extends PushService {

}
