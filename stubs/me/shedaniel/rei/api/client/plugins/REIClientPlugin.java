// Stand-in for REI's REIClientPlugin: the "rei_client" entrypoint.
package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

/**
 * REI's interface has many more default hooks than this one.
 */
public interface REIClientPlugin {
    default void registerDisplays(DisplayRegistry registry) {
    }
}
