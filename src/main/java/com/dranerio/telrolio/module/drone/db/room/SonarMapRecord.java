package com.dranerio.telrolio.module.drone.db.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved sonar relief map: where and in which month it was taken, its deepest reading and the
 * file holding it.
 */
@Entity(tableName = "sonar_map_record")
public class SonarMapRecord {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int month;

    public double latitude;

    public double longitude;

    @ColumnInfo(name = "max_deep")
    public int maxDeep;

    @ColumnInfo(name = "file_path")
    public String filePath;
}
