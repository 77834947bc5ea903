// Stand-in for Tinkers' Construct 3's ModifierEntry.
package slimeknights.tconstruct.library.modifiers;

public record ModifierEntry(ModifierId id, int level) {
    public int getLevel() {
        return level;
    }

    public Modifier getModifier() {
        return ModifierManager.MODIFIERS.getValue(id);
    }
}
