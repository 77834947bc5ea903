// Stand-in for Tinkers' Construct 3's ModuleHook.
package slimeknights.tconstruct.library.module;

public record ModuleHook<T>(String name) {}
