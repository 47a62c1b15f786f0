package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

/** Stand-in for Forge's capability registry: creates the capability and sets the fields marked for its type. */
public enum CapabilityManager {
	INSTANCE;

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(factory);
		String inject = CapabilityInject.class.getName();
		try (ScanResult scanResult = new ClassGraph().enableAnnotationInfo().enableFieldInfo().scan()) {
			for (Class<?> holder : scanResult.getClassesWithFieldAnnotation(inject).loadClasses())
				for (Field field : holder.getDeclaredFields())
					if (field.isAnnotationPresent(CapabilityInject.class) && field.getAnnotation(CapabilityInject.class).value() == type) {
						field.setAccessible(true);
						field.set(null, capability);
					}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
