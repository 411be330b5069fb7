// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new Block(false), f_50069_ = new Block(true), f_50493_ = new Block(true),
			f_50440_ = new SpreadingSnowyDirtBlock(), f_50195_ = new SpreadingSnowyDirtBlock(),
			f_50599_ = new Block(true), f_49992_ = new Block(true), f_49990_ = new Block(false),
			f_50752_ = new Block(true), f_50134_ = new Block(true), f_50259_ = new Block(true),
			f_152550_ = new Block(true), f_152544_ = new Block(true), f_50058_ = new Block(true),
			f_50746_ = new SaplingBlock(), f_49999_ = new Block(true), f_49997_ = new Block(true),
			f_49996_ = new Block(true), f_152505_ = new Block(true), f_49995_ = new Block(true),
			f_50173_ = new Block(true), f_50059_ = new Block(true), f_50089_ = new Block(true),
			f_50264_ = new Block(true);
}
