/*
 * Builds the mod's element list by scanning this package and its subpackages for classes carrying
 * ModElement.Tag, and instantiating each through a public constructor that takes this registry.
 * Each element passes its sortid up to ModElement, whose constructor ignores the registry
 * argument.
 */
package net.mcreator.chatdeathmessages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

public class ChatDeathMessagesModElements {
	public final List<ModElement> elements = new ArrayList<>();

	/**
	 * Constructs every class of the mod's package tagged with {@link ModElement.Tag}, then keeps them in
	 * sort-id order.
	 */
	public ChatDeathMessagesModElements() {
		try (ScanResult scanResult = new ClassGraph().enableAnnotationInfo().acceptPackages(getClass().getPackage().getName()).scan()) {
			// A tagged class without that constructor throws NoSuchMethodException, which is
			// wrapped below; a tagged class that is not a ModElement throws ClassCastException.
			for (Class<?> clazz : scanResult.getClassesWithAnnotation(ModElement.Tag.class.getName()).loadClasses())
				elements.add((ModElement) clazz.getConstructor(ChatDeathMessagesModElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// Sorts by ascending sortid; List.sort is stable, so equal ids keep scan order.
		elements.sort(Comparator.comparingInt(element -> element.sortid));
	}

	public static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final int sortid;

		public ModElement(ChatDeathMessagesModElements elements, int sortid) {
			this.sortid = sortid;
		}
	}
}
