package com.caldario.hill.moto.race.game;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
