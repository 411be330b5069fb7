// Stand-in for Minecraft's CompoundTag; a missing int reads 0, a missing boolean false.
package net.minecraft.nbt;

public class CompoundTag {
    private final java.util.HashMap<String, Object> tags = new java.util.HashMap<>();

    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }
}
