/*
 * On the client, ties each krill cloud particle type to the provider factory of its particle
 * class, which receives the sprite set loaded for that type.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.client.particle.KrillCloudOrangeParticle;
import net.mcreator.biodiverse.client.particle.KrillCloudParticle;
import net.mcreator.biodiverse.client.particle.KrillCloudPinkParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BiodiverseModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() resolves the RegistryObject from BiodiverseModParticleTypes, so the types must
		// already be registered when this event fires; a type left out here has no provider to
		// render it.
		event.registerSpriteSet(BiodiverseModParticleTypes.KRILL_CLOUD.get(), KrillCloudParticle::provider);
		event.registerSpriteSet(BiodiverseModParticleTypes.KRILL_CLOUD_ORANGE.get(), KrillCloudOrangeParticle::provider);
		event.registerSpriteSet(BiodiverseModParticleTypes.KRILL_CLOUD_PINK.get(), KrillCloudPinkParticle::provider);
	}
}
