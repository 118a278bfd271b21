/*
 * Stand-in for FastKV (not served by any registry): a persistent key-value store kept in one
 * file, <path>/<name>.kv, written through on every change and read back when built again.
 */
package io.fastkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class FastKV {
  private final File file;
  private final Properties values = new Properties();

  private FastKV(File file) {
    this.file = file;
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        values.load(in);
      } catch (IOException e) {
        throw new IllegalStateException("cannot read " + file, e);
      }
    }
  }

  public static final class Builder {
    private final String path;
    private final String name;

    public Builder(String path, String name) {
      this.path = path;
      this.name = name;
    }

    public FastKV build() {
      new File(path).mkdirs();
      // Each build makes a separate store that reads the file afresh, unlike FastKV, which hands
      // back one cached instance per path and name. Two stores built for the same name do not see
      // each other's later writes.
      return new FastKV(new File(path, name + ".kv"));
    }
  }

  private synchronized void put(String key, String value) {
    if (value == null) {
      values.remove(key);
    } else {
      values.setProperty(key, value);
    }
    try (OutputStream out = new FileOutputStream(file)) {
      values.store(out, null);
    } catch (IOException e) {
      throw new IllegalStateException("cannot write " + file, e);
    }
  }

  public void putString(String key, String value) {
    put(key, value);
  }

  public void putBoolean(String key, boolean value) {
    put(key, String.valueOf(value));
  }

  public void putInt(String key, int value) {
    put(key, String.valueOf(value));
  }

  public void putLong(String key, long value) {
    put(key, String.valueOf(value));
  }

  public void remove(String key) {
    put(key, null);
  }

  public synchronized String getString(String key, String defValue) {
    return values.getProperty(key, defValue);
  }

  public String getString(String key) {
    return getString(key, null);
  }

  public boolean getBoolean(String key, boolean defValue) {
    String v = getString(key, null);
    return v == null ? defValue : Boolean.parseBoolean(v);
  }

  public int getInt(String key, int defValue) {
    String v = getString(key, null);
    return v == null ? defValue : Integer.parseInt(v);
  }

  public long getLong(String key, long defValue) {
    String v = getString(key, null);
    return v == null ? defValue : Long.parseLong(v);
  }
}
