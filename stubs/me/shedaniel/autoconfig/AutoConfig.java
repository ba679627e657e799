// Stand-in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;

public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    /**
     * Takes no serializer factory, unlike Cloth Config's register, and always reads JSON with
     * Gson.
     */
    public static <T extends ConfigData> void register(Class<T> configClass) {
        Path file = Path.of("config", configClass.getAnnotation(Config.class).name() + ".json");
        try {
            T config = new Gson().fromJson(Files.exists(file) ? Files.readString(file) : "{}", configClass);
            HOLDERS.put(configClass, () -> config);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
