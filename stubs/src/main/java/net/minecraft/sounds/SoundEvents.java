// Stand-in: Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BUNDLE_DROP_CONTENTS =
            SoundEvent.createVariableRangeEvent(Identifier.parse("item.bundle.drop_contents"));
}
