// Stand-in: Minecraft's TagsProvider.
package net.minecraft.data.tags;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookup;
    private final Map<TagKey<T>, List<String>> tags = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookup, String modId) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookup = lookup;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(tags.computeIfAbsent(tag, key -> new ArrayList<>())); }

    /**
     * Completes at once, before addTags runs; Minecraft completes it only after the tags are
     * built.
     */
    public CompletableFuture<TagLookup<T>> contentsGetter() { return CompletableFuture.completedFuture(tags::containsKey); }

    @Override
    public void run() {
        addTags(lookup.join());
        tags.forEach((tag, values) -> DataProvider.saveStable(DataProvider.object("values", values),
                output.json("data", "tags/" + registryKey.identifier().path(), tag.location())));
    }

    public interface TagLookup<T> {
        boolean contains(TagKey<T> tag);
    }

    public record TagAppender<T>(List<String> values) {
        public TagAppender<T> add(ResourceKey<T> key) {
            values.add(key.identifier().toString());
            return this;
        }
    }
}
