package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Stand-in for Forge 1.7.10 (the host): the item registry of the one mod loaded. */
public final class GameRegistry {
    private static final Map<String, Item> ITEMS = new HashMap<>();

    private GameRegistry() {}

    public static void registerItem(Item item, String name) {
        ITEMS.put(name, item);
    }

    public static Item findItem(String modId, String name) {
        return ITEMS.get(name);
    }
}
