package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's game rules: boolean rules, off until set. */
public class GameRules {
	public static final RuleKey<BooleanValue> field_223600_c = new RuleKey<>();
	private final Map<RuleKey<?>, BooleanValue> rules = new HashMap<>();

	public BooleanValue func_223585_a(RuleKey<BooleanValue> key) {
		// Every rule starts false here; Minecraft gives each rule its own default.
		return rules.computeIfAbsent(key, k -> new BooleanValue());
	}

	public boolean func_223586_b(RuleKey<BooleanValue> key) {
		return func_223585_a(key).func_223572_a();
	}

	public static final class RuleKey<T> {
	}

	public static class BooleanValue {
		private boolean value;

		public boolean func_223572_a() {
			return value;
		}

		public void func_223570_a(boolean value) {
			this.value = value;
		}
	}
}
