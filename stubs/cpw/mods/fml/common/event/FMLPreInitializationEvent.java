package cpw.mods.fml.common.event;

import java.io.File;

/** Stand-in for Forge 1.7.10 (the host): the pre-init event with the mod's config file. */
public class FMLPreInitializationEvent {
    private final File config;

    public FMLPreInitializationEvent(File config) {
        this.config = config;
    }

    public File getSuggestedConfigurationFile() {
        return config;
    }
}
