/*
 * Static helper that returns whatever g_2.b yields for an asset name.
 */
package assets;

import r6.f_2;

import s6.g_2;

public class AssetLoader {
	public static f_2 loadAsset (String assetName) {
		return g_2.b(assetName, "");
	}
}
