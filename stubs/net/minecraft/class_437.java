// Stand-in for Minecraft's Screen (class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // Sets the size and builds the widgets anew
    public void open(class_327 textRenderer, int width, int height) {
        this.field_22793 = textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public List<class_339> children() {
        return children;
    }

    public class_2561 getTitle() {
        return field_22785;
    }

    /**
     * Stops at the first child under the pointer even if it declines, where Minecraft asks each
     * child until one handles the click.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) return child.method_25402(mouseX, mouseY, button);
        }
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /**
     * Draws no background here.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }
}
