/*
 * Keeps each record in preferences named record followed by the id, so record 0 is record0.
 * writeRecord flushes after the data writes; readRecord only loads.
 */
package com.fc.leilong.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.fc.leilong.gameLogic.game.GPlayData;

/** Saved records, one set of preferences each; a null RecordData stands for the player's data. */
public class GRecord {
    public interface RecordData {
        void write(Preferences record);

        void read(Preferences record);
    }

    static Preferences record(int id) {
        return Gdx.app.getPreferences("record" + id);
    }

    public static void writeRecord(int id, RecordData data) {
        Preferences record = record(id);
        (data == null ? GPlayData.RECORD : data).write(record);
        record.flush();
    }

    public static void readRecord(int id, RecordData data) {
        (data == null ? GPlayData.RECORD : data).read(record(id));
    }
}
