package jallavo.threedspawneggs;

import net.fabricmc.api.ModInitializer;

/**
 * Runs on both client and server, so nothing client-only may be referenced here.
 */
public class ThreeDSpawnEggs implements ModInitializer {
	@Override
	public void onInitialize() {
		// Not used, all logic is client side.
	}
}
