// Stand-in for a piece of Alibaba's UTDID SDK (shipped inside the Alipay SDK): com.ta.utdid2.b.a.b,
// a preference file outside the app (String, int, long, float and boolean values by key), as
// com.ta.utdid2.b.a.c uses it: read with getString/getLong/getAll, changed through the editor
// a() (a_2: put with a(key, value), remove with a(key), clear with b(), write with commit()).
// a_5() tells whether the file is still as it was read.
package com.ta.utdid2.b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class b {
    private final File file;
    private final Map<String, Object> values = new HashMap<>();
    private long loadedModified;

    b(File file) {
        this.file = file;
        load();
    }

    private void load() {
        values.clear();
        loadedModified = file.lastModified();
        if (!file.exists()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : properties.stringPropertyNames()) {
            String coded = properties.getProperty(key);
            if (coded.length() < 2) {
                continue;
            }
            String text = coded.substring(2);
            try {
                switch (coded.charAt(0)) {
                    case 's':
                        values.put(key, text);
                        break;
                    case 'i':
                        values.put(key, Integer.valueOf(text));
                        break;
                    case 'l':
                        values.put(key, Long.valueOf(text));
                        break;
                    case 'f':
                        values.put(key, Float.valueOf(text));
                        break;
                    case 'b':
                        values.put(key, Boolean.valueOf(text));
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    private boolean write() {
        Properties properties = new Properties();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object v = entry.getValue();
            char type = v instanceof String ? 's' : v instanceof Integer ? 'i' : v instanceof Long ? 'l' : v instanceof Float ? 'f' : 'b';
            properties.setProperty(entry.getKey(), type + ":" + v);
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            return false;
        }
        loadedModified = file.lastModified();
        return true;
    }

    public long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    public String getString(String key, String defValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defValue;
    }

    public Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public a_2 a() {
        return new a_2();
    }

    /** True while the file is as this store last read or wrote it. */
    public boolean a_5() {
        return file.exists() && file.lastModified() == loadedModified;
    }

    /** Editor: changes are kept until commit. */
    public class a_2 {
        private final Map<String, Object> puts = new HashMap<>();
        private final Set<String> removes = new HashSet<>();
        private boolean clear;

        private a_2 put(String key, Object value) {
            removes.remove(key);
            puts.put(key, value);
            return this;
        }

        public a_2 a(String key, String value) {
            return put(key, value);
        }

        public a_2 a(String key, int value) {
            return put(key, value);
        }

        public a_2 a(String key, long value) {
            return put(key, value);
        }

        public a_2 a(String key, float value) {
            return put(key, value);
        }

        public a_2 a(String key, boolean value) {
            return put(key, value);
        }

        /** Removes the key. */
        public a_2 a(String key) {
            puts.remove(key);
            removes.add(key);
            return this;
        }

        /** Clears every key (the puts of this editor still apply). */
        public a_2 b() {
            clear = true;
            return this;
        }

        public boolean commit() {
            if (clear) {
                values.clear();
                clear = false;
            }
            for (String key : removes) {
                values.remove(key);
            }
            values.putAll(puts);
            removes.clear();
            puts.clear();
            return write();
        }
    }
}
