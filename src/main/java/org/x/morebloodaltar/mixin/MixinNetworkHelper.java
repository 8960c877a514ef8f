/*
 * Targets NetworkHelper with an empty mixin body that adds no members.
 */
package org.x.morebloodaltar.mixin;

import org.spongepowered.asm.mixin.Mixin;

import wayoftime.bloodmagic.util.helper.NetworkHelper;

@Mixin(NetworkHelper.class)
public class MixinNetworkHelper {
}
