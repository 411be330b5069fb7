// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block("air", false), f_50069_ = new Block("stone", true), f_50493_ = new Block("dirt", true),
			f_50440_ = new SpreadingSnowyDirtBlock("grass_block"), f_50195_ = new SpreadingSnowyDirtBlock("mycelium"),
			f_50599_ = new Block("podzol", true), f_49992_ = new Block("sand", true), f_49990_ = new Block("water", false),
			f_50752_ = new Block("bedrock", true), f_50134_ = new Block("netherrack", true), f_50259_ = new Block("end_stone", true),
			f_152550_ = new Block("deepslate", true), f_152544_ = new Block("moss_block", true), f_50058_ = new Block("glass", true),
			f_50746_ = new SaplingBlock("oak_sapling"), f_49999_ = new Block("oak_log", true), f_49997_ = new Block("coal_ore", true),
			f_49996_ = new Block("iron_ore", true), f_152505_ = new Block("copper_ore", true), f_49995_ = new Block("gold_ore", true),
			f_50173_ = new Block("redstone_ore", true), f_50059_ = new Block("lapis_ore", true), f_50089_ = new Block("diamond_ore", true),
			f_50264_ = new Block("emerald_ore", true);
}
