package com.mivomex.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Numbered records in local storage: 0 the game data, 1 the tutorial (Teach), 2 the activity
 * mode. Each record is one file holding the fields its writer puts out, in the writer's order.
 */
public class GRecord {

    public interface RecordWriter {
        void write(DataOutputStream dos) throws IOException;
    }

    public interface RecordReader {
        void read(DataInputStream dis) throws IOException;
    }

    public static FileHandle getFile(int id) {
        return Gdx.files.local("record" + id + ".dat");
    }

    /**
     * The whole record is put together first and then written in one go, so a failing writer
     * leaves the previous file as it was.
     */
    public static boolean writeRecord(int id, RecordWriter writer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bytes);
        try {
            writer.write(dos);
            dos.flush();
            getFile(id).writeBytes(bytes.toByteArray(), false);
            return true;
        } catch (IOException | GdxRuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A record that was never written leaves the reader's values as they are.
     */
    public static boolean readRecord(int id, RecordReader reader) {
        FileHandle file = getFile(id);
        if (!file.exists()) {
            return false;
        }
        DataInputStream dis = new DataInputStream(file.read());
        try {
            reader.read(dis);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            StreamUtils.closeQuietly(dis);
        }
    }
}
