/*
 * Tests AppUtil's file scans against external storage. It checks which files scanFiles takes as
 * cache and how the white list filters them. It also checks when groupRepeatImages returns null or
 * an empty map, and the edge at exactly 10 MiB.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import common.support.base.helper.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest extends Screens {
    final Context context = RuntimeEnvironment.getApplication();
    final File root = Environment.getExternalStorageDirectory();

    @Test public void scanTakesFilesBelowCacheFoldersAndFilterDropsWhitelistedPackages() throws Exception {
        File nested = Screens.file("Android/data/a.app/CACHE/deep/n.tmp", "n");
        File other = Screens.file("Android/data/a.apple/cache/o.tmp", "o");
        File outside = Screens.file("Android/data/a.app/files/f.tmp", "f");
        List<File> result = new ArrayList<>(), folders = new ArrayList<>(), seen = new ArrayList<>();
        AppUtil.scanFiles(context, root, result, folders, seen::add);
        // Sorted because listing order is not fixed; a folder named CACHE in capitals still
        // matches.
        assertEquals(List.of(nested, other), result.stream().sorted().toList());
        assertTrue(seen.contains(outside));
        assertTrue(folders.contains(nested.getParentFile()));
        AppUtil.addWhiteList(context, "a.app");
        AppUtil.filterFiles(context, result);
        // a.apple survives because the filter needs a.app followed by a slash.
        assertEquals(List.of(other), result);
    }

    @Test public void onlyRepeatedImagesGroupAndBigFilesStartAtTenMegabytes() throws Exception {
        // Returns null because no file exists yet.
        assertNull(AppUtil.groupRepeatImages(context));
        Screens.file("a.jpg", "x");
        Screens.file("b.txt", "x");
        Screens.file("c.png", "y");
        // a.jpg and c.png hold different bytes and b.txt is no image, so no group survives: the
        // map is empty, not null.
        assertEquals(0, AppUtil.groupRepeatImages(context).size());

        File exact = Screens.file("exact.bin", ""), under = Screens.file("under.bin", "");
        try (RandomAccessFile a = new RandomAccessFile(exact, "rw"); RandomAccessFile b = new RandomAccessFile(under, "rw")) {
            // setLength sizes the files without writing data. Exactly 10,485,760 bytes is in; one
            // byte less is out.
            a.setLength(10L * 1024 * 1024);
            b.setLength(10L * 1024 * 1024 - 1);
        }
        List<File> big = new ArrayList<>();
        AppUtil.scanBigFiles(root, big);
        assertEquals(List.of(exact), big);
    }
}
