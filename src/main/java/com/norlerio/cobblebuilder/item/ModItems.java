/*
 * Declares and registers the builder item and a plain token item, then adds both to an item
 * group's entries.
 */
package com.norlerio.cobblebuilder.item;

import com.norlerio.cobblebuilder.CobbleBuilder;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Both fields register during class initialization, which the first call to registerModItems
     * triggers; registration follows field order.
     */
    public static final class_1792 COBBLE_BUILDER = registerItem("cobble_builder", new CobbleBuilderItem(new class_1792.class_1793()));

    public static final class_1792 COBBLE_TOKEN = registerItem("cobble_token", new class_1792(new class_1792.class_1793()));

    private static class_1792 registerItem(String name, class_1792 item) {
        // The id combines MOD_ID with the given name, and the value returned by method_10230 is
        // what gets stored in the field.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(CobbleBuilder.MOD_ID, name), item);
    }

    public static void registerModItems() {
        CobbleBuilder.LOGGER.info("Registering Mod Items for " + CobbleBuilder.MOD_ID);

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(COBBLE_BUILDER);
            entries.method_45421(COBBLE_TOKEN);
        });
    }
}
