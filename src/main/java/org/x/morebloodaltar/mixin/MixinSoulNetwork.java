package org.x.morebloodaltar.mixin;

import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.x.morebloodaltar.api.ILongSoulNetwork;

import wayoftime.bloodmagic.core.data.SoulNetwork;
import wayoftime.bloodmagic.core.data.SoulTicket;

/**
 * Mixin for SoulNetwork to support long capacity.
 * 
 * This allows players to store essence beyond Integer.MAX_VALUE.
 * Uses @Overwrite for the int getter/setter and @Inject for add, syphon and NBT handling.
 */
@Mixin(SoulNetwork.class)
public class MixinSoulNetwork implements ILongSoulNetwork {

    /**
     * The int mirror holds currentEssenceLong clamped to Integer.MAX_VALUE after every long write
     * in this class.
     */
    @Shadow private int currentEssence;

    /**
     * The long value is the balance that add, syphon and the getters read.
     */
    private long currentEssenceLong = 0;

    /**
     * Inject into add(SoulTicket, int) to add using the long essence value.
     * A maximum of Integer.MAX_VALUE is treated as unlimited.
     */
    @Inject(method = "add(Lwayoftime/bloodmagic/core/data/SoulTicket;I)I", at = @At("HEAD"), cancellable = true, remap = false)
    private void onAdd(SoulTicket ticket, int maximum, CallbackInfoReturnable<Integer> cir) {
        long currEss = getCurrentEssenceLong();
        long maxEss = maximum;

        // An int-max cap means no cap, so essence can grow past int range.
        if (maximum == Integer.MAX_VALUE) {
            maxEss = Long.MAX_VALUE;
        }

        // A balance already at or above the cap gains nothing and returns 0.
        if (currEss >= maxEss) {
            cir.setReturnValue(0);
            return;
        }

        // For example, current 100, ticket 50 and maximum 120 give 120 and return 20.
        long newEss = Math.min(maxEss, currEss + ticket.getAmount());
        setCurrentEssenceLong(newEss);
        
        // The returned amount is clamped to int.
        cir.setReturnValue((int) Math.min(newEss - currEss, Integer.MAX_VALUE));
    }

    /**
     * Inject into syphon(SoulTicket, boolean) to syphon from the long essence value.
     */
    @Inject(method = "syphon(Lwayoftime/bloodmagic/core/data/SoulTicket;Z)I", at = @At("HEAD"), cancellable = true, remap = false)
    private void onSyphon(SoulTicket ticket, boolean skipEvent, CallbackInfoReturnable<Integer> cir) {
        long syphon = ticket.getAmount();
        long currEss = getCurrentEssenceLong();

        // All or nothing: a ticket larger than the balance takes nothing and returns 0.
        if (currEss >= syphon) {
            setCurrentEssenceLong(currEss - syphon);
            cir.setReturnValue((int) Math.min(syphon, Integer.MAX_VALUE));
            return;
        }

        cir.setReturnValue(0);
    }

    /**
     * Overwrite getCurrentEssence to return int (capped).
     */
    @Overwrite(remap = false)
    public int getCurrentEssence() {
        return (int) Math.min(getCurrentEssenceLong(), Integer.MAX_VALUE);
    }

    /**
     * Overwrite setCurrentEssence; the long value is only replaced while it fits in an int.
     */
    @Overwrite(remap = false)
    public SoulNetwork setCurrentEssence(int currentEssence) {
        // Once the balance exceeds int range, int writes leave it unchanged, so a caller passing a
        // capped int cannot cut a larger balance.
        if (this.currentEssenceLong <= Integer.MAX_VALUE)
            this.currentEssenceLong = currentEssence;
        this.currentEssence = currentEssence;
        return (SoulNetwork) (Object) this;
    }

    /**
     * Get current essence as long.
     */
    @Override
    public long getCurrentEssenceLong() {
        return currentEssenceLong;
    }

    /**
     * Set current essence from long (int field capped at Integer.MAX_VALUE).
     */
    @Override
    public SoulNetwork setCurrentEssenceLong(long currentEssence) {
        this.currentEssenceLong = currentEssence;
        this.currentEssence = (int) Math.min(currentEssence, Integer.MAX_VALUE);
        return (SoulNetwork) (Object) this;
    }

    /**
     * Inject into serializeNBT to add long capacity storage.
     */
    @Inject(method = "serializeNBT", at = @At("RETURN"), remap = false)
    private void onSerializeNBT(CallbackInfoReturnable<CompoundTag> cir) {
        CompoundTag tag = cir.getReturnValue();
        // Written alongside the original tag contents, so the int key is still present.
        tag.m_128356_("currentEssenceLong", getCurrentEssenceLong());
    }

    /**
     * Inject into deserializeNBT to load long capacity.
     */
    @Inject(method = "deserializeNBT", at = @At("RETURN"), remap = false)
    private void onDeserializeNBT(CompoundTag nbt, CallbackInfo ci) {
        // Tags written without the long key load from the int key.
        if (nbt.m_128441_("currentEssenceLong"))
            this.currentEssenceLong = nbt.m_128454_("currentEssenceLong");
        else
            this.currentEssenceLong = nbt.m_128451_("currentEssence");
        
        // Resyncs the int mirror after the load.
        this.currentEssence = (int) Math.min(this.currentEssenceLong, Integer.MAX_VALUE);
    }
}
