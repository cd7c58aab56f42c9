/*
 * Unpacks zip archives into folders and clears folders on the device. Three extractFile overloads
 * each walk the entries of a ZipInputStream one at a time, check through ensureInside that every
 * entry resolves inside the target folder, then create folders or copy file bytes in 1024-byte
 * chunks. The two stream overloads swallow and log every exception, while the path overload
 * reports an IOException by returning false. cleanupDir removes the direct children of one folder.
 */
package com.brinotor.android.nms.core.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils
{
    private final static String TAG = FileUtils.class.getSimpleName();

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check. The
     * separator is appended to the base so a sibling with a shared prefix is refused: with base
     * "/data/maps", the file "/data/maps2/x" fails, while "/data/maps/x" passes.
     */
    private static void ensureInside(final File base, final File file, final String entryName) throws IOException
    {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // A path equal to the base itself is allowed, such as an entry named "./" that resolves to
        // the target folder.
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix))
        {
            throw new IOException("Zip entry outside target folder: " + entryName);
        }
    }

    /**
     * Reads the given zip stream to its end and writes each entry below unpackLocation. Every
     * failure, including the IOException from ensureInside, is logged and ends the whole
     * extraction; entries already written stay on disk. Closing zin also closes the stream the
     * caller passed in.
     */
    public static void extractFile(final InputStream targetLocation, final String unpackLocation)
    {
        Log.d(TAG, "Extracting to " + unpackLocation);
        File unpack = new File(unpackLocation);
        ZipInputStream zin = null;
        try
        {
            try
            {
                zin = new ZipInputStream(targetLocation);
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null)
                {
                    // The entry name is resolved against the target folder, so a name such as
                    // "tiles/a.bin" lands in unpackLocation/tiles/a.bin.
                    File unzipFile = new File(unpack, ze.getName());
                    ensureInside(unpack, unzipFile, ze.getName());

                    String targetFolder = unzipFile.getAbsolutePath();
                    // The parent folder is cut at the last separator, e.g.
                    // "/sdcard/maps/tiles/a.bin" gives "/sdcard/maps/tiles", and it is created
                    // first so file entries can be written even when the archive has no separate
                    // entry for their folder.
                    String tempFolder = targetFolder.substring(0, targetFolder.lastIndexOf(File.separator));

                    File tempFile = new File(tempFolder);
                    if (!tempFile.exists())
                        tempFile.mkdirs();

                    if (ze.isDirectory())
                    {
                        unzipFile.mkdir();
                    }
                    else
                    {
                        // An existing file of the same name is deleted before the new one is
                        // written.
                        if (unzipFile.exists())
                        {
                            unzipFile.delete();
                        }

                        FileOutputStream fout = new FileOutputStream(unzipFile);
                        BufferedOutputStream bufout = new BufferedOutputStream(fout, 1024 /* size */);
                        byte buffer[] = new byte[1024];
                        int read = 0;
                        try
                        {
                            // zin.read returns -1 at the end of the current entry, not of the
                            // archive, so each loop copies exactly one entry.
                            while ((read = zin.read(buffer, 0, 1024)) != -1)
                            {
                                bufout.write(buffer, 0, read);
                            }
                            bufout.flush();
                            bufout.close();
                        }
                        finally
                        {
                            fout.close();
                        }
                    }
                }
            }
            finally
            {
                zin.close();
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception when extracting:" + e.getMessage(), e);
        }
    }

    /**
     * The archive path is built by plain concatenation, so targetLocation must end with a
     * separator: "/data/maps/" plus "pack.zip" opens "/data/maps/pack.zip". Entries are also
     * written to targetLocation plus the entry name. Returns false after logging any IOException,
     * including a refused entry, and true once every entry is written.
     */
    public static boolean extractFile( String targetLocation, String unzipLocation)
    {
        InputStream is = null;
        ZipInputStream zis;
        try
        {
            is = new FileInputStream(targetLocation + unzipLocation);
            zis = new ZipInputStream(new BufferedInputStream(is));

            byte[] buffer = new byte[1024];
            int count;

            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null)
            {
                String filename = ze.getName();
                // The same concatenated path used for writing is checked, so the check matches the
                // file actually created.
                ensureInside(new File(targetLocation), new File(targetLocation + filename), filename);

                if (ze.isDirectory())
                {
                    File fmd = new File(targetLocation + filename);
                    fmd.mkdirs();
                    continue;
                }

                // Parent folders are not created for file entries here; they must already exist or
                // come from an earlier directory entry, otherwise the open throws and the method
                // returns false.
                FileOutputStream fout = new FileOutputStream(targetLocation + filename);

                try
                {
                    while ((count = zis.read(buffer)) != -1)
                    {
                        fout.write(buffer, 0, count);
                    }
                }
                finally
                {
                    fout.close();
                }
                zis.closeEntry();
            }

            zis.close();
        }
        catch(IOException ioe)
        {
            Log.d(TAG, "Exception during unzipping " + ioe);
            return false;
        }
        finally {
            // The raw FileInputStream is closed in every case, including when the ZipInputStream
            // was never created or an exception skipped zis.close().
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    Log.e(TAG, "Exception during unzipping ", e);
                }
            }
        }

        return true;
    }

    /**
     * Performs the same steps as the two-argument stream overload: folders are created per entry,
     * old files are replaced, and errors are logged, not returned.
     */
    public static void extractFile(final InputStream targetLocation, Context context, final String unpackLocation)
    {
        Log.d(TAG, "Extracting to " + unpackLocation);
        File unpack = new File(unpackLocation);
        ZipInputStream zin = null;
        try
        {
            try
            {
                zin = new ZipInputStream(targetLocation);
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null)
                {
                    File unzipFile = new File(unpack, ze.getName());
                    ensureInside(unpack, unzipFile, ze.getName());

                    String targetFolder = unzipFile.getAbsolutePath();
                    String tempFolder = targetFolder.substring(0, targetFolder.lastIndexOf(File.separator));

                    File tempFile = new File(tempFolder);
                    if (!tempFile.exists())
                        tempFile.mkdirs();

                    if (ze.isDirectory())
                    {
                        unzipFile.mkdir();
                    }
                    else
                    {
                        if (unzipFile.exists())
                        {
                            unzipFile.delete();
                        }

                        FileOutputStream fout = new FileOutputStream(unzipFile);
                        BufferedOutputStream bufout = new BufferedOutputStream(fout, 1024 /* size */);
                        byte buffer[] = new byte[1024];
                        int read = 0;
                        try
                        {
                            while ((read = zin.read(buffer, 0, 1024)) != -1)
                            {
                                bufout.write(buffer, 0, read);
                            }
                            bufout.flush();
                            bufout.close();
                        }
                        finally
                        {
                            fout.close();
                        }
                    }
                }
            }
            finally
            {
                zin.close();
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception when extracting:" + e.getMessage(), e);
        }
    }

    /**
     * Deletes only the direct children of dir and leaves dir itself. A child folder that still
     * holds files cannot be deleted and is only logged. Returns true when the path is missing or
     * after any deletion attempt, even failed ones, and false only when the path is a file.
     */
    public static boolean cleanupDir(File dir)
    {
        if (!dir.exists())
        {
            // it even isn't here already
            return true;
        }

        if (!dir.isDirectory())
        {
            Log.e(TAG, "dir is a file:" + dir.getName());
            return false;
        }

        String[] children = dir.list();

        for (int i = 0; i < children.length; i++)
        {
            File fileToDel = new File(dir, children[i]);
            try
            {
                if (!fileToDel.delete())
                {
                    Log.e(TAG, "cannot delete:" + children[i]);
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "Exception:" + e.toString() + " while deleting" + children[i]);
            }
        }

        return true;
    }
}
