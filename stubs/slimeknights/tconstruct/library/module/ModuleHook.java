// Stand-in for Tinkers' Construct 3's ModuleHook (not Tinkers' code).
package slimeknights.tconstruct.library.module;

public record ModuleHook<T>(String name) {}
