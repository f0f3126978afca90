package com.dalvarel.android;

/**
 * Like the string IDs, these two constants are copied into every class that reads them, so callers
 * must be recompiled whenever a value here changes.
 */
public final class R$xml {
	public static final int method = 2131034112;
	public static final int touchspritelf = 2131034113;
}
