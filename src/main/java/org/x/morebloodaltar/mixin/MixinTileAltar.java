/*
 * Targets TileAltar and only shadows its private bloodAltar field; it adds no methods.
 */
package org.x.morebloodaltar.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import wayoftime.bloodmagic.altar.BloodAltar;
import wayoftime.bloodmagic.common.tile.TileAltar;

@Mixin(TileAltar.class)
public class MixinTileAltar {

    @Shadow private BloodAltar bloodAltar;
}
