/*
 * Replaces the altar's crafting with long-sized syphon recipes. At the head of startCycle it looks
 * for a RecipeLongBloodAltar that matches the item in slot 0; on a match it stores that recipe and
 * cancels the original cycle. While such a recipe is set, the head of updateAltar takes over each
 * server tick. It draws first from the altar's own fluid, then from a nearby player's soul
 * network, and writes the output once progress reaches the total. Every path that ends or resets a
 * craft clears longRecipe, the long counters and the player cache together.
 */
package org.x.morebloodaltar.mixin;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.ItemHandlerHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.x.morebloodaltar.Morebloodaltar;
import org.x.morebloodaltar.api.ILongSoulNetwork;
import org.x.morebloodaltar.recipe.RecipeLongBloodAltar;

import wayoftime.bloodmagic.altar.BloodAltar;
import wayoftime.bloodmagic.common.tile.TileAltar;
import wayoftime.bloodmagic.core.data.SoulNetwork;
import wayoftime.bloodmagic.core.data.SoulTicket;
import wayoftime.bloodmagic.recipe.RecipeBloodAltar;
import wayoftime.bloodmagic.util.helper.NetworkHelper;

/**
 * Mixin to BloodAltar to add support for long-syphon recipes (RecipeLongBloodAltar).
 * 
 * Caches the nearest player and uses a search cooldown.
 */
@Mixin(BloodAltar.class)
public class MixinBloodAltarLongRecipe {
    
    @Shadow private int liquidRequired;
    @Shadow private int progress;
    @Shadow private boolean isActive;
    @Shadow private boolean canBeFilled;
    @Shadow private int consumptionRate;
    @Shadow private int drainRate;
    @Shadow private RecipeBloodAltar recipe;
    @Shadow private TileAltar tileAltar;
    
    /**
     * Cost per single item; onUpdateAltar multiplies it by the stack size each tick.
     */
    private long longLiquidRequired = 0;
    /**
     * Essence gathered so far, carried across ticks and compared with the whole stack's total.
     */
    private long longProgress = 0;
    /**
     * Non-null only while a long craft runs; when null, onUpdateAltar returns without cancelling,
     * so the altar's own logic runs.
     */
    private RecipeLongBloodAltar longRecipe = null;
    
    // Cache nearest player with cooldown
    private Player cachedNearestPlayer = null;
    /**
     * Calls left before getNearestPlayer may search again.
     */
    private int playerSearchCooldown = 0;
    private static final int PLAYER_SEARCH_INTERVAL = 20; // Search every 20 ticks (1 second)
    
    /**
     * This body never runs, because the mixin binds the call to the altar's own method.
     */
    @Shadow
    private float getConsumptionMultiplier() {
        return 0.0f;
    }
    
    @Inject(method = "startCycle", at = @At("HEAD"), cancellable = true, remap = false)
    private void onStartCycle(CallbackInfo ci) {
        Level world = tileAltar.m_58904_();
        if (world == null)
            return;
        
        ItemStack input = tileAltar.m_8020_(0);
        if (input.m_41619_())
            return;
        
        List<RecipeLongBloodAltar> longRecipes = world.m_7465_().m_44013_(Morebloodaltar.LONG_BLOOD_ALTAR_RECIPE_TYPE.get());
        
        for (RecipeLongBloodAltar longRecipe : longRecipes) {
            // The first matching recipe in list order wins.
            if (longRecipe.getInput().test(input)) {
                this.longRecipe = longRecipe;
                // Clearing the normal recipe stops the original altar logic from acting on it
                // alongside the long one.
                this.recipe = null;
                this.isActive = true;
                
                this.longLiquidRequired = longRecipe.getSyphonLong();
                // The int field gets a capped copy; for example, a syphon of 5,000,000,000 stores
                // 2147483647 here, while the long field keeps the full value.
                this.liquidRequired = (int) Math.min(longRecipe.getSyphonLong(), Integer.MAX_VALUE);
                
                this.consumptionRate = longRecipe.getConsumeRate();
                this.drainRate = longRecipe.getDrainRate();
                
                this.canBeFilled = false;
                
                cachedNearestPlayer = null;
                playerSearchCooldown = 0;
                
                // The original startCycle is cancelled only on a match; with no match it still
                // runs after the reset below.
                ci.cancel();
                return;
            }
        }
        
        // No long recipe matched, so stale long state is cleared before the original startCycle
        // continues.
        this.longRecipe = null;
        this.longLiquidRequired = 0;
        this.longProgress = 0;
        cachedNearestPlayer = null;
        playerSearchCooldown = 0;
    }
    
    @Inject(method = "updateAltar", at = @At("HEAD"), cancellable = true, remap = false)
    private void onUpdateAltar(CallbackInfo ci) {
        if (this.longRecipe == null) {
            return;
        }
        
        ItemStack input = tileAltar.m_8020_(0);
        // Taking the item out aborts the craft, and the progress is lost.
        if (input.m_41619_()) {
            this.longProgress = 0;
            this.longLiquidRequired = 0;
            this.longRecipe = null;
            this.isActive = false;
            cachedNearestPlayer = null;
            playerSearchCooldown = 0;
            ci.cancel();
            return;
        }
        
        Level world = tileAltar.m_58904_();
        if (world == null) {
            return;
        }
        // Returns without cancelling, so the original updateAltar runs in this case.
        if (world.f_46443_) {
            return;
        }
        
        int stackSize = input.m_41613_();
        // The total covers the whole stack; for example, a syphon of 1000 with 4 items needs 4000.
        long totalRequired = longLiquidRequired * stackSize;
        
        // First drain from internal buffer
        FluidStack fluid = ((BloodAltar) (Object) this).getFluid();
        int fluidAmount = fluid != null ? fluid.getAmount() : 0;
        // The per-tick limit, for example consumptionRate 20 with a multiplier of 0.5, gives 30.
        int maxDrain = (int) (consumptionRate * (1.0f + this.getConsumptionMultiplier()));
        long remaining = Math.max(0, totalRequired - longProgress);
        // Example: total 4000, progress 3990 and maxDrain 30 give toConsume 10.
        int toConsume = (int) Math.min(maxDrain, remaining);
        
        if (fluidAmount > 0) {
            // Example: fluid 6 and toConsume 10 give fromFluid 6, leave the fluid at 0 and pass 4
            // on to the network.
            int fromFluid = Math.min(toConsume, fluidAmount);
            fluid.setAmount(fluidAmount - fromFluid);
            longProgress += fromFluid;
            toConsume -= fromFluid;
        }
        
        // Then drain from player network if needed
        if (toConsume > 0) {
            // The network is only a fallback for whatever the altar's fluid could not cover.
            Player nearestPlayer = getNearestPlayer(world);
            if (nearestPlayer != null) {
                SoulNetwork network = NetworkHelper.getSoulNetwork(nearestPlayer);
                if (network != null) {
                    long currentEssence = network.getCurrentEssence();
                    // Uses the long essence when the network carries ILongSoulNetwork; otherwise
                    // the int getter's value stays.
                    if (network instanceof ILongSoulNetwork longNetwork) {
                        currentEssence = longNetwork.getCurrentEssenceLong();
                    }
                    
                    // Capped both by what this tick still needs and by the int range that the
                    // ticket takes.
                    int fromNetwork = (int) Math.min(toConsume, Math.min(currentEssence, Integer.MAX_VALUE));
                    if (fromNetwork > 0) {
                        network.syphon(
                            SoulTicket.block(world, tileAltar.m_58899_(), fromNetwork),
                            true
                        );
                        // Progress counts the requested fromNetwork, not syphon's return value.
                        longProgress += fromNetwork;
                    }
                }
            }
        }
        
        if (longProgress >= totalRequired) {
            // The output is copied at the input stack's size and replaces the input in slot 0.
            ItemStack result = ItemHandlerHelper.copyStackWithSize(longRecipe.getOutput(), stackSize);
            tileAltar.m_6836_(0, result);
            
            this.longProgress = 0;
            this.longLiquidRequired = 0;
            this.longRecipe = null;
            this.isActive = false;
            cachedNearestPlayer = null;
            playerSearchCooldown = 0;
        }
        
        // Every path that reaches here cancels, so the original updateAltar never runs during a
        // long craft.
        ci.cancel();
    }
    
    /**
     * Get cached nearest player with cooldown to avoid frequent searches.
     */
    private Player getNearestPlayer(Level world) {
        // Return cached player if still valid
        if (cachedNearestPlayer != null 
            && cachedNearestPlayer.m_6084_() 
            && !cachedNearestPlayer.m_213877_()
            && cachedNearestPlayer.m_20275_(
                tileAltar.m_58899_().m_123341_() + 0.5,
                tileAltar.m_58899_().m_123342_() + 0.5,
                tileAltar.m_58899_().m_123343_() + 0.5) <= 10 * 10) {
            // The cached player is reused while m_6084_ is true, m_213877_ is false, and m_20275_
            // at the block centre is at most 10 * 10.
            return cachedNearestPlayer;
        }
        
        // Cooldown: only search every PLAYER_SEARCH_INTERVAL ticks
        if (playerSearchCooldown > 0) {
            // During the cooldown the cached value is returned unchecked, even if it failed the
            // test above or is null.
            playerSearchCooldown--;
            return cachedNearestPlayer; // Return old cached value or null
        }
        
        // Search for nearest player
        cachedNearestPlayer = findNearestPlayer(world);
        // The cooldown only counts down on calls, which happen just on ticks that still need
        // network essence.
        playerSearchCooldown = PLAYER_SEARCH_INTERVAL;
        return cachedNearestPlayer;
    }
    
    /**
     * Find the nearest player within 10 blocks.
     */
    private Player findNearestPlayer(Level world) {
        // The search box is the altar's block grown by 10 through m_82400_.
        AABB area = new AABB(tileAltar.m_58899_()).m_82400_(10);
        List<Player> players = world.m_45976_(Player.class, area);
        
        if (players.isEmpty()) {
            return null;
        }
        
        Player nearest = null;
        double minDist = Double.MAX_VALUE;
        double centerX = tileAltar.m_58899_().m_123341_() + 0.5;
        double centerY = tileAltar.m_58899_().m_123342_() + 0.5;
        double centerZ = tileAltar.m_58899_().m_123343_() + 0.5;
        
        for (Player player : players) {
            double dist = player.m_20275_(centerX, centerY, centerZ);
            // The strict comparison keeps the earlier of two equally distant players.
            if (dist < minDist) {
                minDist = dist;
                nearest = player;
            }
        }
        
        return nearest;
    }
}
