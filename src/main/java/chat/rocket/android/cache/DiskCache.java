package chat.rocket.android.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small key → object store in the app's cache directory (one file per key, Java serialization),
 * so values survive a restart: group member lists by room id, the special group ids.
 */
public class DiskCache {

    /**
     * Built once with the application context. The Context passed to later getInstance calls is
     * ignored.
     */
    private static DiskCache instance;

    private final File dir;

    private DiskCache(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "disk_cache");
        dir.mkdirs();
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized DiskCache getInstance(Context context) {
        if (instance == null) {
            instance = new DiskCache(context);
        }
        return instance;
    }

    /**
     * @return the stored object, or null when nothing (readable) is stored under the key
     */
    public synchronized Object get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        // Any read failure gives null, the same as a missing key. This includes a stored class
        // that no longer deserializes.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param value must be Serializable (with everything it holds)
     */
    public synchronized void put(String key, Object value) {
        // Overwrites the key's file. On any failure, for example a value that is not Serializable,
        // the file is deleted, so get returns null rather than an old or partial value.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject((Serializable) value);
        } catch (Exception e) {
            fileOf(key).delete();
        }
    }

    private File fileOf(String key) {
        // The key is percent-encoded, so a key containing "/" still names a single file inside the
        // cache directory.
        return new File(dir, Uri.encode(key));
    }
}
