package com.raldazo;

import com.mojang.logging.LogUtils;
import com.raldazo.config.RaldazoConfig;
import com.raldazo.data.PlushieCatalog;
import com.raldazo.registry.ModContent;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Mod entry point: registers content and the server config, then logs the catalog size.
 */
@Mod(Raldazo.MODID)
public class Raldazo {
    public static final String MODID = "raldazo";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Raldazo(IEventBus modEventBus, ModContainer container) {
        ModContent.register(modEventBus);
        // Touching SPEC runs RaldazoConfig's static block, which reads every catalog plushie,
        // so the catalog loads here at the latest and a bad catalog fails mod construction.
        container.registerConfig(ModConfig.Type.SERVER, RaldazoConfig.SPEC);
        LOGGER.info("Raldazo: {} plushies in {} categories",
                PlushieCatalog.get().plushies().size(),
                PlushieCatalog.get().categories().size());
    }
}
