/*
 * Registers the layer definitions for five custom models on the client only, running on the mod
 * bus when layer definitions are collected.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.client.model.ModelBearHeadHelmet;
import net.mcreator.biodiverse.client.model.Modelantleredskull;
import net.mcreator.biodiverse.client.model.Modeldart;
import net.mcreator.biodiverse.client.model.Modelparka;
import net.mcreator.biodiverse.client.model.Modelpoisondart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BiodiverseModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each model's LAYER_LOCATION is paired with its createBodyLayer factory. A renderer that
		// bakes a model from a location not listed here finds nothing, so each new model needs its
		// own line.
		event.registerLayerDefinition(Modeldart.LAYER_LOCATION, Modeldart::createBodyLayer);
		event.registerLayerDefinition(Modelparka.LAYER_LOCATION, Modelparka::createBodyLayer);
		event.registerLayerDefinition(Modelpoisondart.LAYER_LOCATION, Modelpoisondart::createBodyLayer);
		event.registerLayerDefinition(ModelBearHeadHelmet.LAYER_LOCATION, ModelBearHeadHelmet::createBodyLayer);
		event.registerLayerDefinition(Modelantleredskull.LAYER_LOCATION, Modelantleredskull::createBodyLayer);
	}
}
