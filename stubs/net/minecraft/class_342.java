// Stand-in for Minecraft's TextFieldWidget (class_342).
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> changedListener;
    private boolean editable = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        // Stores the text whole; Minecraft cuts it to the maximum length, 32 by default, and
        // checks its predicate.
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    public String method_1882() {
        return text;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    // The player types the field's new text; a read-only field keeps its own
    public void type(String text) {
        if (editable) method_1852(text);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.draw(text, x, y);
    }
}
