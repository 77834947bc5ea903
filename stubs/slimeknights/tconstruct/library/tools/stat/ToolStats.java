// Stand-in for Tinkers' Construct 3's ToolStats (not Tinkers' code).
package slimeknights.tconstruct.library.tools.stat;

public enum ToolStats {
    DURABILITY
}
