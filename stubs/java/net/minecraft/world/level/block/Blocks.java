// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block f_50016_ = new Block("air", false);
    public static final Block f_50069_ = new Block("stone", true);
    public static final Block f_50493_ = new Block("dirt", true);
    public static final Block f_50440_ = new SpreadingSnowyDirtBlock("grass_block");
    public static final Block f_50195_ = new SpreadingSnowyDirtBlock("mycelium");
    public static final Block f_50599_ = new Block("podzol", true);
    public static final Block f_49992_ = new Block("sand", true);
    public static final Block f_49990_ = new Block("water", false);
    public static final Block f_50752_ = new Block("bedrock", true);
    public static final Block f_50134_ = new Block("netherrack", true);
    public static final Block f_50259_ = new Block("end_stone", true);
    public static final Block f_152550_ = new Block("deepslate", true);
    public static final Block f_152544_ = new Block("moss_block", true);
    public static final Block f_50058_ = new Block("glass", true);
    public static final Block f_50746_ = new SaplingBlock("oak_sapling");
    public static final Block f_49999_ = new Block("oak_log", true);
    public static final Block f_49997_ = new Block("coal_ore", true);
    public static final Block f_49996_ = new Block("iron_ore", true);
    public static final Block f_152505_ = new Block("copper_ore", true);
    public static final Block f_49995_ = new Block("gold_ore", true);
    public static final Block f_50173_ = new Block("redstone_ore", true);
    public static final Block f_50059_ = new Block("lapis_ore", true);
    public static final Block f_50089_ = new Block("diamond_ore", true);
    public static final Block f_50264_ = new Block("emerald_ore", true);
}
