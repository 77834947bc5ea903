/*
 * Adds a flat ARMOR_BONUS to Attributes.f_22284_ for whichever armor slot the tool is in. Through
 * the ATTRIBUTES hook, each call receives a slot and passes at most one AttributeModifier to the
 * consumer. The modifier's UUID is picked per slot.
 */
package com.obtevan.modifier;

import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.hook.behavior.AttributesModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

public class ToughModifier extends Modifier implements AttributesModifierHook {

    private static final double ARMOR_BONUS = 0.5D;

    /**
     * A separate fixed UUID per slot keeps four worn pieces from clashing, giving +0.5 each and
     * +2.0 in total, while staying stable so the same piece's modifier can be swapped out by UUID.
     */
    private static final UUID HEAD_UUID = UUID.fromString("7c2a91e4-6f3b-4d85-9a12-8e5c3b7f1046");
    private static final UUID CHEST_UUID = UUID.fromString("a83f5d21-9c47-4e6b-b812-3d7a6f905c24");
    private static final UUID LEGS_UUID = UUID.fromString("d19b7e53-2a84-4c61-8f35-b6e9207a4d18");
    private static final UUID FEET_UUID = UUID.fromString("4e6c2a90-b153-47d8-a921-5f3b8c6d2074");

    @Override
    protected void registerHooks(ModuleHookMap.Builder hookBuilder) {
        hookBuilder.addHook(this, ModifierHooks.ATTRIBUTES);
    }

    @Override
    public void addAttributes(IToolStackView tool, ModifierEntry modifier, EquipmentSlot slot, BiConsumer<Attribute, AttributeModifier> consumer) {
        UUID uuid = switch (slot) {
            case HEAD -> HEAD_UUID;
            case CHEST -> CHEST_UUID;
            case LEGS -> LEGS_UUID;
            case FEET -> FEET_UUID;
            // Non-armor slots, such as hands, get no UUID and so no bonus.
            default -> null;
        };

        if (uuid != null) {
            // ADDITION adds the value directly, and the bonus does not change with modifier level.
            consumer.accept(
                Attributes.f_22284_,
                new AttributeModifier(uuid, "obtevan.tough.armor", ARMOR_BONUS, AttributeModifier.Operation.ADDITION)
            );
        }
    }
}
