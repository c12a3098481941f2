/*
 * Drives the mod's client-side rendering in a host. Every entity type must have a renderer, and
 * geo creatures must resolve their texture and start an animation. Layers, bones, item properties
 * and particles must behave as the models define them. All tests share one level and place
 * entities at distinct x positions. The render helper runs an entity's registered renderer against
 * a buffer source that only records the requested render types, so tests compare those type
 * strings. drawnBone renders first and then reads a bone from the renderer's model.
 */
package net.mcreator.biodiverse.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.biodiverse.client.model.*;
import net.mcreator.biodiverse.entity.*;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.init.BiodiverseModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class RenderingTest {
	/**
	 * Created once in boot and reused, so entities added by one test remain for the next.
	 */
	static ServerLevel level;

	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
		level = HostLauncher.newLevel();
	}

	/** Renders the entity with its registered renderer; returns the render types asked of the buffer source. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static List<String> render(Entity entity) {
		List<String> asked = new ArrayList<>();
		// Returns null for every type; only the recorded names are checked, for example
		// entity_cutout_no_cull[biodiverse:textures/entities/dart.png] for the dart.
		MultiBufferSource buffers = type -> {
			asked.add(type.toString());
			return null;
		};
		((EntityRenderer) HostLauncher.renderer(entity.m_6095_())).m_7392_(entity, 0f, 1f, new PoseStack(), buffers, 0xF000F0);
		return asked;
	}

	static <T extends Entity> T make(EntityType<T> type, double x, double y) {
		T entity = type.m_20615_(level);
		entity.m_6034_(x, y, 0.5);
		level.m_7967_(entity);
		return entity;
	}

	/** Each creature is drawn from its geo and animation files: a missing file throws, a missing animation plays nothing. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Test
	void everyTypeHasARendererAndEachCreatureIsDrawnPlayingAnAnimationOfItsFiles() throws Exception {
		// Non-biodiverse types are skipped; each remaining type needs a renderer, and only geo
		// renderers go on to the texture and animation checks.
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
			if (!ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("biodiverse"))
				continue;
			EntityRenderer renderer = HostLauncher.renderer(type);
			assertNotNull(renderer, type.toString());
			Entity entity = type.m_20615_(level);
			if (renderer instanceof GeoEntityRenderer geo) {
				// getTexture is called by reflection because the entity is only typed as Entity
				// here; a returned value t must map to biodiverse:textures/entities/t.png.
				Object texture = entity.getClass().getMethod("getTexture").invoke(entity);
				assertEquals(new ResourceLocation("biodiverse", "textures/entities/" + texture + ".png"), geo.m_5478_(entity), type.toString());
				render(entity);
				// Read after the render; the manager is keyed by the entity's id, and at least one
				// of its controllers must be in a state other than STOPPED.
				var controllers = ((GeoAnimatable) entity).getAnimatableInstanceCache().getManagerForId(entity.m_19879_()).getAnimationControllers().values();
				assertTrue(controllers.stream().anyMatch(c -> ((AnimationController) c).getAnimationState() != AnimationController.State.STOPPED), type.toString());
			}
		}
	}

	@Test
	void bearFedHoneyPlaysItsEatAnimationThroughTheProcedureController() {
		BlackBearEntity bear = make(BiodiverseModEntities.BLACK_BEAR.get(), 20.5, 64);
		var player = HostLauncher.player(level);
		// Four of the item go in the main hand; the interaction runs before the render, so the
		// procedure controller holds the eat animation.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42784_, 4));
		bear.m_6071_(player, InteractionHand.MAIN_HAND);
		render(bear);
		// Only the first stage of the controller's current raw animation is checked.
		var procedure = bear.getAnimatableInstanceCache().getManagerForId(bear.m_19879_()).getAnimationControllers().get("procedure");
		assertEquals("animation.grizzlyeat", procedure.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
	}

	@Test
	void lionArmourLayerIsDrawnOnlyWhenArmoured() {
		LionEntity lion = make(BiodiverseModEntities.LION.get(), 24.5, 64);
		// Armour layer render type; the texture name ends in the value stored in the armour data,
		// so "gold" gives lion_armor_gold.png.
		String armour = "entity_translucent[biodiverse:textures/entities/lion_armor_gold.png]";
		assertFalse(render(lion).contains(armour));
		// Setting the entity data is enough for the next render to ask for the armour layer.
		lion.m_20088_().m_135381_(LionEntity.DATA_armor, "gold");
		assertTrue(render(lion).contains(armour));
		RhinocerosEntity rhino = make(BiodiverseModEntities.RHINOCEROS.get(), 28.5, 64);
		// The rhino follows the same pattern: "iron" gives rhino_armor_iron.png.
		rhino.m_20088_().m_135381_(RhinocerosEntity.DATA_armor, "iron");
		assertTrue(render(rhino).contains("entity_translucent[biodiverse:textures/entities/rhino_armor_iron.png]"));
	}

	@Test
	void thrownPoopAndOrangutanShotAreDrawnAsThePoopItem() {
		for (EntityType<?> type : List.of(BiodiverseModEntities.POOP_THROWING.get(), BiodiverseModEntities.ORANGUTAN_PROJECTILE.get())) {
			assertInstanceOf(ThrownItemRenderer.class, HostLauncher.renderer(type));
			// Both entities must supply the poop item as the stack the thrown-item renderer draws.
			assertSame(BiodiverseModItems.POOP.get(), ((ItemSupplier) type.m_20615_(level)).m_7846_().m_41720_());
		}
	}

	@Test
	void dartIsDrawnWithItsModelAndTexture() {
		DartEntity dart = make(BiodiverseModEntities.DART.get(), 32.5, 70);
		// Exactly one render type, so the dart asks for nothing else.
		assertEquals(List.of("entity_cutout_no_cull[biodiverse:textures/entities/dart.png]"), render(dart));
	}

	@Test
	void armourAndProjectileLayersAreRegistered() {
		// Each location must resolve to a non-null entry in the lookup the client provides; the
		// layer name is the failure message.
		for (ModelLayerLocation layer : List.of(Modeldart.LAYER_LOCATION, Modelparka.LAYER_LOCATION, Modelpoisondart.LAYER_LOCATION, ModelBearHeadHelmet.LAYER_LOCATION, Modelantleredskull.LAYER_LOCATION))
			assertNotNull(Minecraft.m_91087_().m_167973_().m_171103_(layer), layer.toString());
	}

	@Test
	void crabBucketShowsTheStoredVariant() {
		var property = ItemProperties.m_117829_(BiodiverseModItems.BUCKET_OF_CRAB.get(), new ResourceLocation("biodiverse:bucket_of_crab_crabvariant"));
		ItemStack bucket = new ItemStack(BiodiverseModItems.BUCKET_OF_CRAB.get());
		// With no tag the property gives 1; after "variant" is set to 5 it gives 5, following the
		// stored value.
		assertEquals(1f, property.m_142187_(bucket, null, null, 0));
		bucket.m_41784_().m_128405_("variant", 5);
		assertEquals(5f, property.m_142187_(bucket, null, null, 0));
	}

	/** Draws the entity, then gives the bone of that name its model found (null: the geo file holds none). */
	@SuppressWarnings("rawtypes")
	static CoreGeoBone drawnBone(Entity entity, String name) {
		render(entity);
		return ((GeoEntityRenderer) HostLauncher.renderer(entity.m_6095_())).getGeoModel().getAnimationProcessor().getBone(name);
	}

	/** The bones the models turn or hide are in their geo files: a model missing one skips its whole pose. */
	@Test
	void whaleBonesBendSegmentsHideTheirRotationBoneAndTheOwlFollowsItsLookAndFlight() {
		BelugaWhaleEntity beluga = make(BiodiverseModEntities.BELUGA_WHALE.get(), -20.5, 55);
		// Setting both yaw deltas to 2 makes any blend between them 2 as well. The expected head
		// turns of −6°, −12°, −4° and −6° are −3, −6, −2 and −3 times that delta.
		beluga.prevYawDelta = beluga.yawDelta = 2f;
		assertEquals(Math.toRadians(-6), drawnBone(beluga, "headrot").getRotY(), 1e-5);
		// The blue and bowhead whales are created but not added to the level; drawnBone renders
		// them all the same.
		BlueWhaleEntity blue = BiodiverseModEntities.BLUE_WHALE.get().m_20615_(level);
		blue.prevYawDelta = blue.yawDelta = 2f;
		assertEquals(Math.toRadians(-12), drawnBone(blue, "headrot").getRotY(), 1e-5);
		BowheadWhaleEntity bowhead = BiodiverseModEntities.BOWHEAD_WHALE.get().m_20615_(level);
		bowhead.prevYawDelta = bowhead.yawDelta = 2f;
		assertEquals(Math.toRadians(-4), drawnBone(bowhead, "headrot").getRotY(), 1e-5);
		HumpbackWhaleEntity humpback = BiodiverseModEntities.HUMPBACK_WHALE.get().m_20615_(level);
		humpback.prevYawDelta = humpback.yawDelta = 2f;
		assertEquals(Math.toRadians(-6), drawnBone(humpback, "headrot").getRotY(), 1e-5);
		// Body segments must hide their rotation bone.
		for (EntityType<?> segment : List.of(BiodiverseModEntities.BLUE_WHALE_BODY.get(), BiodiverseModEntities.HUMPBACK_WHALE_SEGMENT.get()))
			assertTrue(drawnBone(segment.m_20615_(level), "rotation").isHidden(), segment.toString());
		SnowyOwlEntity owl = make(BiodiverseModEntities.SNOWY_OWL.get(), 36.5, 64);
		// f_20885_ is set 30 above f_20883_ and the head bone must turn −30°; a flight pitch of 15
		// must tilt owlrotation by −15°.
		owl.f_20885_ = owl.f_20883_ + 30;
		owl.prevFlightPitch = owl.flightPitch = 15;
		assertEquals(Math.toRadians(-30), drawnBone(owl, "head").getRotY(), 1e-5);
		assertEquals(Math.toRadians(-15), drawnBone(owl, "owlrotation").getRotX(), 1e-5);
	}

	@Test
	void krillCloudMadeThroughItsProviderCyclesThroughTheFramesOfItsDefinition() throws Exception {
		// Made through the particle engine, so the registered provider supplies the sprites; the
		// sprite field is private and read by reflection.
		Particle cloud = Minecraft.m_91087_().f_91061_.m_107370_(BiodiverseModParticleTypes.KRILL_CLOUD.get(), 0, 60, 0, 0, 0, 0);
		Field sprite = TextureSheetParticle.class.getDeclaredField("f_108321_");
		sprite.setAccessible(true);
		// Each call advances one frame: krill_cloud_1 after the first call and krill_cloud_2 after
		// the second.
		cloud.m_5989_();
		assertEquals("TextureAtlasSprite{biodiverse:krill_cloud_1}", sprite.get(cloud).toString());
		cloud.m_5989_();
		assertEquals("TextureAtlasSprite{biodiverse:krill_cloud_2}", sprite.get(cloud).toString());
	}
}
