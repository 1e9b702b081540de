/*
 * Registers the mod through Fabric's initializer entry point and logs one message at startup,
 * using a shared logger.
 */
package com.example.quickdrop;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuickDrop implements ModInitializer {
	public static final String MOD_ID = "quickdrop";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Quick Drop Mod has been initialized.");
	}
}
