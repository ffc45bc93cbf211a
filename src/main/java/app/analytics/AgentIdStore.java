/*
 * Stores one identifier string in a small private file and reads it back. When that file is
 * absent, it falls back to a file with an older layout. saveId and loadId work independently:
 * saveId writes a version int followed by the string, and loadId accepts the file only when that
 * version matches.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import common.AppContext;

public final class AgentIdStore {
    public String agentId;

    /**
     * Immutable once built, and holds the empty string, null and three other fixed strings;
     * HashSet accepts a null element, so contains can be asked about null.
     */
    public final Set<String> invalidIds;

    public AgentIdStore() {
        HashSet<String> ids = new HashSet<>();
        ids.add("");
        ids.add(null);
        ids.add("null");
        ids.add("9774d56d682e549c");
        ids.add("dead00beef");
        this.invalidIds = Collections.unmodifiableSet(ids);
        this.agentId = "";
    }

    /**
     * A null or empty id returns before the file is opened, so an existing file is not touched.
     * Any exception while opening or writing is caught and not rethrown, so the caller cannot tell
     * a failed write from a successful one.
     */
    public static void saveId(String idToSave) {
        if (TextUtils.isEmpty(idToSave)) {
            return;
        }
        File idFile = AppContext.context.getFileStreamPath(".flurryb.");
        DataOutputStream dataOutputStream = null;
        if (!FileUtils.ensureParentDirs(idFile)) {
            return;
        }
        try {
            dataOutputStream = new DataOutputStream(new FileOutputStream(idFile));
            // Format version 1; loadId returns null for a file whose leading int is anything else.
            dataOutputStream.writeInt(1);
            dataOutputStream.writeUTF(idToSave);
        } catch (Throwable e) {
            Log.getStackTraceString(e);
        } finally {
            StreamUtils.closeQuietly(dataOutputStream);
        }
    }

    /**
     * Reads the id that saveId wrote; without one, the id of an older agent file.
     */
    public String loadId() {
        String storedId = null;
        File idFile = AppContext.context.getFileStreamPath(".flurryb.");
        // Once this file exists it alone decides the result: a failed read or a wrong version
        // returns null without looking at older files.
        if (idFile.exists()) {
            DataInputStream idInputStream = null;
            try {
                idInputStream = new DataInputStream(new FileInputStream(idFile));
                if (idInputStream.readInt() == 1) {
                    storedId = idInputStream.readUTF();
                }
            } catch (Throwable e) {
                Log.getStackTraceString(e);
            } finally {
                StreamUtils.closeQuietly(idInputStream);
            }
            return storedId;
        }
        File filesDir = AppContext.context.getFilesDir();
        if (filesDir == null) {
            return null;
        }
        // File.list gives no defined order, so when several files match, any one of them may be
        // the one read.
        String[] agentFileNames = filesDir.list(new AgentFileFilter());
        if (agentFileNames != null && agentFileNames.length != 0) {
            String fileName = agentFileNames[0];
            File file = AppContext.context.getFileStreamPath(fileName);
            if (file == null || !file.exists()) {
                return null;
            }
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new FileInputStream(file));
                // Header: magic 46586 followed by format version 2; the id is the second string.
                if (dataInputStream.readUnsignedShort() == 46586 && 2 == dataInputStream.readUnsignedShort()) {
                    // Skips the first string of the older layout.
                    dataInputStream.readUTF();
                    storedId = dataInputStream.readUTF();
                }
            } catch (Throwable e) {
                Log.getStackTraceString(e);
            } finally {
                StreamUtils.closeQuietly(dataInputStream);
            }
            return storedId;
        }
        return null;
    }

    public static final class AgentFileFilter implements FilenameFilter {
        public AgentFileFilter() {
        }

        @Override
        public final boolean accept(File file, String name) {
            return name.startsWith(".flurryagent.");
        }
    }
}
