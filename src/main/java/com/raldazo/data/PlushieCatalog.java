/*
 * Loads the plushie catalog JSON from the classpath once, during class initialization, and keeps
 * it as an immutable singleton. The constructor checks that every plushie names a listed category
 * and reorders the plushies so they are grouped by category in category order. It then rejects
 * duplicate ids and gives each plushie a 1-based position within its category. Lookups by id,
 * category size and in-category index read maps built in that one pass. Missing or unreadable
 * resources and bad data surface as IllegalStateException.
 */
package com.raldazo.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The plushie catalog, loaded once from the bundled JSON resource. */
public final class PlushieCatalog {
    public static final String RESOURCE = "/data/raldazo/registry/plushies.json";
    private static final Gson GSON = new GsonBuilder().create();
    /**
     * Initialized eagerly, so the first use of the class triggers loading, and any exception
     * thrown here fails that class initialization.
     */
    private static final PlushieCatalog INSTANCE = load();

    private final Map<String, String> categories;
    private final List<PlushieDefinition> plushies;
    private final Map<String, PlushieDefinition> byId = new LinkedHashMap<>();
    /**
     * Per-category plushie count. categoryIndex holds each id's 1-based position within its own
     * category.
     */
    private final Map<String, Integer> categorySizes = new LinkedHashMap<>();
    private final Map<String, Integer> categoryIndex = new LinkedHashMap<>();

    private record Raw(Map<String, String> categories, List<PlushieDefinition> plushies) {}

    private PlushieCatalog(Raw raw) {
        // The copy keeps the parsed map's iteration order, which fixes the category order used for
        // grouping and for every later iteration.
        this.categories = Collections.unmodifiableMap(new LinkedHashMap<>(raw.categories()));
        for (PlushieDefinition p : raw.plushies()) {
            // Checked before grouping, because the grouping loop would otherwise drop a plushie
            // with an unlisted category without any error.
            if (!this.categories.containsKey(p.category())) {
                throw new IllegalStateException("Plushie '" + p.id() + "' uses unknown category '" + p.category() + "'");
            }
        }
        // Example: with categories [a, b] and plushies x(b), y(a), z(b), the ordered list is y, x,
        // z.
        List<PlushieDefinition> ordered = new ArrayList<>();
        // Group plushies by category, in category order, so categoryIndex counts within each category.
        for (String category : this.categories.keySet()) {
            for (PlushieDefinition p : raw.plushies()) {
                if (p.category().equals(category)) ordered.add(p);
            }
        }
        this.plushies = Collections.unmodifiableList(ordered);

        for (PlushieDefinition p : this.plushies) {
            // The duplicate check runs on the grouped list, so the error reports whichever copy
            // comes later in grouped order.
            if (this.byId.put(p.id(), p) != null) throw new IllegalStateException("Duplicate plushie id '" + p.id() + "'");
            // merge returns the updated count, which becomes the index. In the example, y gets 1
            // in a, x gets 1 in b and z gets 2 in b, leaving size 2 for b.
            int index = this.categorySizes.merge(p.category(), 1, Integer::sum);
            this.categoryIndex.put(p.id(), index);
        }
    }

    private static PlushieCatalog load() {
        try (InputStream in = PlushieCatalog.class.getResourceAsStream(RESOURCE)) {
            // getResourceAsStream returns null rather than throwing when the resource is absent.
            if (in == null) throw new IllegalStateException("Missing plushie catalog " + RESOURCE);
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new PlushieCatalog(GSON.fromJson(reader, Raw.class));
            }
        } catch (IOException e) {
            // I/O errors, including those from closing the streams, are rethrown unchecked so they
            // fail class initialization.
            throw new IllegalStateException("Could not read plushie catalog", e);
        }
    }

    public static PlushieCatalog get() { return INSTANCE; }
    public Map<String, String> categories() { return categories; }
    public List<PlushieDefinition> plushies() { return plushies; }
    /**
     * Throws for an unknown id instead of returning null.
     */
    public PlushieDefinition byId(String id) {
        PlushieDefinition plush = byId.get(id);
        if (plush == null) throw new IllegalArgumentException("Unknown plushie " + id);
        return plush;
    }
    /** Returns 0 for an unknown category. */
    public int categorySize(String category) { return categorySizes.getOrDefault(category, 0); }
    /**
     * Positions are 1-based, so the 0 returned for an unknown id never collides with a real entry.
     */
    public int categoryIndex(String id) { return categoryIndex.getOrDefault(id, 0); }
}
