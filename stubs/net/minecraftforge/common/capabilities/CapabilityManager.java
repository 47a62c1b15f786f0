package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

/** Stand-in for Forge's capability registry: creates the capability and sets the fields marked for its type. */
public enum CapabilityManager {
	INSTANCE;

	/**
	 * Ignores the storage and allows a type to be registered again; Forge keeps the storage and
	 * throws on a repeat.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(factory);
		try (ScanResult scanResult = new ClassGraph().enableAnnotationInfo().enableFieldInfo().scan()) {
			for (Class<?> holder : scanResult.getClassesWithFieldAnnotation(CapabilityInject.class.getName()).loadClasses())
				for (Field field : holder.getDeclaredFields()) {
					CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
					if (inject != null && inject.value() == type) {
						field.setAccessible(true);
						field.set(null, capability);
					}
				}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
