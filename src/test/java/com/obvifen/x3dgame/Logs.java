package com.obvifen.x3dgame;

import org.robolectric.shadows.ShadowLog;

/** The log lines of one tag, one a line, as the stand-ins wrote them. */
class Logs {
	static String of(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}
}
