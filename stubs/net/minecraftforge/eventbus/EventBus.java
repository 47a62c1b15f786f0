package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Stand-in for Forge's event bus: hands each posted event to the @SubscribeEvent methods, public or not,
 * of the registered objects whose parameter fits. A listener may register or unregister while an event
 * is handed out; that takes effect from the next post.
 */
public class EventBus implements IEventBus {
	private final List<Object> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		listeners.add(target);
	}

	@Override
	public void unregister(Object target) {
		listeners.remove(target);
	}

	@Override
	public void post(Event event) {
		for (Object target : listeners)
			for (Method method : target.getClass().getDeclaredMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					try {
						method.invoke(target, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						throw new RuntimeException(e);
					}
				}
	}
}
