/*
 * Cuts a file into pieces of a given size for the slice upload; the pieces go into the cache
 * directory beside the file and are listed in littlefilelist.
 */
package com.pk.im.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FileCutUtils {
    private final ArrayList<File> littlefilelist = new ArrayList<>();

    public ArrayList<File> getLittlefilelist() {
        return littlefilelist;
    }

    /** Deletes the pieces of an earlier cut and empties the list. */
    public void deleteLittlelist() {
        for (File f : littlefilelist) {
            f.delete();
        }
        littlefilelist.clear();
    }

    /** Returns the number of pieces, or 0 when the file can't be read. */
    public int getSplitFile(File file, long size) {
        byte[] buffer = new byte[8192];
        try (FileInputStream in = new FileInputStream(file)) {
            int index = 0;
            int read = 0;
            while (read != -1) {
                File part = new File(file.getParentFile(), file.getName() + "." + index + ".part");
                long written = 0;
                try (FileOutputStream out = new FileOutputStream(part)) {
                    while (written < size && (read = in.read(buffer, 0, (int) Math.min(buffer.length, size - written))) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                    }
                }
                if (written == 0) {
                    part.delete();
                    break;
                }
                littlefilelist.add(part);
                index++;
            }
            return littlefilelist.size();
        } catch (IOException e) {
            return 0;
        }
    }
}
