// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

/**
 * No cancellation support, unlike Forge's Event.
 */
public class Event {
	public enum Result { DENY, DEFAULT, ALLOW }

	private Result result = Result.DEFAULT;

	public Result getResult() { return result; }
	public void setResult(Result result) { this.result = result; }
}
