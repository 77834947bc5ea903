// Stand-in for Tinkers' Construct 3's ToolStats.
package slimeknights.tconstruct.library.tools.stat;

public enum ToolStats {
    DURABILITY
}
