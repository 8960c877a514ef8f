// Stand-in for Minecraft's LivingEntity: health, max health and the two hands.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health = 20;

    public LivingEntity(double x, double y, double z) {
        super(x, y, z);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attribute == Attributes.f_22276_ ? maxHealth : null;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Takes a bare amount; Minecraft's hurt takes a damage source and applies armour,
     * invulnerability time and events.
     */
    public void hurt(float amount) {
        health = Math.max(0, health - amount);
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }
}
