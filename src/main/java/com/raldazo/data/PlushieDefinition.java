package com.raldazo.data;

import java.util.List;

/** One plushie entry from the catalog. */
public record PlushieDefinition(
        String id, String name, String category, int tier, String wool, String accent,
        String sound, String blurb, List<int[]> shape, String rarity) {}
