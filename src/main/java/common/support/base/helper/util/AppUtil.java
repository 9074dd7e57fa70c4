/*
 * Static helpers shared by the cleaner screens: resource ids by name, time and byte-size text, and
 * the recursive file walks behind the cache, duplicate-image, big-file and download scans.
 * scanFiles is the one walk; the other scans either pass it a listener or read its result list.
 * The white list lives in the white_list preferences under the packages key; addWhiteList writes
 * it and filterFiles reads it.
 */
package common.support.base.helper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.collection.ArrayMap;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

/** Resource lookups, formatting and the file scans behind the cleaners. */
public class AppUtil {
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    /**
     * getIdentifier returns 0 when no resource has that name.
     */
    public static int layoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static String formatTime(long time, String pattern) {
        // Makes a new formatter on each call, since SimpleDateFormat is not safe to share across
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. 1536 gives 1.50 KB and
        // 1L << 30 gives 1.00 GB; negative sizes stay in B.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.2f %s", value, units[unit]);
    }

    public static long getFileSize(File file) {
        // Returns 0 for a file that does not exist.
        return file.length();
    }

    /**
     * Walks root: files that lie in a folder named cache (any case) go into result, each folder
     * walked into sub and each file looked at to listener; sub and listener may be null.
     */
    public static void scanFiles(Context context, File root, List<File> result, List<File> sub,
            Consumer<File> listener) {
        File[] files = root.listFiles();
        // listFiles gives null when root is not a readable folder; root is then not added to sub
        // either.
        if (files == null) {
            return;
        }
        if (sub != null) {
            sub.add(root);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Depth first, so sub lists each folder before the ones inside it; folders never
                // reach listener.
                scanFiles(context, file, result, sub, listener);
                continue;
            }
            if (listener != null) {
                listener.accept(file);
            }
            // Matches anywhere below such a folder: .../a.app/CACHE/deep/n.tmp lower-cases to a
            // path that contains /cache/.
            if (file.getAbsolutePath().toLowerCase(Locale.ROOT).contains("/cache/")) {
                result.add(file);
            }
        }
    }

    /** Drops the files under Android/data/&lt;package&gt;/ of each whitelisted package. */
    public static void filterFiles(Context context, List<File> files) {
        Set<String> whiteList = whiteList(context).getStringSet("packages", new HashSet<>());
        // The trailing slash keeps a whitelisted a.app from dropping the files of a.apple. The
        // match is case-sensitive, and an empty white list drops nothing.
        files.removeIf(file -> whiteList.stream()
                .anyMatch(name -> file.getAbsolutePath().contains("/Android/data/" + name + "/")));
    }

    /** Largest first. */
    public static void sortFiles(List<File> files) {
        // Long.compare avoids the overflow that subtracting sizes could give; length is read again
        // on every comparison.
        files.sort((a, b) -> Long.compare(b.length(), a.length()));
    }

    /** Images under external storage grouped by an MD5 of their bytes; null when none is read. */
    public static ArrayMap<String, List<File>> groupRepeatImages(Context context) {
        ArrayMap<String, List<File>> groups = new ArrayMap<>();
        scanFiles(context, Environment.getExternalStorageDirectory(), new ArrayList<>(), null, file -> {
            // The whole name must match, so only these extensions pass, in any case.
            if (!file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                return;
            }
            try {
                // Reads the whole file into memory. Equal bytes give equal keys; BigInteger drops
                // leading zeros from the hex the same way for every file.
                byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
                groups.computeIfAbsent(new BigInteger(1, digest).toString(16), key -> new ArrayList<>()).add(file);
            } catch (Exception e) {
                // An unreadable image is left out.
            }
        });
        // Checked before single entries are removed, so images that are all distinct give an empty
        // map, not null.
        if (groups.isEmpty()) {
            return null;
        }
        // Walks from the end so removeAt does not shift entries still to be checked.
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.valueAt(i).size() < 2) {
                groups.removeAt(i);
            }
        }
        return groups;
    }

    public static void scanBigFiles(File root, List<File> out) {
        scanFiles(null, root, new ArrayList<>(), null, file -> {
            // The test is inclusive: a file of exactly 10,485,760 bytes counts, one byte less does
            // not.
            if (file.length() >= BIG_FILE_SIZE) {
                out.add(file);
            }
        });
    }

    public static SharedPreferences whiteList(Context context) {
        return context.getSharedPreferences("white_list", Context.MODE_PRIVATE);
    }

    /** Keeps a package whose files the junk scan leaves alone. */
    public static void addWhiteList(Context context, String packageName) {
        // Copies the stored set, since the set getStringSet returns must not be modified. Adding a
        // package twice changes nothing.
        Set<String> packages = new HashSet<>(whiteList(context).getStringSet("packages", new HashSet<>()));
        packages.add(packageName);
        whiteList(context).edit().putStringSet("packages", packages).apply();
    }

    /** Whether the Play Store installed the app. */
    public static boolean checkInstaller(Context context, String installer) {
        return "com.android.vending".equals(installer);
    }

    /** The files in this app's own cache folder. */
    public static void collectAppFiles(Context context, List<File> out) {
        // The cache folder's path ends in /cache, so every file under it passes scanFiles' test.
        scanFiles(context, context.getCacheDir(), out, null, null);
    }

    /** Leftover .apk files in external storage's Download folder. */
    public static void collectStorageFiles(List<File> out) {
        // Reads only the top level of the folder; the .apk test ignores case, and an unreadable
        // folder adds nothing.
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".apk"));
        if (files != null) {
            Collections.addAll(out, files);
        }
    }
}
