// Stand-in for Blood Magic's SoulNetwork: one owner's LP as an int, and the orb tier.
package wayoftime.bloodmagic.core.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class SoulNetwork {
    private int currentEssence;
    private int orbTier;

    /** Adds the ticket's amount, up to the maximum; returns what was added. */
    public int add(SoulTicket ticket, int maximum) {
        int added = Math.max(0, Math.min(ticket.getAmount(), maximum - currentEssence));
        currentEssence += added;
        return added;
    }

    /** Takes the ticket's amount if the network holds it all; returns what was taken. */
    public int syphon(SoulTicket ticket, boolean skipEvent) {
        if (currentEssence < ticket.getAmount()) return 0;
        currentEssence -= ticket.getAmount();
        return ticket.getAmount();
    }

    public int getCurrentEssence() {
        return currentEssence;
    }

    public SoulNetwork setCurrentEssence(int currentEssence) {
        this.currentEssence = currentEssence;
        return this;
    }

    public int getOrbTier() {
        return orbTier;
    }

    public SoulNetwork setOrbTier(int orbTier) {
        this.orbTier = orbTier;
        return this;
    }

    /** One point of damage per 100 LP, at least one. */
    public void hurtPlayer(Player user, float syphon) {
        user.hurt(Math.max(1, syphon / 100));
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.putInt("currentEssence", currentEssence);
        tag.putInt("orbTier", orbTier);
        return tag;
    }

    public void deserializeNBT(CompoundTag nbt) {
        currentEssence = nbt.m_128451_("currentEssence");
        orbTier = nbt.m_128451_("orbTier");
    }
}
