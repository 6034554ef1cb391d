package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's plug-in config: top-level keys of a file, over the plug-in's defaults. */
public class FileConfiguration {
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private boolean copyDefaults;

	public FileConfiguration(InputStream defaults, File file) throws IOException {
		this.defaults = read(defaults);
		values = read(file.exists() ? new FileInputStream(file) : null);
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (in) {
			Map<String, Object> map = in == null ? null : new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/**
	 * Paths are top-level keys only and a non-number gives 0, whereas Bukkit splits paths on dots
	 * and falls back to a numeric default.
	 */
	public int getInt(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save(File file) {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
