// Stand-in of net.minecraft.core.RegistryAccess (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public interface RegistryAccess {
	/** The one access every level returns (stand-in): a registry per key, made on first use; damage types are named after their key. */
	RegistryAccess BUILTIN = new RegistryAccess() {
		private final Map<ResourceKey<?>, Registry<?>> registries = new ConcurrentHashMap<>();

		@Override
		@SuppressWarnings("unchecked")
		public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
			return (Registry<E>) registries.computeIfAbsent(key, k -> k == Registries.f_268580_
					? new MappedRegistry<>(Registries.f_268580_, type -> new DamageType(type.m_135782_().m_135815_()))
					: new MappedRegistry<>((ResourceKey<Registry<Object>>) k, entry -> null));
		}
	};

	<E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);
}
