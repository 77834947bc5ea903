// Stand-in for Tinkers' Construct 3's StatsNBT: durability is the one stat kept.
package slimeknights.tconstruct.library.tools.nbt;

import slimeknights.tconstruct.library.tools.stat.ToolStats;

public record StatsNBT(int durability) {
    public int getInt(ToolStats stat) {
        return switch (stat) {
            case DURABILITY -> durability;
        };
    }
}
