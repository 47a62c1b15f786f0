package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's event bus interface. */
public interface IEventBus {
	void register(Object target);

	void unregister(Object target);

	void post(Event event);
}
