// Stand-in for WorldGuard: the built-in flags that the plugin asks for.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {
	public static final StateFlag PVP = new StateFlag();
}
