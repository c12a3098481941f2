/*
 * Tells the client which renderer to use for each of the mod's entity types. Forge calls the
 * single handler once when it fires EntityRenderersEvent.RegisterRenderers on the mod event bus.
 * Each call pairs an entity type, read from BiodiverseModEntities, with a constructor reference
 * that serves as the renderer factory. No renderer is built here; the game invokes each factory
 * later with a rendering context. The class holds no state, and the handler is its only member.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.client.renderer.AnglerfishRenderer;
import net.mcreator.biodiverse.client.renderer.BelugaWhaleRenderer;
import net.mcreator.biodiverse.client.renderer.BlackBearRenderer;
import net.mcreator.biodiverse.client.renderer.BlueWhaleBodyRenderer;
import net.mcreator.biodiverse.client.renderer.BlueWhaleRenderer;
import net.mcreator.biodiverse.client.renderer.BlueWhaleTailRenderer;
import net.mcreator.biodiverse.client.renderer.BowheadWhaleRenderer;
import net.mcreator.biodiverse.client.renderer.BowheadWhaleSegmentRenderer;
import net.mcreator.biodiverse.client.renderer.CapybaraRenderer;
import net.mcreator.biodiverse.client.renderer.CassowaryRenderer;
import net.mcreator.biodiverse.client.renderer.CheetahRenderer;
import net.mcreator.biodiverse.client.renderer.CougarRenderer;
import net.mcreator.biodiverse.client.renderer.CrabRenderer;
import net.mcreator.biodiverse.client.renderer.DartRenderer;
import net.mcreator.biodiverse.client.renderer.ElkRenderer;
import net.mcreator.biodiverse.client.renderer.FennecFoxRenderer;
import net.mcreator.biodiverse.client.renderer.GiantOctopusRenderer;
import net.mcreator.biodiverse.client.renderer.HippoRenderer;
import net.mcreator.biodiverse.client.renderer.HumpbackWhaleRenderer;
import net.mcreator.biodiverse.client.renderer.HumpbackWhaleSegmentRenderer;
import net.mcreator.biodiverse.client.renderer.JaguarRenderer;
import net.mcreator.biodiverse.client.renderer.KrillRenderer;
import net.mcreator.biodiverse.client.renderer.LionRenderer;
import net.mcreator.biodiverse.client.renderer.MeerkatRenderer;
import net.mcreator.biodiverse.client.renderer.MuskOxRenderer;
import net.mcreator.biodiverse.client.renderer.OrangutanRenderer;
import net.mcreator.biodiverse.client.renderer.OryxRenderer;
import net.mcreator.biodiverse.client.renderer.OstrichRenderer;
import net.mcreator.biodiverse.client.renderer.PenguinRenderer;
import net.mcreator.biodiverse.client.renderer.PoisonDartFrogRenderer;
import net.mcreator.biodiverse.client.renderer.RedPandaRenderer;
import net.mcreator.biodiverse.client.renderer.ReindeerRenderer;
import net.mcreator.biodiverse.client.renderer.RhinocerosRenderer;
import net.mcreator.biodiverse.client.renderer.SnowyOwlRenderer;
import net.mcreator.biodiverse.client.renderer.WildebeestRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber from being registered on a dedicated server, where the client
 * rendering classes are absent. Bus.MOD is required because the renderer registration event is
 * posted on the mod bus, not on the game's main event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BiodiverseModEntityRenderers {
	/**
	 * The annotation scan finds this method as a static handler, so it must stay public and
	 * static. The parameter type alone decides which event it receives.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() runs inside the handler, so each entity type is looked up when the event fires
		// rather than when this class loads. Each Renderer::new reference fits the factory shape
		// that the game later calls with a renderer context.
		event.registerEntityRenderer(BiodiverseModEntities.WILDEBEEST.get(), WildebeestRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.CHEETAH.get(), CheetahRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.CASSOWARY.get(), CassowaryRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.ORYX.get(), OryxRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.MUSK_OX.get(), MuskOxRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.LION.get(), LionRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.POISON_DART_FROG.get(), PoisonDartFrogRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.PENGUIN.get(), PenguinRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.BLACK_BEAR.get(), BlackBearRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.COUGAR.get(), CougarRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.REINDEER.get(), ReindeerRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.RHINOCEROS.get(), RhinocerosRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.ORANGUTAN.get(), OrangutanRenderer::new);
		// This projectile uses the vanilla ThrownItemRenderer instead of a mod renderer. That
		// renderer draws the entity as a flat item sprite turned toward the camera. Its generic
		// bound compiles only if the entity class supplies an item to show.
		event.registerEntityRenderer(BiodiverseModEntities.ORANGUTAN_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.OSTRICH.get(), OstrichRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.CAPYBARA.get(), CapybaraRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.DART.get(), DartRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.RED_PANDA.get(), RedPandaRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.CRAB.get(), CrabRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.JAGUAR.get(), JaguarRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.HUMPBACK_WHALE.get(), HumpbackWhaleRenderer::new);
		// The segment is a separate entity type, so it needs its own renderer line apart from the
		// main humpback whale registered just above.
		event.registerEntityRenderer(BiodiverseModEntities.HUMPBACK_WHALE_SEGMENT.get(), HumpbackWhaleSegmentRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.KRILL.get(), KrillRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.ANGLERFISH.get(), AnglerfishRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.FENNEC_FOX.get(), FennecFoxRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.MEERKAT.get(), MeerkatRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.HIPPO.get(), HippoRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.BLUE_WHALE.get(), BlueWhaleRenderer::new);
		// The body and tail are likewise separate entity types, each paired with its own renderer.
		event.registerEntityRenderer(BiodiverseModEntities.BLUE_WHALE_BODY.get(), BlueWhaleBodyRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.BLUE_WHALE_TAIL.get(), BlueWhaleTailRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.BELUGA_WHALE.get(), BelugaWhaleRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.GIANT_OCTOPUS.get(), GiantOctopusRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.SNOWY_OWL.get(), SnowyOwlRenderer::new);
		// This is the second projectile type that reuses ThrownItemRenderer, so it has the same
		// requirement as the orangutan projectile to supply an item.
		event.registerEntityRenderer(BiodiverseModEntities.POOP_THROWING.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.ELK.get(), ElkRenderer::new);
		event.registerEntityRenderer(BiodiverseModEntities.BOWHEAD_WHALE.get(), BowheadWhaleRenderer::new);
		// A new entity type added to BiodiverseModEntities gets a client renderer only if a
		// matching registration line is added to this handler.
		event.registerEntityRenderer(BiodiverseModEntities.BOWHEAD_WHALE_SEGMENT.get(), BowheadWhaleSegmentRenderer::new);
	}
}
