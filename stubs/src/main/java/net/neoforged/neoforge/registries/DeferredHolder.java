// Stand-in: NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    final ResourceKey<R> key;
    R value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @Override
    public R value() {
        // In this stub only DeferredRegister's listener fills this field; NeoForge binds it from
        // the registry.
        if (value == null) throw new NullPointerException("Registry object not present: " + key.identifier());
        return value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() { return (T) value(); }
}
