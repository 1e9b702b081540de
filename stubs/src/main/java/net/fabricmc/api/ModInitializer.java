// Stand-in for the Fabric loader's entrypoint type: a mod's main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
