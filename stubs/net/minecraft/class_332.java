// Stand-in for Minecraft's DrawContext (class_332): records the texts drawn, ignores fills.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String text, int x, int y) {
    }

    private final List<Drawn> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        draw(text.getString(), centerX, y);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        draw(text, centerX, y);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        draw(text, x, y);
        // Returns the start x, where Minecraft returns the x just past the drawn text.
        return x;
    }

    public void draw(String text, int x, int y) {
        drawn.add(new Drawn(text, x, y));
    }

    public List<Drawn> getDrawn() {
        return drawn;
    }
}
