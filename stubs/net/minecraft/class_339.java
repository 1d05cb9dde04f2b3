// Stand-in for Minecraft's ClickableWidget (class_339), the base of buttons and text fields.
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    public final int x, y, width, height;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Always false here; Minecraft's widget handles a left click inside its bounds when active and
     * visible.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
