/*
 * Options screen that reads and writes the static settings on CavernGenerator directly. Each
 * button flips or cycles one setting, then rebuilds its own label, because a label is fixed when
 * its button is made. The material button steps through a fixed list of block states. Done hands
 * control back to the screen that opened this one.
 */
package com.yourname.endlesscaverns.client;

import com.yourname.endlesscaverns.world.CavernGenerator;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class CavernCustomizeScreen extends Screen {
    private final Screen parent;

    private final List<BlockState> materials = List.of(
            Blocks.f_152550_.m_49966_(), Blocks.f_50069_.m_49966_(),
            Blocks.f_50134_.m_49966_(), Blocks.f_50259_.m_49966_(),
            Blocks.f_50493_.m_49966_()
    );
    /**
     * Computed once when the screen is built. If the current base material is not in the list,
     * indexOf gives -1 and the first click moves to index 0, the first listed state.
     */
    private int materialIndex = this.materials.indexOf(CavernGenerator.baseMaterial);

    public CavernCustomizeScreen(Screen parent) {
        super(Component.m_237113_("Customize Endless Caverns"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Buttons are 200 wide, so subtracting 100 from half of f_96543_ centres them: with
        // f_96543_ at 400, startX is 100 and each button spans 100 to 300.
        int startX = this.f_96543_ / 2 - 100;
        int startY = this.f_96544_ / 4 - 20;

        // ORE WORLD BUTTON
        this.m_142416_(Button.m_253074_(Component.m_237113_("Endless Ore Vein: " + (CavernGenerator.isOreWorld ? "ON" : "OFF")), button -> {
            CavernGenerator.isOreWorld = !CavernGenerator.isOreWorld;
            button.m_93666_(Component.m_237113_("Endless Ore Vein: " + (CavernGenerator.isOreWorld ? "ON" : "OFF")));
        }).m_252987_(startX, startY, 200, 20).m_253136_());

        // MATERIAL BUTTON
        this.m_142416_(Button.m_253074_(Component.m_237113_("Base Material: " + getMaterialName(CavernGenerator.baseMaterial)), button -> {
            // Wraps around the five entries, so from index 4 the next click returns to 0.
            this.materialIndex = (this.materialIndex + 1) % this.materials.size();
            CavernGenerator.baseMaterial = this.materials.get(this.materialIndex);
            button.m_93666_(Component.m_237113_("Base Material: " + getMaterialName(CavernGenerator.baseMaterial)));
        }).m_252987_(startX, startY + 30, 200, 20).m_253136_());

        // COMMANDS BUTTON
        this.m_142416_(Button.m_253074_(Component.m_237113_("Base Commands: " + (CavernGenerator.enableBaseCommands ? "ON" : "OFF")), button -> {
            CavernGenerator.enableBaseCommands = !CavernGenerator.enableBaseCommands;
            button.m_93666_(Component.m_237113_("Base Commands: " + (CavernGenerator.enableBaseCommands ? "ON" : "OFF")));
        }).m_252987_(startX, startY + 60, 200, 20).m_253136_());

        // GLASS BULBS BUTTON
        this.m_142416_(Button.m_253074_(Component.m_237113_("Ocean Glass Bulbs: " + (CavernGenerator.glassOceanBulbs ? "ON" : "OFF")), button -> {
            CavernGenerator.glassOceanBulbs = !CavernGenerator.glassOceanBulbs;
            button.m_93666_(Component.m_237113_("Ocean Glass Bulbs: " + (CavernGenerator.glassOceanBulbs ? "ON" : "OFF")));
        }).m_252987_(startX, startY + 90, 200, 20).m_253136_());

        // DONE BUTTON
        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), button -> {
            // Passes the stored parent to m_91152_, the same call ClientModEvents uses to open
            // this screen; settings changed here stay in the static fields after leaving.
            this.f_96541_.m_91152_(this.parent);
        }).m_252987_(startX, startY + 140, 200, 20).m_253136_());
    }

    /**
     * Checks the block in list order, so any state of a listed block maps to its label and
     * anything else reads as Unknown.
     */
    private String getMaterialName(BlockState state) {
        if (state.m_60713_(Blocks.f_152550_)) return "Deepslate";
        if (state.m_60713_(Blocks.f_50069_)) return "Stone";
        if (state.m_60713_(Blocks.f_50134_)) return "Netherrack";
        if (state.m_60713_(Blocks.f_50259_)) return "End Stone";
        if (state.m_60713_(Blocks.f_50493_)) return "Dirt";
        return "Unknown";
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        // Called after the background and the centred title, so whatever the super render draws
        // lands on top of them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
