// Stand-in for Minecraft's InventoryScreen (class_490): drawing an entity records its name.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_490 {
    public static void method_48472(class_332 context, float x, float y, float size, Vector3f translation, Quaternionf rotation, Quaternionf cameraRotation, class_1309 entity) {
        context.draw(entity.getName(), (int) x, (int) y);
    }
}
