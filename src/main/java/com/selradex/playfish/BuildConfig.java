package com.selradex.playfish;

public final class BuildConfig {
	/** The Constant DEBUG. */
	public final static boolean DEBUG = true;
}
