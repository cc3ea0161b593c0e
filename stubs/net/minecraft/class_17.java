// Stand-in for the game's Block (b1.7.3 class_17): a harvest drops the block's own item.
package net.minecraft;

public class class_17 {
    private final class_124 drop;

    public class_17(class_124 drop) {
        this.drop = drop;
    }

    /**
     * A player harvests the block at x, y, z.
     */
    public void method_1628(class_18 world, class_54 player, int x, int y, int z, int meta) {
        method_1581(world, x, y, z, new class_31(drop, 1));
    }

    protected void method_1581(class_18 world, int x, int y, int z, class_31 itemStack) {
        world.drops.merge(itemStack.item, itemStack.count, Integer::sum);
    }
}
