// Stand-in for Minecraft's RegistryByteBuf (class_9129), kept in a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_9129 {
    private final ByteBuf buf = Unpooled.buffer();

    public void method_10797(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }

    public UUID method_10790() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public void method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // Prefixes a four-byte length, where Minecraft writes a VarInt and caps strings at 32767
        // characters.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public String method_19772() {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }

    public void method_53002(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void method_52964(boolean value) {
        buf.writeBoolean(value);
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }
}
