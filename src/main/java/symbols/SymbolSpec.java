/*
 * Fixed table of thirty symbol sizes, each pairing dimensions with a block layout and a
 * precomputed total length. A BlockGroup holds one or two Blocks and an offset, and the SymbolSpec
 * constructor sums count times (length plus offset) over the group's blocks into totalLength. The
 * table is built once when the class loads.
 */
package symbols;

/**
 * Table of symbol sizes, each with the block layout that belongs to it.
 */
public final class SymbolSpec
{
	/**
	 * Ids run 1 to 30 in array order, so SPECS[id - 1] holds the entry with that id; ids 1 to 24
	 * have equal height and width, while ids 25 to 30 have height smaller than width.
	 */
	public static final SymbolSpec[] SPECS = {
			new SymbolSpec( 1, 10, 10, 8, 8, new BlockGroup(5, new Block(1, 3))),
			new SymbolSpec( 2, 12, 12,10,10, new BlockGroup(7, new Block(1, 5))),
			new SymbolSpec( 3, 14, 14,12,12, new BlockGroup(10, new Block(1, 8))),
			new SymbolSpec( 4, 16, 16,14,14, new BlockGroup(12, new Block(1, 12))),
			new SymbolSpec( 5, 18, 18,16,16, new BlockGroup(14, new Block(1, 18))),
			new SymbolSpec( 6, 20, 20,18,18, new BlockGroup(18, new Block(1, 22))),
			new SymbolSpec( 7, 22, 22,20,20, new BlockGroup(20, new Block(1, 30))),
			new SymbolSpec( 8, 24, 24,22,22, new BlockGroup(24, new Block(1, 36))),
			new SymbolSpec( 9, 26, 26,24,24, new BlockGroup(28, new Block(1, 44))),
			new SymbolSpec(10, 32, 32,14,14, new BlockGroup(36, new Block(1, 62))),
			new SymbolSpec(11, 36, 36,16,16, new BlockGroup(42, new Block(1, 86))),
			new SymbolSpec(12, 40, 40,18,18, new BlockGroup(48, new Block(1, 114))),
			new SymbolSpec(13, 44, 44,20,20, new BlockGroup(56, new Block(1, 144))),
			new SymbolSpec(14, 48, 48,22,22, new BlockGroup(68, new Block(1, 174))),
			new SymbolSpec(15, 52, 52,24,24, new BlockGroup(42, new Block(2, 102))),
			new SymbolSpec(16, 64, 64,14,14, new BlockGroup(56, new Block(2, 140))),
			new SymbolSpec(17, 72, 72,16,16, new BlockGroup(36, new Block(4, 92))),
			new SymbolSpec(18, 80, 80,18,18, new BlockGroup(48, new Block(4, 114))),
			new SymbolSpec(19, 88, 88,20,20, new BlockGroup(56, new Block(4, 144))),
			new SymbolSpec(20, 96, 96,22,22, new BlockGroup(68, new Block(4, 174))),
			new SymbolSpec(21,104,104,24,24, new BlockGroup(56, new Block(6, 136))),
			new SymbolSpec(22,120,120,18,18, new BlockGroup(68, new Block(6, 175))),
			new SymbolSpec(23,132,132,20,20, new BlockGroup(62, new Block(8, 163))),
			new SymbolSpec(24,144,144,22,22, new BlockGroup(new Block(8, 156), new Block(2, 155))),
			new SymbolSpec(25,  8, 18, 6,16, new BlockGroup(7, new Block(1, 5))),
			new SymbolSpec(26,  8, 32, 6,14, new BlockGroup(11, new Block(1, 10))),
			new SymbolSpec(27, 12, 26,10,24, new BlockGroup(14, new Block(1, 16))),
			new SymbolSpec(28, 12, 36,10,16, new BlockGroup(18, new Block(1, 22))),
			new SymbolSpec(29, 16, 36,14,16, new BlockGroup(24, new Block(1, 32))),
			new SymbolSpec(30, 16, 48,14,22, new BlockGroup(28, new Block(1, 49)))
	};

	public final int id;
	public final int height;
	public final int width;
	public final int quietZone;
	public final int margin;
	public final BlockGroup group;
	public final int totalLength;

	public SymbolSpec(int id, int height, int width, int quietZone, int margin, BlockGroup group)
	{
		this.id = id;
		this.height = height;
		this.width = width;
		this.quietZone = quietZone;
		this.margin = margin;
		this.group = group;
		// For id 1, offset 5 and Block(1, 3) give 1 * (3 + 5) = 8; for id 15, 2 * (102 + 42) =
		// 288.
		int sum = 0;
		for (final Block b : group.parts) {
			sum += b.count * (b.length + group.offset);
		}
		this.totalLength = sum;
	}

	@SuppressWarnings("SpellCheckingInspection")
	public static final class BlockGroup
	{
		public final int offset;
		public final Block[] parts;

		/**
		 * A single-block group takes its offset from the caller, so each single-block entry sets
		 * its own.
		 */
		public BlockGroup(int offset, Block b)
		{
			this.offset = offset;
			this.parts = new Block[] { b };
		}

		/**
		 * Two-block groups always get offset 62, added to each block's length; id 24 yields 8 *
		 * (156 + 62) + 2 * (155 + 62) = 1744 + 434 = 2178.
		 */
		public BlockGroup(Block b1, Block b2)
		{
			this.offset = 62;
			this.parts = new Block[] { b1, b2 };
		}
	}

	public static final class Block
	{
		/**
		 * Number of repetitions of this block, multiplied into the total length.
		 */
		public final int count;
		public final int length;

		public Block(int count, int length)
		{
			this.count = count;
			this.length = length;
		}
	}

	@SuppressWarnings("SpellCheckingInspection")
	@Override
	public final String toString()
	{
		// Printing a spec shows only its id, for example "24".
		return String.valueOf(this.id);
	}
}
