// Stand-in for Tinkers' Construct 3's IToolStackView.
package slimeknights.tconstruct.library.tools.nbt;

import slimeknights.tconstruct.library.tools.stat.ToolStats;

public interface IToolStackView {
    StatsNBT getStats();

    int getDamage();

    void setDamage(int damage);

    default boolean isBroken() {
        return getDamage() >= getStats().getInt(ToolStats.DURABILITY);
    }
}
