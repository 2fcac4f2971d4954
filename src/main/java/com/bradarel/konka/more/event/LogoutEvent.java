package com.bradarel.konka.more.event;

/**
 * 功能描述：退出登录事件
 */

public class LogoutEvent {
}
