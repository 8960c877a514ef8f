/*
 * Client-only mod-bus subscriber that, during client setup, attaches an animation_frame item
 * property to the infinite blood orb, so its model can choose one of 16 frames from a value that
 * cycles with the level's time.
 */
package org.x.morebloodaltar.client;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.x.morebloodaltar.registry.MoreBloodAltarItems;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "bloodmagicgreaterorbs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, as ItemProperties.register is
        // not meant to run on the parallel setup thread.
        event.enqueueWork(() -> {
            ItemProperties.register(MoreBloodAltarItems.INFINITE_BLOOD_ORB.get(),
                    new ResourceLocation("bloodmagicgreaterorbs", "animation_frame"),
                    (stack, level, entity, seed) -> {
                // With no level the property stays at 0, the first frame.
                if (level == null) return 0.0F;
                
                // 获取世界时间作为动画帧
                // 每 tick 切换一帧，共 16 帧
                long time = level.m_46467_();
                // Example: a time of 37 gives frame 37 % 16 = 5 and the property value 0.05;
                // values step by 0.01 from 0.00 to 0.15.
                int frame = (int) (time % 16);
                // 返回 0.00 - 0.15 的范围，模型会根据这个值选择对应的帧
                return frame / 100.0F;
            });
        });
    }
}
