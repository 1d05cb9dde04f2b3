/*
 * Lets the client edit one Pokemon's level, ability, nature, shininess, IVs and EVs, starting from
 * the values in an OpenEditorPayload and priced in tokens. method_25426 lays out rows of label
 * buttons and boxes, keeps each box in a field, and runs updateCost once the save button exists.
 * Edits to the nature or IV boxes and the shiny toggle run updateCost again, which relabels the
 * save button and turns it on or off. save reads every box, sends an UpdatePokemonPayload and then
 * calls method_25419, and the opened payload stays the baseline for every cost check.
 */
package com.norlerio.cobblebuilder.screen;

import com.cobblemon.mod.common.api.pokemon.Natures;
import com.norlerio.cobblebuilder.network.OpenEditorPayload;
import com.norlerio.cobblebuilder.network.UpdatePokemonPayload;
import com.norlerio.cobblebuilder.util.TokenUtils;

import java.util.function.BiConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class EditorScreen extends class_437 {

    /**
     * These are the opening values: updateCost compares against them and save falls back to them.
     */
    private final OpenEditorPayload data;

    // Fields
    private class_342 levelBox;
    private class_342 abilityBox;
    private class_342 natureBox;
    private class_342 ivHpBox, ivAtkBox, ivDefBox, ivSpABox, ivSpDBox, ivSpeBox;
    private class_342 evHpBox, evAtkBox, evDefBox, evSpABox, evSpDBox, evSpeBox;
    private class_4185 shinyButton;
    private class_4185 saveButton;
    /**
     * The current shiny choice, starting from data.shiny(). This field, not a widget, holds it,
     * and save sends it as it stands.
     */
    private boolean isShiny;

    public EditorScreen(OpenEditorPayload data) {
        super(class_2561.method_43470("Pokemon Editor: " + data.species()));
        this.data = data;
        this.isShiny = data.shiny();
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int startY = 30;
        int height = 20;

        // Header Row - Level (Left) and Shiny Toggle (Right)
        
        // Stylized "Lvl" Label: a disabled button matches the box height exactly
        class_4185 lvlLabel = this.method_37063(new class_4185.class_7840(class_2561.method_43470("Lvl"), b -> {})
            .method_46434(centerX - 100, startY, 40, height)
            .method_46431());
        lvlLabel.field_22763 = false; 

        // This box spans centerX-55 to centerX-15, just right of the 40-wide label that ends at
        // centerX-60.
        this.levelBox = new class_342(this.field_22793, centerX - 55, startY, 40, height, class_2561.method_43470("Level"));
        this.levelBox.method_1852(String.valueOf(data.level()));
        this.levelBox.method_1888(false); // Level is shown read-only
        this.method_37063(this.levelBox);

        // The handler flips isShiny, rewrites its own label from the new value and reprices, so
        // the label and the cost follow the same state.
        this.shinyButton = class_4185.method_46430(class_2561.method_43470("Shiny: " + (isShiny ? "Yes" : "No")), b -> {
                    isShiny = !isShiny;
                    b.method_25355(class_2561.method_43470("Shiny: " + (isShiny ? "Yes" : "No")));
                    updateCost();
                })
                .method_46434(centerX + 10, startY, 80, height)
                .method_46431();
        this.method_37063(this.shinyButton);

        startY += 25;

        // Ability Row
        class_4185 abilityLabel = this.method_37063(new class_4185.class_7840(class_2561.method_43470("Ability"), b -> {})
            .method_46434(centerX - 100, startY, 50, height)
            .method_46431());
        abilityLabel.field_22763 = false;

        this.abilityBox = new class_342(this.field_22793, centerX - 45, startY, 135, height, class_2561.method_43470("Ability"));
        this.abilityBox.method_1852(data.ability());
        this.method_37063(this.abilityBox);

        startY += 25;
        
        // Nature Row
        class_4185 natureLabel = this.method_37063(new class_4185.class_7840(class_2561.method_43470("Nature"), b -> {})
            .method_46434(centerX - 100, startY, 50, height)
            .method_46431());
        natureLabel.field_22763 = false;

        this.natureBox = new class_342(this.field_22793, centerX - 45, startY, 135, height, class_2561.method_43470("Nature"));
        this.natureBox.method_1852(data.nature());
        // Each edit of the nature text reprices. The method_1852 call above runs before this
        // callback is set.
        this.natureBox.method_1863(s -> updateCost());
        this.method_37063(this.natureBox);

        // After this and the next step the HP row sits at y 125 (30, 55, 80, then 80+30+15).
        // method_25394 draws the IV/EV headers at a fixed y 110, so changing these gaps means
        // moving that constant too.
        startY += 30; // Extra spacing before Stats
        
        // Stats Section - Compact Layout
        startY += 15;
        
        // Columns: Stat Names (Left), IVs, and EVs
        int rowHeight = 22;
        int ivX = centerX - 60;
        int evX = centerX + 20;
        int labelX = centerX - 100;

        // createRow hands the two new boxes back through the lambda, which is how each pair
        // reaches its named fields. Rows are 22 apart, so Spe lands at y 125+5*22 = 235.
        createRow("HP", data.ivHp(), data.evHp(), startY, labelX, ivX, evX, (iv, ev) -> { this.ivHpBox = iv; this.evHpBox = ev; });
        startY += rowHeight;
        createRow("Atk", data.ivAtk(), data.evAtk(), startY, labelX, ivX, evX, (iv, ev) -> { this.ivAtkBox = iv; this.evAtkBox = ev; });
        startY += rowHeight;
        createRow("Def", data.ivDef(), data.evDef(), startY, labelX, ivX, evX, (iv, ev) -> { this.ivDefBox = iv; this.evDefBox = ev; });
        startY += rowHeight;
        createRow("SpA", data.ivSpA(), data.evSpA(), startY, labelX, ivX, evX, (iv, ev) -> { this.ivSpABox = iv; this.evSpABox = ev; });
        startY += rowHeight;
        createRow("SpD", data.ivSpD(), data.evSpD(), startY, labelX, ivX, evX, (iv, ev) -> { this.ivSpDBox = iv; this.evSpDBox = ev; });
        startY += rowHeight;
        createRow("Spe", data.ivSpe(), data.evSpe(), startY, labelX, ivX, evX, (iv, ev) -> { this.ivSpeBox = iv; this.evSpeBox = ev; });
        
        startY += rowHeight;

        // Save button, its label shows the cost
        this.saveButton = class_4185.method_46430(class_2561.method_43470("Save (0 Tokens)"), b -> save())
                .method_46434(centerX - 60, this.field_22790 - 30, 120, 20)
                .method_46431();
        this.method_37063(this.saveButton);

        // This is the first pricing pass: every box and the save button now exist, so all of
        // updateCost's checks apply.
        updateCost();
    }

    /**
     * Builds one stat row: a disabled label button, then an IV box and an EV box seeded with the
     * opened values. Only the IV box gets the repricing callback, which matches updateCost
     * ignoring EVs.
     */
    private void createRow(String label, int iv, int ev, int y, int labelX, int ivX, int evX, BiConsumer<class_342, class_342> assigner) {
        // Label Button (Stylized like the boxes but non-interactive)
        class_4185 labelBtn = this.method_37063(new class_4185.class_7840(class_2561.method_43470(label), b -> {})
                .method_46434(labelX, y, 35, 20)
                .method_46431());
        labelBtn.field_22763 = false; // Disabled = Grey text, no hover. 
        
        class_342 ivBox = new class_342(this.field_22793, ivX, y, 40, 20, class_2561.method_43470(label + " IV"));
        ivBox.method_1852(String.valueOf(iv));
        ivBox.method_1863(s -> updateCost());
        this.method_37063(ivBox);

        class_342 evBox = new class_342(this.field_22793, evX, y, 40, 20, class_2561.method_43470(label + " EV"));
        evBox.method_1852(String.valueOf(ev));
        this.method_37063(evBox);

        assigner.accept(ivBox, evBox);
    }

    /**
     * Recomputes the token price of the pending edits from scratch on each call and shows it on
     * the save button.
     */
    private void updateCost() {
        // Callbacks can fire before the save button is created. Returning here leaves the first
        // real pricing to the call at the end of method_25426.
        if (saveButton == null) return;
        
        int cost = 0;
        // The choice is compared with the opened value, so toggling twice returns to no charge.
        if (isShiny != data.shiny()) cost += 1000;
        // Adds 500 only when the text names a nature that Natures.getNature finds and differs from
        // the opened one, ignoring case. An unknown name or a case-only change costs nothing.
        if (natureBox != null && Natures.getNature(natureBox.method_1882()) != null && !natureBox.method_1882().equalsIgnoreCase(data.nature())) cost += 500;
        
        // Each changed IV adds 100. Text that does not parse counts as 0, so clearing a box whose
        // opened IV is 31 is charged. Example: toggling shiny and changing the HP and Spe IVs
        // gives 1000 + 200 = 1200.
        if (ivHpBox != null && parse(ivHpBox) != data.ivHp()) cost += 100;
        if (ivAtkBox != null && parse(ivAtkBox) != data.ivAtk()) cost += 100;
        if (ivDefBox != null && parse(ivDefBox) != data.ivDef()) cost += 100;
        if (ivSpABox != null && parse(ivSpABox) != data.ivSpA()) cost += 100;
        if (ivSpDBox != null && parse(ivSpDBox) != data.ivSpD()) cost += 100;
        if (ivSpeBox != null && parse(ivSpeBox) != data.ivSpe()) cost += 100;

        // Other fields are free (level, ev spread, ability)
        
        class_1657 player = class_310.method_1551().field_1724;
        int playerTokens = 0;
        if (player != null) {
            // The balance only decides whether the save button is enabled
            playerTokens = TokenUtils.getBalance(player);
        }

        // With no player the button is always disabled. When player.method_7337() is true the
        // balance is not checked; otherwise the balance must cover the cost, so a cost of 1200
        // needs at least 1200 tokens.
        boolean canAfford = (player != null && (player.method_7337() || playerTokens >= cost));
        this.saveButton.field_22763 = canAfford;

        if (canAfford) {
            this.saveButton.method_25355(class_2561.method_43470("Save (" + cost + " Tokens)"));
        } else {
             this.saveButton.method_25355(class_2561.method_43470("Need " + cost + " Tokens"));
        }
    }

    /**
     * This is a lenient parse for pricing: any failure, including empty text, yields 0.
     */
    private int parse(class_342 box) {
        try {
            return Integer.parseInt(box.method_1882());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draw dark overlay
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xA0000000);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        
        // Header Title
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
        
        // Background for Stats Columns, centered on the screen
        int centerX = this.field_22789 / 2;
        // This sits 15 above the first stat row (y 125 in method_25426), so the headers appear
        // just above it.
        int startHeaderY = 110;
        int bgStart = startHeaderY - 5;
        // The background covers y 105 to 262, enough to include the last stat row, which ends at
        // 255.
        int bgHeight = 157;
        int bgWidth = 210;
        // The 210-pixel width starting at centerX-105 spans from the label column at centerX-100
        // to the EV column ending at centerX+60.
        int bgX = centerX - 105; // Center aligned
        
        guiGraphics.method_25294(bgX, bgStart, bgX + bgWidth, bgStart + bgHeight, 0x80000000); // Transparent black
        
        // Headers for columns - Centered over their content
        // IV column: x=-60 (width 40). Center = -60+20 = -40 relative to center.
        guiGraphics.method_25300(this.field_22793, "IVs", centerX - 40, startHeaderY, 0xFFFFFF);
        
        // EV column: x=+20 (width 40). Center = 20+20 = 40 relative to center.
        guiGraphics.method_25300(this.field_22793, "EVs", centerX + 40, startHeaderY, 0xFFFFFF);
    }
    
    /**
     * This is a strict parse for sending: only a NumberFormatException is caught, and bad text is
     * replaced by the caller's default, not 0.
     */
    private int parseInt(String s, int def) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return def; }
    }

    /**
     * Reads every box. Numeric fields that fail to parse keep their opened value, while ability
     * and nature text are sent as typed. Gender and the Pokemon id come straight from the opened
     * payload.
     */
    private void save() {
        UpdatePokemonPayload payload = new UpdatePokemonPayload(
            data.pokemonId(),
             parseInt(levelBox.method_1882(), data.level()),
            abilityBox.method_1882(),
            natureBox.method_1882(),
            isShiny,
            parseInt(ivHpBox.method_1882(), data.ivHp()),
            parseInt(ivAtkBox.method_1882(), data.ivAtk()),
            parseInt(ivDefBox.method_1882(), data.ivDef()),
            parseInt(ivSpABox.method_1882(), data.ivSpA()),
            parseInt(ivSpDBox.method_1882(), data.ivSpD()),
            parseInt(ivSpeBox.method_1882(), data.ivSpe()),
            parseInt(evHpBox.method_1882(), data.evHp()),
            parseInt(evAtkBox.method_1882(), data.evAtk()),
            parseInt(evDefBox.method_1882(), data.evDef()),
            parseInt(evSpABox.method_1882(), data.evSpA()),
            parseInt(evSpDBox.method_1882(), data.evSpD()),
            parseInt(evSpeBox.method_1882(), data.evSpe()),
            data.gender()
        );
        
        // Only the edited values are sent, not the cost, and this happens before method_25419
        // runs.
        ClientPlayNetworking.send(payload);
        this.method_25419();
    }
}
