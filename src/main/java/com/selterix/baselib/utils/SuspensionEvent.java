/*
 * Floating-window states passed to BroadcastSender.sendSuspensionEvent, which maps every value
 * except START to a command string.
 */
package com.selterix.baselib.utils;

/**
 * 悬浮窗事件.
 */
public enum SuspensionEvent {
	START,
	RUNNING,
	END,PAUSE,REPLY_SUSPEND,RECORDING,SCRIPT_START,SCRIPT_STOP,SERVICE_ERROR;
}
