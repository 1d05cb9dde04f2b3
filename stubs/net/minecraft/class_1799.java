// Stand-in for Minecraft's ItemStack (class_1799): the held stack handed to an item's use.
package net.minecraft;

public class class_1799 {
    public class_1799(class_1792 item) {
    }
}
