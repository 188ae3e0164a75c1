package com.raldazo.data;

/** Rare surprise-bag decisions: which tier drops and which reward a bag yields. */
public final class BagDropLogic {
    private BagDropLogic() {}

    /** One ticket selects at most one bag. Invalid percentages are rejected instead of silently guessed. */
    public static PlushieRarity selectTier(double ticket, double[] percentages) {
        // The ticket must lie in [0, 1), and NaN fails this check. Percentages are indexed by
        // rarity ordinal.
        if (!(ticket >= 0.0 && ticket < 1.0) || percentages.length != PlushieRarity.values().length) {
            throw new IllegalArgumentException("Invalid bag drop roll or tier count");
        }

        double configuredTotal = 0.0;
        for (double percentage : percentages) {
            if (!Double.isFinite(percentage) || percentage < 0.0) {
                throw new IllegalArgumentException("Invalid bag drop chance");
            }
            configuredTotal += percentage;
        }

        // Totals above 100 are scaled down proportionally so at most one tier is chosen per ticket.
        double denominator = Math.max(100.0, configuredTotal);
        double cumulative = 0.0;
        for (PlushieRarity rarity : PlushieRarity.values()) {
            // With the defaults, the denominator is 100, so COMMON covers [0, 0.03) and UNCOMMON
            // covers [0.03, 0.04). With {150, 50, 0, 0, 0}, it is 200: COMMON covers [0, 0.75) and
            // UNCOMMON covers [0.75, 1).
            cumulative += percentages[rarity.ordinal()] / denominator;
            if (ticket < cumulative) return rarity;
        }
        // No bag. This happens whenever the ticket is at or above total/100.
        return null;
    }

    /** Sums the weights, rejecting negative weights and integer overflow. */
    public static int totalWeight(int[] weights) {
        int total = 0;
        for (int weight : weights) {
            if (weight < 0) throw new IllegalArgumentException("Negative reward weight");
            // Throws ArithmeticException instead of wrapping past Integer.MAX_VALUE.
            total = Math.addExact(total, weight);
        }
        return total;
    }

    /** Selects a weighted reward index using one integer ticket in [0, totalWeight). */
    public static int selectReward(int ticket, int[] weights) {
        int total = totalWeight(weights);
        // Empty or all-zero weights give a total of 0, so every ticket is rejected.
        if (ticket < 0 || ticket >= total) throw new IllegalArgumentException("Reward ticket outside pool");

        for (int reward = 0; reward < weights.length; reward++) {
            // Zero-weight rewards are never chosen. With {2, 0, 1}, tickets 0 and 1 pick index 0
            // and ticket 2 picks index 2.
            if (ticket < weights[reward]) return reward;
            ticket -= weights[reward];
        }
        throw new IllegalStateException("Unreachable reward ticket");
    }
}
